/*
 * Binds MusicMp3ListBean rows into a playable list. Each row shows the name, the beat, a tempo
 * worked out from the beat, a platform label and a duration, and taps become Handler messages. A
 * tap on a row, or a call to clickItem, records the chosen bean in playBean. With type 0 or 1 it
 * then sends message 1005, sets isRuning and rebinds every row; with any other type it sends 4001.
 * The close icon opens a confirm dialog and then an asynchronous Retrofit delete, whose success is
 * posted on EventBus as "delete_0" when the deleted bean equals playBean and "delete_1" otherwise.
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

public class MidiPlayAdapter2 extends CommonRecyclerAdapter<MusicMp3ListBean> {
    /**
     * Last bean chosen by a tap or by clickItem. The delete callback reads it to pick which
     * EventBus string to post, and nothing in this class clears it.
     */
    public MusicMp3ListBean playBean;
    private final Handler handler;
    /**
     * Set to true on each play tap with type 0 or 1; nothing in this class sets it back to false.
     */
    public boolean isRuning = false;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * With 0, the close icon follows the platform-type rules in convert; any other value forces it
     * invisible. Only 0 and 1 take the 1005 play path on a tap.
     */
    private int type = 0;

    public MidiPlayAdapter2(Context context, List<MusicMp3ListBean> datas, int layoutId,
                            Handler handler, int type) {
        super(context, datas, layoutId);
        this.handler = handler;
        this.type = type;
    }

    /**
     * Returns the adapter's own list rather than a copy, so edits through it change what the
     * adapter binds, but they still need a notify call to redraw.
     */
    public List<MusicMp3ListBean> getmData() {
        return mData;
    }

    @Override
    public void convert(ViewHolder holder, MusicMp3ListBean bean) {
        final TextView tv_name = (TextView) holder.getView(R.id.midiname);
        final TextView tv_time = (TextView) holder.getView(R.id.tv_midi_time);
        final TextView tv_miditype = (TextView) holder.getView(R.id.miditype);
        final TextView tv_filetype = (TextView) holder.getView(R.id.filetype);
        // The file-type label is always hidden in this adapter.
        tv_filetype.setVisibility(View.GONE);
        final View iv_close = holder.getView(R.id.iv_close);
        tv_name.setText(bean.getName());

        holder.setText(R.id.tv_jiepai, bean.getBeat());
        // The shown tempo is speed times the beat's lower number divided by 4. Speed 60 with beat
        // "6/8" gives 60 * 8 / 4 = 120bpm, while "4/4" leaves it at 60. A null beat, a beat
        // without "/", or a non-numeric lower part throws inside the try and keeps the default 4,
        // so the raw speed is shown.
        int bottomBeat = 4;
        try {
            bottomBeat = Integer.valueOf(bean.getBeat().split("/")[1]);
        } catch (Exception e) {

        }
        holder.setText(R.id.tv_sudu, bean.getSpeed() * bottomBeat / 4 + "bpm");
        // Platform types "1" and "2" get fixed labels and never show the close icon. Type "3"
        // shows it only when GlobalUtils.uid equals the bean's userId. Any other value leaves the
        // label and the icon as the view already had them.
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
        // Placed after the platform branch so that any non-zero type overrides what that branch
        // chose.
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
            // Stores the row's adapter position in a static field of PracticePianoActivity before
            // playing; clickItem skips this step.
            PracticePianoActivity.zhutanAapterPos = holder.getAbsoluteAdapterPosition();
            playBean = bean;
            if (type == 1 || type == 0) {
                handler.sendEmptyMessage(1005);
                isRuning = true;
                // Rebinds every row after the play state changes.
                notifyDataSetChanged();
            } else {
                handler.sendEmptyMessage(4001);
            }
        });
        holder.getView(R.id.iv_close).setOnClickListener(v -> {
            DialogUtils dialogUtils = new DialogUtils(mContext);

            // mContext must be a FragmentActivity, or this cast throws ClassCastException when the
            // icon is tapped.
            dialogUtils.showDialog((FragmentActivity) mContext, mContext.getString(R.string.deleteworktip));
            dialogUtils.setCallBack(new DialogUtils.Callback() {
                @Override
                public void confim() {
                    // The request runs asynchronously, and the adapter never removes the row from
                    // mData itself; on success it only posts an event. A failed call or a
                    // cancelled dialog does nothing.
                    Call<GsonSimpleBean> gsonSimpleBeanCall = RetrofitUtils.getInstance().deleteEduMusicFile(bean.getId());
                    gsonSimpleBeanCall.enqueue(new Callback<GsonSimpleBean>() {
                        @Override
                        public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                            // Runs only for a successful HTTP status with replyCode "0".
                            if (!response.isSuccessful() || response.body() == null || !"0".equals(response.body().getReplyCode())) {
                                return;
                            }
                            ToastUtils.showToast(mContext, mContext.getString(R.string.delete_success));
                            // With the null check, a delete made before any row was played always
                            // posts "delete_1".
                            if (playBean != null && bean.equals(playBean)) {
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
        // pos must be a valid index into mData, or get throws. Unlike a tap, this does not update
        // PracticePianoActivity.zhutanAapterPos.
        playBean = mData.get(pos);
        if (type == 1 || type == 0) {
            handler.sendEmptyMessage(1005);
            isRuning = true;
            notifyDataSetChanged();
        } else {
            handler.sendEmptyMessage(4001);
        }
    }

}
