/*
 * Lists courseware items, each with a name, a platform badge, a duration and, for the user's own
 * items, a delete button. A tap records the item in playBean, sends a numbered empty message to
 * the host's Handler according to the file type, and sets isRuning. Delete asks for confirmation,
 * calls deleteEduMusicFile through Retrofit, and on success posts the "submit_midi" event on
 * EventBus instead of editing the list locally.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 课件列表 在正式的课程中播放
 */
public class ClassOfficeViewAdapter extends CommonRecyclerAdapter<MusicMp3ListBean> {
    /**
     * Supplied by the host, which receives play requests as empty messages and reads playBean to
     * learn which item was chosen.
     */
    private final Handler handler;
    /**
     * Public so the host can read both fields. A tap assigns playBean before sending the message,
     * so the item is already set when the message arrives.
     */
    public boolean isRuning = false;
    public MusicMp3ListBean playBean;

    public ClassOfficeViewAdapter(Context context, List mData, int mLayoutId, Handler handler) {
        super(context, mData, mLayoutId);
        this.handler = handler;
    }

    @Override
    public void convert(ViewHolder holder, final MusicMp3ListBean bean) {
        TextView name = (TextView) holder.getView(R.id.midiname);
        TextView tv_midi_time = (TextView) holder.getView(R.id.tv_midi_time);
        TextView type = (TextView) holder.getView(R.id.miditype);
        View iv_close = holder.getView(R.id.iv_close);
        name.setText(bean.getName());
        // Platform types "1" and "2" never show delete. Type "3" shows it only when the item's
        // userId equals the current uid. Any other value sets neither the badge nor the delete
        // button, so a recycled row keeps what it last showed.
        if ("1".equals(bean.getPlatformType())) {
            type.setText(R.string.standard);
            type.setTextColor(mContext.getResources().getColor(R.color.orange));
            type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_orange_kuang_12));
            iv_close.setVisibility(View.INVISIBLE);
        } else if ("2".equals(bean.getPlatformType())) {
            type.setText(R.string.xiaoqu_version);
            type.setTextColor(mContext.getResources().getColor(R.color.blue_69));
            type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_blue_kuang_12));
            iv_close.setVisibility(View.INVISIBLE);
        } else if ("3".equals(bean.getPlatformType())) {
            type.setText(R.string.self_version);
            type.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_gray_kuang_12));
            iv_close.setVisibility(GlobalUtils.uid.equals(bean.getUserId())?View.VISIBLE:View.GONE);
        }
        // An empty duration falls back to getAllDate.
        if (TextUtils.isEmpty(bean.getDuration())) {
            tv_midi_time.setText(bean.getAllDate());
        } else {
            tv_midi_time.setText(bean.getDuration());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            //播放
            @Override
            public void onClick(View v) {
                // With neither a Wi-Fi nor a BLE link, an item that has a related ".mid" path
                // opens the connection dialog instead of playing.
                if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle
                        && !TextUtils.isEmpty(bean.getRelevanceMidPath())
                        && bean.getRelevanceMidPath().contains(".mid")) {
                    ((BaseActivity) mContext).openActivity(BleConnectDialogActivity.class);
                    return;
                }
                playBean = bean;
                // File type "4" sends 3002 and "5" sends 3003. Any other type sends nothing, but
                // still sets playBean and isRuning and redraws the list.
                if ("4".equals(playBean.getFileType())) {
                    handler.sendEmptyMessage(3002);

                } else if ("5".equals(playBean.getFileType())) {
                    handler.sendEmptyMessage(3003);
                }
                isRuning = true;
                notifyDataSetChanged();
            }
        });


        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除按钮只对自己添加的课件显示
                DialogUtils dialogUtils = new DialogUtils(mContext);
                dialogUtils.showDialog((FragmentActivity) mContext, mContext.getString(R.string.deleteworktip));
                dialogUtils.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        Call<GsonSimpleBean> call = RetrofitUtils.getInstance().deleteEduMusicFile(bean.getId());
                        call.enqueue(new retrofit2.Callback<GsonSimpleBean>() {
                            @Override
                            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                                // An unsuccessful HTTP status, an empty body or a reply code other
                                // than "0" ends silently, with no toast and no event.
                                if (!response.isSuccessful() || response.body() == null || !"0".equals(response.body().getReplyCode())) {
                                    return;
                                }
                                ToastUtils.showToast(mContext, mContext.getString(R.string.delete_success));
                                EventBus.getDefault().post("submit_midi");// 删除或者新增了课件
                            }

                            // A network failure shows a toast and refreshes nothing.
                            @Override
                            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                                ToastUtils.showToast(mContext, mContext.getString(R.string.request_fail));
                            }
                        });
                    }

                    @Override
                    public void cancle() {

                    }
                });
            }
        });

    }
}
