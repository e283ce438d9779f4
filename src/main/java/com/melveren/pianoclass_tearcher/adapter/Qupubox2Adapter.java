/*
 * Binds each course music box to a row showing its name, highlights the box last passed to
 * setChosePosition, and lets non-main boxes be deleted from the server after a confirmation
 * dialog. The selected box is kept in a field shared between the selection setter, row binding and
 * the delete callback. After a successful delete, the adapter does not change its list itself; it
 * posts a string event on the default EventBus that says whether the deleted box was the selected
 * one.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class Qupubox2Adapter extends CommonRecyclerAdapter<CourseMusicBox> {
    public Qupubox2Adapter(Context context, List<CourseMusicBox> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    /**
     * When false, convert does not make the close icon visible for non-main boxes; it defaults to
     * true.
     */
    private boolean coulddel=true;

    public boolean isCoulddel() {
        return coulddel;
    }

    public void setCoulddel(boolean coulddel) {
        this.coulddel = coulddel;
    }

    CourseMusicBox lastCourseMusicBox;

    /**
     * Stores the chosen box and rebinds every row so the highlight moves to it.
     */
    public void setChosePosition(CourseMusicBox musicBox) {
        lastCourseMusicBox = musicBox;
        notifyDataSetChanged();
    }

    public CourseMusicBox getLastCourseMusicBox() {
        return lastCourseMusicBox;
    }

    @Override
    public void convert(ViewHolder holder, CourseMusicBox box) {
        ImageView iv_close = holder.getView(R.id.iv_close);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_ismain = holder.getView(R.id.tv_ismain);
        // A fromMainCourse value of 1 marks a box that came from the main course; any other value
        // is treated as not main.
        boolean ismain = box.getFromMainCourse() == 1 ? true : false;
        tv_name.setText(box.getEduCourseMusicName());
        // Rows are matched to the selection with equals, so the selected row's name is orange and
        // every other row's is gray.
        if (box.equals(lastCourseMusicBox)) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.gray_80));
        }
        // Main boxes hide the close icon and show the main label, so they cannot be deleted from
        // this row.
        if (ismain) {
            iv_close.setVisibility(View.GONE);
            tv_ismain.setVisibility(View.VISIBLE);
        } else {
            if(coulddel){
                iv_close.setVisibility(View.VISIBLE);
            }
            tv_ismain.setVisibility(View.GONE);
        }

        iv_close.setOnClickListener(v -> {
            DialogUtils dialogUtils = new DialogUtils(mContext);
            // The context is cast to FragmentActivity to show the dialog, so the adapter must be
            // created with a FragmentActivity or a click throws ClassCastException.
            dialogUtils.showDialog((FragmentActivity) mContext, mContext.getString(R.string.is_delete_qupu));
            dialogUtils.setCallBack(new DialogUtils.Callback() {
                @Override
                public void confim() {
                    RetrofitUtils.getInstance().removeCourseMusicBox(box.getEduCourseMusicId(),box.getCourseId()).enqueue(new Callback<GsonSimpleBean>() {
                        @Override
                        public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                            // The body's reply code "0" is treated as success; an HTTP error, an
                            // empty body or any other code ends here and no event is posted.
                            if (!response.isSuccessful() || response.body() == null || !"0".equals(response.body().getReplyCode())) {
                                return;
                            }
                            // The event name carries the box id, e.g. id "42" posts
                            // "delete_last_box42" when the deleted box was selected and
                            // "delete_box42" otherwise.
                            if (box.equals(lastCourseMusicBox)) {
                                EventBus.getDefault().post("delete_last_box" + box.getEduCourseMusicId());
                            } else {
                                EventBus.getDefault().post("delete_box" + box.getEduCourseMusicId());
                            }
                        }

                        @Override
                        public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                            // The toast falls back to the throwable's toString when it has no
                            // message.
                            Toast.makeText(mContext, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void cancle() {
                }
            });
        });
    }
}
