/*
 * Supplies ViewPager pages for a list of VideoListBean items, each an item_video view whose tap
 * opens PlayVideoActivity with the video and MIDI paths. Each page is added to the container in
 * instantiateItem, identified by the view itself and removed in destroyItem. There is no delete
 * action and no getItemPosition override. With PagerAdapter's default, pages already created are
 * kept when notifyDataSetChanged is called.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.PlayVideoActivity;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.VideoListBean;

public class VideoPageEditAdapter extends PagerAdapter {

    private final List<VideoListBean> imageUrls;
    private final Context activity;

    public VideoPageEditAdapter(List<VideoListBean> imageUrls, Context activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than an exception.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final VideoListBean listBean = imageUrls.get(position);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_video, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_head);
        // Loads the cover asynchronously through the shared ImageLoader, using the same square
        // options as the other video adapters.
        ImageLoader.getInstance().displayImage(listBean.getCover(), imageView,ImageLoadoptions.getFangOptions());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PlayVideoActivity.class);
                intent.putExtra("videopath", listBean.getVideoPath());
                intent.putExtra("midipath", listBean.getMidiPath());
                activity.startActivity(intent);
            }
        });
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, because the key returned by instantiateItem is the page view itself.
        return view == object;

    }
}
