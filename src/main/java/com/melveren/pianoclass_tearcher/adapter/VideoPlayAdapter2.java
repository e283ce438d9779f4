/*
 * Binds MusicMp3ListBean rows showing a name, a duration and a version badge, and lets the user
 * pick a row to play or delete their own upload. A row tap stores the bean in playBean, sends
 * message 3001 to the handler supplied by the owner, sets isRuning and refreshes every row, so
 * playback is driven through that handler. Deletion goes through a confirmation dialog and an
 * asynchronous Retrofit call. On a success reply the adapter posts "delete_0" or "delete_1" on the
 * default EventBus, depending on whether the removed bean is the one in playBean, and leaves the
 * list update to subscribers.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melveren.pianoclass_tearcher.R;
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

public class VideoPlayAdapter2 extends CommonRecyclerAdapter<MusicMp3ListBean> {

    /**
     * Set to true by a row tap and not reset anywhere in this class; it is public so other code
     * can read it.
     */
    public boolean isRuning = false;
    /**
     * Last bean tapped; compared with a deleted bean to choose which delete string is posted.
     */
    public MusicMp3ListBean playBean;
    /**
     * Optional view that is hidden whenever a row is tapped; it stays null with the first two
     * constructors.
     */
    ImageView ivRotate;
    private final Handler handler;
    /**
     * A non-zero value hides the delete icon on every row, whatever the platform type.
     */
    private int type = 0;

    public VideoPlayAdapter2(Context context, List datas, int layoutId, Handler handler2) {
        super(context, datas, layoutId);
        handler = handler2;
    }

    public VideoPlayAdapter2(Context context, List datas, int layoutId, Handler handler2, int type) {
        super(context, datas, layoutId);
        handler = handler2;
        this.type = type;
    }

    public VideoPlayAdapter2(Context context, List datas, int layoutId, Handler handler2, int type, ImageView ivRotate) {
        super(context, datas, layoutId);
        handler = handler2;
        this.type = type;
        this.ivRotate = ivRotate;
    }


    @Override
    public void convert(final ViewHolder holder, final MusicMp3ListBean bean) {
        TextView view = holder.getView(R.id.midiname);
        TextView tv_midi_time = holder.getView(R.id.tv_midi_time);
        TextView miditype = holder.getView(R.id.miditype);
        View deleteView = holder.getView(R.id.iv_close);
        view.setText(bean.getName());
        // Platform type picks the badge text, colours and delete visibility. "1" and "2" make the
        // icon INVISIBLE, so it keeps its space. "3" shows it only when GlobalUtils.uid equals the
        // bean's user id, and otherwise sets it GONE.
        if ("1".equals(bean.getPlatformType())) {
            miditype.setText(R.string.standard);
            miditype.setTextColor(mContext.getResources().getColor(R.color.orange));
            miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_orange_kuang_12));
            deleteView.setVisibility(View.INVISIBLE);
        } else if ("2".equals(bean.getPlatformType())) {
            miditype.setText(R.string.xiaoqu_version);
            miditype.setTextColor(mContext.getResources().getColor(R.color.blue_69));
            miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_blue_kuang_12));
            deleteView.setVisibility(View.INVISIBLE);
        } else if ("3".equals(bean.getPlatformType())) {
            miditype.setText(R.string.self_version);
            miditype.setTextColor(mContext.getResources().getColor(R.color.gray_99));
            miditype.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_gray_kuang_12));
            deleteView.setVisibility(GlobalUtils.uid.equals(bean.getUserId()) ? View.VISIBLE : View.GONE);
        }

        // Runs after the platform check so it overrides whatever visibility was chosen above.
        if (type != 0) {
            deleteView.setVisibility(View.INVISIBLE);
        }

        // TextUtils.isEmpty treats both null and "" as empty, and either falls back to getAllDate.
        if (TextUtils.isEmpty(bean.getDuration())) {
            tv_midi_time.setText(bean.getAllDate());
        } else {
            tv_midi_time.setText(bean.getDuration());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playBean is assigned before the message is sent so the bean is already recorded
                // when message 3001 is handled.
                playBean = bean;
                handler.sendEmptyMessage(3001);
                isRuning = true;
                // Refreshes every row, though convert itself reads neither isRuning nor playBean.
                VideoPlayAdapter2.this.notifyDataSetChanged();
                if (ivRotate != null) {
                    ivRotate.setVisibility(View.GONE);
                }
            }
        });
        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils dialogUtils = new DialogUtils(mContext);
                // mContext is cast to FragmentActivity, so the adapter needs an activity context
                // of that kind.
                dialogUtils.showDialog((FragmentActivity) mContext, mContext.getString(R.string.deleteworktip));
                dialogUtils.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        Call<GsonSimpleBean> call = RetrofitUtils.getInstance().deleteEduMusicFile(bean.getId());
                        call.enqueue(new retrofit2.Callback<GsonSimpleBean>() {
                            @Override
                            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                                // A response counts as success only when it is HTTP success, has a
                                // body and carries reply code "0"; anything else returns with no
                                // toast and no event.
                                if (!response.isSuccessful() || response.body() == null || !"0".equals(response.body().getReplyCode())) {
                                    return;
                                }
                                ToastUtils.showToast(mContext, mContext.getString(R.string.delete_success));
                                //把删除成功事件发送出去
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
            }
        });
    }

}
