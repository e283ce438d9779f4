/*
 * Binds editable TaskDetail rows in a list built on CommonRecyclerAdapter. Each row writes its
 * practice count and speed straight into its bean. Plus and minus buttons change the count by 1
 * within 1 to 20 and the speed by 2 within 20 to 208. A wheel dialog sets any speed from 20 to
 * 208, and typed counts are clamped to 1 to 20. The close button removes the bean from the shared
 * mData.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.communication.entry.TaskDetail;

@Deprecated
public class LianqinAdapter extends CommonRecyclerAdapter<TaskDetail> {
    private long lastNotifyDataTime;

    /**
     * data is a raw List that is handed to the base adapter as the row source.
     */
    public LianqinAdapter(BaseActivity context, List data, int layoutId) {
        super(context, data, layoutId);

    }

    public void notifyData() {
        lastNotifyDataTime = System.currentTimeMillis();
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final TaskDetail bean) {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        ImageView iv_cover = (ImageView) holder.getView(R.id.iv_cover);
        final EditText et_times = (EditText) holder.getView(R.id.et_times);
        final TextView et_speed = (TextView) holder.getView(R.id.et_speed);
        View group = holder.getView(R.id.group);
        tv_name.setText(bean.getMusicfileName());
        et_times.setText(bean.getExerciseNumber() + "");
        et_speed.setText(bean.getExerciseSpeed() + "");
        // Type "3" hides group, while "1" and "2" show it. Other types leave the icon and group as
        // a recycled view last had them.
        if ("3".equals(bean.getType())) {
            iv_cover.setImageResource(R.drawable.ic_shipin_gray);
            group.setVisibility(View.GONE);
        } else if ("2".equals(bean.getType())) {
            iv_cover.setImageResource(R.drawable.ic_banzou_gray);
            group.setVisibility(View.VISIBLE);
        } else if ("1".equals(bean.getType())) {
            iv_cover.setImageResource(R.drawable.ic_zhutan_gray);
            group.setVisibility(View.VISIBLE);
        }
        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by equality from the shared list and redraws all rows.
                mData.remove(bean);
                notifyDataSetChanged();
            }
        });
        holder.getView(R.id.iv_t_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is checked before writing; for example, 20 becomes 21, which is
                // rejected with a toast, and the bean keeps 20.
                int times = bean.getExerciseNumber();
                times += 1;
                if (times > 20) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.times_limits));
                    return;
                }
                bean.setExerciseNumber(times);
                et_times.setText(times + "");
            }
        });
        holder.getView(R.id.iv_t_mimus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int times = bean.getExerciseNumber();
                times -= 1;
                // For example, 1 becomes 0, which is rejected and the count stays 1.
                if (times < 1) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.times_less_1));
                    return;
                }
                bean.setExerciseNumber(times);
                et_times.setText(times + "");
            }
        });
        holder.getView(R.id.iv_s_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int speed = bean.getExerciseSpeed();
                // Steps of 2 keep the speed's parity. For example, 206 becomes 208 and is
                // accepted, but 208 becomes 210 and is rejected. Going down, 22 becomes 20, but 21
                // becomes 19 and is rejected.
                speed += 2;
                if (speed > 208) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.speed_over));
                    return;
                }
                bean.setExerciseSpeed(speed);
                et_speed.setText(speed + "");
            }
        });
        holder.getView(R.id.iv_s_mimus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int speed = bean.getExerciseSpeed();
                speed -= 2;
                if (speed < 20) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.speed_over));
                    return;
                }
                bean.setExerciseSpeed(speed);
                et_speed.setText(speed + "");
            }
        });
        // Text that does not parse, such as an empty field, leaves times at its default of 1. The
        // bean then gets 1 with no toast, and the field text is left as typed. "25" is clamped to
        // 20 with a toast. The field is rewritten to "20", which runs this watcher once more with
        // an in-range value. "0" becomes 1 in the same way.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int times = 1;
                try {
                    times = Integer.parseInt(s.toString());
                } catch (Exception e) {

                }
                if (times > 20) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.times_limits));
                    times = 20;
                    et_times.setText(times + "");
                } else if (times < 1) {
                    times = 1;
                    ToastUtils.showToast(mContext, mContext.getString(R.string.times_less_1));
                    et_times.setText(times + "");
                }

                bean.setExerciseNumber(times);
            }
        };
        // The watcher is attached only while the field has focus, so it writes the bean only
        // during the user's own edits.
        et_times.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_times.addTextChangedListener(watcher);
                } else {
                    et_times.removeTextChangedListener(watcher);
                }
            }
        });

        et_speed.setOnClickListener(new View.OnClickListener() {
            // Belongs to this click listener, so it keeps its value across openings of the dialog.
            // It is set to the shown entry when the dialog opens and changes when the wheel
            // reports a selection.
            int choseIndex;

            @Override
            public void onClick(View v) {
                DialogUtils dialogUtils = new DialogUtils(mContext);
                final AlertDialog dialog = dialogUtils.initDialog(R.layout.dialog_chose_speed);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The wheel id comes from another module's R class, matching the layout that the
                // dialog inflates.
                WheelView mWheelView1 = (WheelView) dialogUtils.getView(com.example.commonlib.R.id.options1);
                mWheelView1.setCyclic(false);
                final List<Integer> mOptionsItems = new ArrayList<>();
                // Builds 189 entries from 20 to 208 in steps of 1, so index = speed − 20.
                for (int i = 20; i <= 208; i++) {
                    mOptionsItems.add(i);
                }

                mWheelView1.setAdapter(new ArrayWheelAdapter(mOptionsItems));
                mWheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        choseIndex = index;
                    }
                });
                // For example, speed 120 selects index 100.
                mWheelView1.setCurrentItem(bean.getExerciseSpeed() - 20);
                // Reading the index back means OK with no scrolling keeps the shown speed.
                choseIndex = mWheelView1.getCurrentItem();

                dialogUtils.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Maps the index back to a speed; for example, index 100 gives 120.
                        bean.setExerciseSpeed(mOptionsItems.get(choseIndex));
                        et_speed.setText(mOptionsItems.get(choseIndex) + "");
                        dialog.dismiss();
                    }
                });
                dialogUtils.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the dialog without touching the bean.
                        dialog.dismiss();
                    }
                });
            }
        });
    }
}
