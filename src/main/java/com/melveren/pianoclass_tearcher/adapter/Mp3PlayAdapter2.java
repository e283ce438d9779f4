/*
 * Binds MusicMp3ListBean rows for a playable list. Each row shows the name, beat and derived tempo
 * for accompany types 1 and 2, an mp3 badge for type 2, a platform label and a duration. A tap on
 * a row, or a call to clickItem, stores the bean in playBean, sends message 2001 to the Handler,
 * sets isRuning and rebinds all rows; type never changes this path. The close icon opens a confirm
 * dialog and then an asynchronous Retrofit delete. A successful reply with code "0" shows a toast
 * and posts "delete_0" on EventBus if the deleted bean equals playBean, else "delete_1".
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.practice.PracticePianoActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class Mp3PlayAdapter2 extends CommonRecyclerAdapter<MusicMp3ListBean> {
    public MusicMp3ListBean playBean;
    private final Handler handler;
    public boolean isRuning = false;
    /**
     * Stays 0 with the four-argument constructor; a non-zero value only forces the close icon
     * invisible.
     */
    private int type = 0;

    public Mp3PlayAdapter2(Context context, List<MusicMp3ListBean> datas, int layoutId, Handler handler) {
        super(context, datas, layoutId);
        this.handler = handler;
    }

    public Mp3PlayAdapter2(Context context, List<MusicMp3ListBean> datas, int layoutId, Handler handler, int type) {
        super(context, datas, layoutId);
        this.handler = handler;
        this.type = type;
    }

    /**
     * Returns the adapter's own list rather than a copy; edits through it still need a notify call
     * to redraw.
     */
    public List<MusicMp3ListBean> getmData() {
        return mData;
    }

    @Override
    public void convert(ViewHolder holder, MusicMp3ListBean bean) {
        final TextView tv_name = (TextView) holder.getView(R.id.midiname);
        final TextView tv_time = (TextView) holder.getView(R.id.tv_midi_time);
        final TextView tv_miditype = (TextView) holder.getView(R.id.miditype);
        final View iv_close = holder.getView(R.id.iv_close);
        final TextView tv_filetype = (TextView) holder.getView(R.id.filetype);

        tv_name.setText(bean.getName());
        tv_filetype.setText("");
        tv_filetype.setBackground(null);
        // Accompany types 1 and 2 show beat and tempo, and type 2 also gets the mp3 badge, cleared
        // above for the others as the row may be recycled. Any other type blanks both fields.
        if (bean.getAccompanyType() == 1) {
            // Tempo is speed times the beat's lower number divided by 4, so speed 80 with "3/8"
            // gives 80 * 8 / 4 = 160bpm. A null or malformed beat is caught, keeps the default 4
            // and shows the speed unchanged.
            int bottomBeat = 4;
            try {
                bottomBeat = Integer.valueOf(bean.getBeat().split("/")[1]);

            } catch (Exception e) {

            }

            holder.setText(R.id.tv_jiepai, bean.getBeat());
            holder.setText(R.id.tv_sudu, bean.getSpeed() * bottomBeat / 4 + "bpm");
        } else if (bean.getAccompanyType() == 2) {
            // Same tempo rule as the type 1 branch.
            int bottomBeat = 4;
            try {
                bottomBeat = Integer.valueOf(bean.getBeat().split("/")[1]);

            } catch (Exception e) {

            }

            holder.setText(R.id.tv_jiepai, bean.getBeat());
            holder.setText(R.id.tv_sudu, bean.getSpeed() * bottomBeat / 4 + "bpm");
            tv_filetype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_mp3_type));
            tv_filetype.setText(mContext.getResources().getString(R.string.mp3));
            tv_filetype.setTextColor(mContext.getResources().getColor(R.color.mp3_bg));
        } else {
            holder.setText(R.id.tv_jiepai, "");
            holder.setText(R.id.tv_sudu, "");
        }

        // Platform types "1" and "2" never show the close icon. Type "3" shows it only when
        // GlobalUtils.uid equals the bean's userId. Other values keep the label and icon the view
        // already had.
        if ("1".equals(bean.getPlatformType())) {
            tv_miditype.setText(R.string.standard);
            tv_miditype.setTextColor(mContext.getResources().getColor(R.color.orange));
            tv_miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_orange_kuang_12));
            iv_close.setVisibility(View.INVISIBLE);
        } else if ("2".equals(bean.getPlatformType())) {
            tv_miditype.setText(R.string.xiaoqu_version);
            tv_miditype.setTextColor(mContext.getResources().getColor(R.color.blue_69));
            tv_miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_blue_kuang_12));
            iv_close.setVisibility(View.INVISIBLE);

        } else if ("3".equals(bean.getPlatformType())) {
            tv_miditype.setText(R.string.self_version);
            tv_miditype.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            tv_miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_gray_kuang_12));
            iv_close.setVisibility(GlobalUtils.uid.equals(bean.getUserId()) ? View.VISIBLE : View.GONE);
        }
        // Placed after the platform branch so that any non-zero type overrides it.
        if (type != 0) {
            iv_close.setVisibility(View.INVISIBLE);
        }

        // Falls back to getAllDate when the duration is null or empty.
        if (TextUtils.isEmpty(bean.getDuration())) {
            tv_time.setText(bean.getAllDate());
        } else {
            tv_time.setText(bean.getDuration());
        }

        holder.itemView.setOnClickListener(v -> {
            // Stores the row's adapter position in the static
            // PracticePianoActivity.banzouAapterPos; clickItem does not set it.
            PracticePianoActivity.banzouAapterPos = holder.getAbsoluteAdapterPosition();
            playBean = bean;
            handler.sendEmptyMessage(2001);
            isRuning = true;
            notifyDataSetChanged();
        });
        holder.getView(R.id.iv_close).setOnClickListener(v -> {
            DialogUtils dialogUtils = new DialogUtils(mContext);

            // mContext must be a FragmentActivity, or this cast throws ClassCastException when the
            // icon is tapped.
            dialogUtils.showDialog((FragmentActivity) mContext, mContext.getString(R.string.deleteworktip));
            dialogUtils.setCallBack(new DialogUtils.Callback() {
                @Override
                public void confim() {
                    // Runs asynchronously, and the adapter never removes the row from mData
                    // itself; on success it only posts an event. A failed call or a cancelled
                    // dialog does nothing.
                    Call<GsonSimpleBean> gsonSimpleBeanCall = RetrofitUtils.getInstance().deleteEduMusicFile(bean.getId());
                    gsonSimpleBeanCall.enqueue(new Callback<GsonSimpleBean>() {
                        @Override
                        public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                            if (!response.isSuccessful() || response.body() == null || !"0".equals(response.body().getReplyCode())) {
                                return;
                            }
                            ToastUtils.showToast(mContext, mContext.getString(R.string.delete_success));
                            // By the equals contract, equals(null) is false, so a delete made
                            // before any row was played posts "delete_1".
                            if (bean.equals(playBean)) {
                                EventBus.getDefault().post("delete_0");
                            } else {
                                EventBus.getDefault().post("delete_1");
                            }
                        }

                        @Override
                        public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                        }
                    });
                }

                @Override
                public void cancle() {

                }
            });
        });
    }

    public void clickItem(int pos) {
        // pos must be a valid index into mData, or get throws.
        playBean = mData.get(pos);
        handler.sendEmptyMessage(2001);
        isRuning = true;
        notifyDataSetChanged();

    }
}
