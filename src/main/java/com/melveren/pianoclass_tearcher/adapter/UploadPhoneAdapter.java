/*
 * Feeds a drag-sortable photo grid from a list of strings that are either file paths or media
 * store image ids, plus one trailing add tile. The grid reorders the shared list in place through
 * onItemMoved and calls isFixed so the add tile never moves. Deleting only posts a PicEvent after
 * the user confirms. Removing the entry and refreshing the grid is left to whoever handles that
 * event.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.huxq17.handygridview.scrollrunner.OnItemMovedListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.eventbus.PicEvent;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ysgq.yuehyf.com.androidframework.ScreenUtil;

/**
 * 上传照片页面的适配器, 图片的拖动排序的adapter需要实现OnItemMovedListener接口
 */
public class UploadPhoneAdapter extends BaseAdapter implements OnItemMovedListener {
    private final List<String> mDatas;
    private final LayoutInflater mInflater;
    private final int w; //GridView item 宽度
    private final int h; //GridView item 高度(根据宽度和比例算出来的)
    private final Context mContext;
    private final int layoutId;

    public UploadPhoneAdapter(Context context, List<String> datas, int itemLayoutId) {
        mContext = context;
        mDatas = datas;
        layoutId = itemLayoutId;
        // A third of the screen width less the size30 dimension. For example, with a 1080 px
        // screen and a 30 px dimension, w is 330 and h is 440.
        w = ScreenUtil.getScreenWidth(context) / 3 - context.getResources().getDimensionPixelOffset(R.dimen.size30);
        h = w * 4 / 3;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // 图片数量再加1个(末尾新增图片)
    @Override
    public int getCount() {
        // The extra slot is the add tile at index size, so an empty list still shows it.
        return mDatas.size() + 1;
    }

    @Override
    public String getItem(int position) {
        if (position < mDatas.size()) {
            return mDatas.get(position);
        }

        // The add tile has no data behind it, so it maps to an empty string.
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //最后一个item,设置成加号图片
        if (position == mDatas.size()) {
            // The add tile is built fresh on every call, never reused, and carries no holder tag.
            ImageView image = new ImageView(mContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            image.setLayoutParams(layoutParams);
            image.setImageResource(R.drawable.zengjia);
            ScreenUtil.setWH(image, w, h);
            return image;
        }

        ViewHolder holder = null;
        // A recycled add tile is a bare ImageView without a holder, so it is replaced by an
        // inflated row instead of being read for its tag.
        if (convertView == null || convertView instanceof ImageView) {
            convertView = mInflater.inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (holder != null) {
            ScreenUtil.setWH(holder.ivHead, w, h);
            holder.bindData(getItem(position));
        }

        return convertView;
    }

    public class ViewHolder {
        public ImageView ivHead;
        public ImageView ivDelete;

        ViewHolder(View convertView) {
            ivHead = (ImageView) convertView.findViewById(R.id.iv_head);
            ivDelete = (ImageView) convertView.findViewById(R.id.iv_close);
            ivDelete.setVisibility(View.VISIBLE);
            // The tag lets getView reuse this holder when the row is recycled.
            convertView.setTag(this);
        }

        void bindData(final String data) {
            //从拍照中获取到的图片
            if (data.contains(File.separator)) {
                Uri uri = Uri.fromFile(new File(data));
                ImageLoader.getInstance().displayImage(uri + "", ivHead, ImageLoadoptions.getUploadQupuOptions());
            } else {
                //从本地图库中取出的图片
                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, data);
                ImageLoader.getInstance().displayImage(uri.toString(), ivHead, ImageLoadoptions.getUploadQupuOptions());
            }

            //点击删除图片
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils utils = new DialogUtils(mContext);
                    utils.showDialog((FragmentActivity) mContext, mContext.getString(R.string.is_delete_qupu));
                    utils.setCallBack(new DialogUtils.Callback() {
                        @Override
                        public void confim() {
                            // Type 0 together with the original string identifies which picture
                            // the handler should drop.
                            EventBus.getDefault().post(new PicEvent(0, data));
                        }

                        @Override
                        public void cancle() {
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onItemMoved(int from, int to) {
        // Remove then insert, so [a, b, c] moved from 0 to 2 becomes [b, c, a].
        String curData = mDatas.remove(from);
        mDatas.add(to, curData);
    }

    @Override
    public boolean isFixed(int oldPosition) {
        // Only the add tile at index size is fixed.
        return oldPosition == mDatas.size();
    }
}
