/*
 * Lists PianoTaskBean rows, each with a numbered position, its music name and per-kind counts.
 * Each count and its label are hidden when the count is zero. The counts are computed once in the
 * constructor through updataCounts. Deleting a row asks for confirmation, calls the server, and
 * drops the bean from the shared list only when the server accepts.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.view.View;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.TimeUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.PianoTaskBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

@Deprecated
public class LianqinTaskAdapter extends CommonRecyclerAdapter<PianoTaskBean> {
    public LianqinTaskAdapter(BaseActivity context, List<PianoTaskBean> data, int layoutId) {
        super(context, data, layoutId);
        // data must be non-null. Counts are computed only for the beans present here, not for
        // beans added to the list later.
        for (PianoTaskBean bean : data) {
            bean.updataCounts();
        }
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        // Runs the base binding first, then labels the row with its 1-based number through
        // TimeUtils.format00.
        super.convert(holder, position);
        holder.setText(R.id.tv_position, TimeUtils.format00(position + 1));
    }

    @Override
    public void convert(ViewHolder holder, final PianoTaskBean bean) {
        holder.setText(R.id.tv_name, bean.getMusicName());
        // Each kind hides both its label and its count text when the count is zero.
        if (bean.videoCount == 0) {
            holder.setViewVisibility(R.id.tv_shipin_times, View.GONE);
            holder.setViewVisibility(R.id.tv_shipin, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_shipin_times, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_shipin, View.VISIBLE);
        }
        if (bean.banzouCount == 0) {
            holder.setViewVisibility(R.id.tv_banzou_times, View.GONE);
            holder.setViewVisibility(R.id.tv_banzou, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_banzou_times, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_banzou, View.VISIBLE);
        }
        if (bean.zhutanCount == 0) {
            holder.setViewVisibility(R.id.tv_zhutan_times, View.GONE);
            holder.setViewVisibility(R.id.tv_zhutan, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_zhutan_times, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_zhutan, View.VISIBLE);
        }
        // Texts are set even for hidden views, so they are current if a recycled row shows them
        // again.
        holder.setText(R.id.tv_shipin_times, bean.videoCount + "次");
        holder.setText(R.id.tv_banzou_times, bean.banzouCount + "次");
        holder.setText(R.id.tv_zhutan_times, bean.zhutanCount + "次");
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils dialogUtils = new DialogUtils(mContext);
                // The request is sent only from confim, after the user accepts the dialog.
                dialogUtils.initDialog(mContext.getString(R.string.sure_delete_task));
                dialogUtils.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        // The task is identified by its course id and music id.
                        RetrofitUtils.getInstance().deletePianoTaskAndTime(bean.getCourseId(), bean.getMusicId()).enqueue(new retrofit2.Callback<GsonSimpleBean>() {
                            @Override
                            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                                // The row is removed only on an HTTP success whose reply code is
                                // "0". The server message is shown for any HTTP success, but an
                                // unsuccessful HTTP response leaves the row and shows nothing. A
                                // network failure leaves the row and shows a failure message.
                                if (response.isSuccessful()) {
                                    GsonSimpleBean body = response.body();
                                    if ("0".equals(body.getReplyCode())) {
                                        // The bean captured by this listener is removed by
                                        // equality, so the right row goes even if positions
                                        // shifted while the request was running.
                                        mData.remove(bean);
                                        notifyDataSetChanged();
                                    }
                                    ToastUtils.showToast(mContext, body.getReplyMsg());
                                }
                            }

                            @Override
                            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                                ToastUtils.showToast(mContext, mContext.getString(R.string.request_error));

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
