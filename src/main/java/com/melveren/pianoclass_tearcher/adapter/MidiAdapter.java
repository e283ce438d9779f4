/*
 * Lists BeatBean items with their title and beat/speed text. For type 0 or 1, a close button asks
 * for confirmation before deleting. With type 0 the item is deleted on the server through
 * delCourseFile and removed from the list only after a successful reply. With type 1 it is removed
 * locally and an EventBus event carries the bean onward. The four-argument constructor leaves type
 * at -1, for which this code never makes the close button visible and confirming does nothing.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.commonlib.base.BusEvent;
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
import ysgq.yuehyf.com.communication.entry.BeatBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class MidiAdapter extends CommonRecyclerAdapter<BeatBean> {
    private final List<MusicListBean> musicList;
    /**
     * Stays -1 unless the five-argument constructor sets it; only 0 and 1 have delete behaviour.
     */
    private int type=-1;
    private boolean showAll;
    public MidiAdapter(Context context, List<BeatBean> mData, int itemLayoutId, List<MusicListBean> musicList) {
        super(context, mData, itemLayoutId);
        this.musicList = musicList;
    }

    public MidiAdapter(Context context, List<BeatBean> mData, int itemLayoutId, List<MusicListBean> musicList, int type) {
        super(context, mData, itemLayoutId);
        this.musicList = musicList;
        this.type=type;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, BeatBean bean) {
        holder.setText(R.id.tv_name,bean.getTitle());
        // The beat, a space, then the speed with "bpm" appended; for example, beat "4/4" and speed
        // 90 give "4/4 90bpm".
        holder.setText(R.id.tv_hand,bean.getBeat()+" "+bean.getSpeed()+"bpm");
        // Row taps are taken by this listener and do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ImageView iv_close = (ImageView) holder.getView(R.id.iv_close);
        // Only made visible here, for type 0 or 1.
        if (type==1||type==0) iv_close.setVisibility(View.VISIBLE);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils dialogUtils = new DialogUtils(mContext);
                dialogUtils.initDialog(mContext.getString(R.string.is_delete_midi1));
                dialogUtils.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        if (type==0){
                            // The request sends GlobalUtils.uid and the bean's id. enqueue runs it
                            // asynchronously, and Retrofit on Android delivers the callback on the
                            // main thread, so the list and adapter can be changed inside it.
                            RetrofitUtils.getInstance().delCourseFile(GlobalUtils.uid,bean.getId()).enqueue(new retrofit2.Callback<GsonSimpleBean>() {
                                @Override
                                public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                                    // The bean is kept unless the HTTP call succeeded, a body
                                    // arrived and its reply code is "0". A failed call also leaves
                                    // the list as it is.
                                    if (!response.isSuccessful() || response.body() == null || !"0".equals(response.body().getReplyCode())) return;
                                    ToastUtils.showToast(mContext,mContext.getString(R.string.has_delete));
                                    mData.remove(bean);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFailure(Call<GsonSimpleBean> call, Throwable t) {

                                }
                            });
                        }else if (type==1) {
                            ToastUtils.showToast(mContext, mContext.getString(R.string.has_delete));
                            mData.remove(bean);
                            notifyDataSetChanged();
                            // Posted after the local removal, tagged "MidiAdapter" with the
                            // deleted bean as its payload.
                            EventBus.getDefault().post(new BusEvent("MidiAdapter",bean));
                        }
                    }

                    @Override
                    public void cancle() {

                    }
                });
            }
        });
    }
}
