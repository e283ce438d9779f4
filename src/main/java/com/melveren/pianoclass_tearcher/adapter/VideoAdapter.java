/*
 * Binds VideoListBean items to grid cells that each show a square cover and a title, open
 * PlayVideoActivity on tap, and offer deletion after a long press. The cell side is computed once
 * in the constructor and reused on every bind. A long press reveals the delete icon. Tapping that
 * icon opens a confirmation dialog: confirm posts a VideoEvent on the default EventBus, and either
 * choice hides the icon again. Removing the item from the data is left to whoever receives that
 * event.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.PlayVideoActivity;
import com.melveren.pianoclass_tearcher.eventbus.VideoEvent;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.entry.VideoListBean;

public class VideoAdapter extends CommonRecyclerAdapter<VideoListBean> {


    /**
     * Side length in pixels of each square cover, which is half of the screen width left after
     * subtracting 45 dp. For a 1080 px screen where dip2px returns 135, (1080 - 135) / 2 gives 472
     * through integer division.
     */
    private final int width;

    public VideoAdapter(Context context, List<VideoListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        width = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(mContext, 45)) / 2;
    }

    /**
     * Left empty; this adapter binds rows in the position-based overload below.
     */
    @Override
    public void convert(ViewHolder holder, final VideoListBean bean) {

    }

    @Override
    public void convert(ViewHolder holder, final int position) {
        final VideoListBean bean = mData.get(position);
        final ImageView imageView = holder.getView(R.id.iv_qupu);
        // Sizes the cover to the precomputed square before the image arrives, so every cell keeps
        // the same height.
        ScreenUtil.setWH(imageView, width, width);
        holder.setText(R.id.tv_name, bean.getTitle());
        // Reset to hidden on every bind because holders are reused, and an earlier long press may
        // have left the icon showing.
        holder.setViewVisibility(R.id.iv_delete, View.GONE);
        holder.setImageByUrl(R.id.iv_qupu, new ViewHolder.HolderImageLoader(bean.getCover()) {
            @Override
            public void displayImage(Context context, ImageView imageView, String url) {
                ImageLoader.getInstance().displayImage(url, imageView, ImageLoadoptions.getFangOptions());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlayVideoActivity.class);
                intent.putExtra("videopath", bean.getVideoPath());
                intent.putExtra("midipath", bean.getMidiPath());
                mContext.startActivity(intent);
            }
        });
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils dialogUtils = new DialogUtils(mContext);
                // mContext is cast to AppCompatActivity here, so the adapter must be built with an
                // activity context.
                dialogUtils.showDialog((AppCompatActivity) mContext, mContext.getString(R.string.sure_delete_video));
                dialogUtils.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        // Only posts a VideoEvent carrying 1 and the bean; the list itself is not
                        // changed here.
                        EventBus.getDefault().post(new VideoEvent(1, bean));
                        holder.setViewVisibility(R.id.iv_delete, View.GONE);
                    }

                    @Override
                    public void cancle() {
                        holder.setViewVisibility(R.id.iv_delete, View.GONE);
                    }
                });
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                holder.setViewVisibility(R.id.iv_delete, View.VISIBLE);
                // Returning true consumes the long press, so it is not also delivered as a click
                // that would open the player.
                return true;
            }
        });
    }
}
