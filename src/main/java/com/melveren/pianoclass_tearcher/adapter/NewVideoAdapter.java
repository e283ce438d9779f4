/*
 * Binds each VideoListBean to a row with its title, a MIDI marker and a cover image, and opens
 * ChengGuoPlayVideoActivity with the item's fields when the row is tapped. The delete button,
 * shown only when isCanDelete is set, asks for confirmation through DialogUtils. On confirm it
 * sends deleteCourseVideo for couseId and the item's id on an IO thread, then removes the item
 * from mData and redraws. couseId is read only when a delete is confirmed, so it must be assigned
 * before then.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.feature_course.http.CourseApiService;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.ChengGuoPlayVideoActivity;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.HttpResult;
import ysgq.yuehyf.com.communication.entry.VideoListBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class NewVideoAdapter  extends CommonRecyclerAdapter<VideoListBean> {

    /**
     * Passed as the first argument to deleteCourseVideo at confirm time; a null here goes straight
     * into the request.
     */
    public String couseId;
    /**
     * Both flags default to true, so the shorter constructors give rows that can be deleted and
     * shared.
     */
    boolean isCanDelete=true;
    boolean isCanShare=true;

    public NewVideoAdapter(Context context, List<VideoListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public NewVideoAdapter(Context context, List<VideoListBean> datas, int layoutId,boolean isCanDelete) {
        super(context, datas, layoutId);
        this.isCanDelete=isCanDelete;
    }

    public NewVideoAdapter(Context context,List<VideoListBean> datas, int layoutId,boolean isCanDelete,boolean isCanShare) {
        super(context, datas, layoutId);
        this.isCanDelete=isCanDelete;
        this.isCanShare=isCanShare;
    }

    /**
     * Refreshes the whole list after the data is replaced, so callers need no separate notify
     * call.
     */
    @Override
    public void setmData(List<VideoListBean> datas) {
        super.setmData(datas);
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, final VideoListBean item) {
        ImageView iv_delete = holder.getView(R.id.iv_close);
        ConstraintLayout container_root = holder.getView(R.id.container_root);
        ImageView ivhead = holder.getView(R.id.iv_head);

        holder.setText(R.id.tv_content,TextUtils.isEmpty(item.getTitle())?"":item.getTitle());
        // The MIDI marker appears only for a non-null path that is not blank after trimming; for
        // example "  " hides it, just as null does.
        holder.setViewVisibility(R.id.tv_midi, item.getMidiPath()==null||TextUtils.isEmpty(item.getMidiPath().trim())?View.GONE:View.VISIBLE);
        ImageLoader.getInstance().displayImage(item.getCover(), ivhead, ImageLoadoptions.getFangOptions());

        // The tapped item's fields and the adapter's isCanShare flag go to the player as extras
        // under the keys shown.
        container_root.setOnClickListener(v -> {
            Intent intent=new Intent(mContext, ChengGuoPlayVideoActivity.class);
            intent.putExtra("videopath",item.getVideoPath());
            intent.putExtra("midipath",item.getMidiPath());
            intent.putExtra("content",item.getTitle());
            intent.putExtra("cover",item.getCover());
            intent.putExtra("id",item.getId());
            intent.putExtra("isCanShare",isCanShare);
            mContext.startActivity(intent);
        });
        // Set on every bind because rows are recycled, so a row never keeps a previous item's
        // visibility.
        iv_delete.setVisibility(isCanDelete?View.VISIBLE:View.GONE);

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DialogUtils dialogUtils = new DialogUtils(mContext);
                // mContext is cast to FragmentActivity here, so this adapter must be created with
                // a FragmentActivity or the tap throws ClassCastException.
                dialogUtils.showDialog((FragmentActivity) mContext,mContext.getString(R.string.sure_delete_video));
                dialogUtils.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        //调用删除视频接口
                        RetrofitUtils.getInstance(CourseApiService.class).deleteCourseVideo(couseId,item.getId()).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<HttpResult<String>>() {
                                    @Override
                                    public void accept(HttpResult<String> stringHttpResult) throws Exception {

                                    }
                                });
                        // The row is removed locally right after the request is subscribed,
                        // without waiting for the server's reply.
                        mData.remove(item);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void cancle() {

                    }
                });
            }
        });
    }
}
