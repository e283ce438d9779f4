/*
 * Shows MusicListBean covers at a fixed size taken from dimension resources. A tap opens
 * QupuDetailActivity with the whole list and the tapped position. When tag is 0, a long press
 * turns on one delete mode shared by every row, which shows the close icon on all covers.
 * Confirming the dialog sends delCourseFile for that item's id and removes the item after a
 * successful reply; cancelling turns delete mode off. Each change of shared state calls
 * notifyDataSetChanged so all rows rebind, and "removeOldMusic" is posted on the EventBus once the
 * list becomes empty.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuDetailActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 曲谱封面列表，tag 为 0 时长按可删除
 */
public class QupuMainCourseAdapter extends CommonRecyclerAdapter<MusicListBean> {
    /**
     * This is one flag for the whole adapter, not one per row. It is set only by a long press
     * while tag is 0 and cleared only by the dialog's cancle.
     */
    private boolean isDelete;
    /**
     * The initial 1 is always overwritten. The three-argument constructor sets 0, and the
     * four-argument one uses its argument.
     */
    private int tag = 1;
    private final int w;
    private final int h;
    /**
     * This is read at click time and sent as the "name" extra only when non-empty, so it may be
     * set any time before a tap.
     */
    public String title;


    public QupuMainCourseAdapter(Context context, List data, int layoutId) {
        super(context, data, layoutId);
        // w and h come from the size120 and size160 dimensions in pixels. Every bind applies them
        // to both head and v1.
        w = context.getResources().getDimensionPixelOffset(R.dimen.size120);
        h = context.getResources().getDimensionPixelOffset(R.dimen.size160);
        tag = 0;
    }

    public QupuMainCourseAdapter(Context context, List data, int layoutId, int tag) {
        super(context, data, layoutId);
        w = context.getResources().getDimensionPixelOffset(R.dimen.size120);
        h = context.getResources().getDimensionPixelOffset(R.dimen.size160);
        this.tag = tag;
    }

    @Override
    public void convert(ViewHolder holder, final int position) {
        // All binding happens in this position overload, which reads mData directly. The item
        // overload below is left empty.
        final MusicListBean bean = mData.get(position);
        final ImageView head = (ImageView) holder.getView(R.id.iv_head);
        final ImageView close = (ImageView) holder.getView(R.id.iv_close);
        View v1=holder.getView(R.id.v1);
        close.setVisibility(View.GONE);
        ScreenUtil.setWH(head, w, h);
        ScreenUtil.setWH(v1, w, h);
        ImageLoader.getInstance().displayImage(bean.getCover(), head,
                ImageLoadoptions.getFangOptions());
        // INVISIBLE keeps the close icon's layout space outside delete mode, so covers do not
        // shift when delete mode toggles.
        if (isDelete) {
            close.setVisibility(View.VISIBLE);
        } else {
            close.setVisibility(View.INVISIBLE);
        }
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, QupuDetailActivity.class);
                // The cast needs the list given to the constructor to be Serializable, as
                // ArrayList is. The receiver gets the whole list plus the index to start at.
                intent.putExtra("data", (Serializable) mData);
                intent.putExtra("position", position);
                intent.putExtra("tag", tag);
                if (!TextUtils.isEmpty(title)) {
                    intent.putExtra("name", title);
                }
                mContext.startActivity(intent);
            }
        });
        holder.setOnIntemLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
               // Returning true consumes the long press. When tag is not 0, false lets the press
               // pass on and delete mode stays off.
               if (tag == 0) {
                    isDelete = true;
                    notifyDataSetChanged();
                    return true;
                }
                return false;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils dialogUtils = new DialogUtils(mContext);
                // The context must be a FragmentActivity for this cast and the dialog.
                dialogUtils.showDialog((FragmentActivity) mContext, mContext.getString(R.string.is_delete_qupu));
                dialogUtils.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        notifyDataSetChanged();
                        // An item with an empty id sends no request and stays in the list.
                        if (TextUtils.isEmpty(bean.getId())) return;
                        Call<GsonSimpleBean> simpleBeanCall1 = RetrofitUtils.getInstance().delCourseFile(GlobalUtils.uid, bean.getId());
                        simpleBeanCall1.enqueue(new retrofit2.Callback<GsonSimpleBean>() {
                            @Override
                            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                                // Retrofit calls onResponse for every HTTP reply, whatever the
                                // status code, so the status is checked first. The item is then
                                // removed by object identity, not by position.
                                if (!response.isSuccessful() || response.body() == null || !"0".equals(response.body().getReplyCode())) {
                                    ToastUtils.showToast(mContext, mContext.getString(R.string.request_fail));
                                    return;
                                }
                                ToastUtils.showToast(mContext, mContext.getString(R.string.has_delete));
                                mData.remove(bean);
                                notifyDataSetChanged();
                                // This fires only on the removal that empties the list, posting a
                                // plain string event.
                                if (mData.size() == 0) {
                                    EventBus.getDefault().post("removeOldMusic");
                                }
                            }

                            // A network or conversion failure leaves the list and delete mode
                            // unchanged.
                            @Override
                            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                                ToastUtils.showToast(mContext, mContext.getString(R.string.request_fail));
                            }
                        });
                    }

                    @Override
                    public void cancle() {
                        // Cancelling clears delete mode for every row, not just the tapped one.
                        isDelete = false;
                        notifyDataSetChanged();
                    }
                });

            }
        });
    }

    /**
     * This overload does nothing; the position overload above does the binding.
     */
    @Override
    public void convert(ViewHolder holder, MusicListBean item) {

    }


}
