/*
 * Supplies ViewPager pages for a list of VideoListBean items, each page an item_video view showing
 * a cover image. Tapping a page starts one of two player activities, chosen by the constructor's
 * type, and passes the video and MIDI paths as extras. With type 1 a close icon is shown, and
 * confirming its dialog posts the bean itself on the default EventBus. Every page is reported as
 * POSITION_NONE, so a data change makes the pager rebuild all pages from the list.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.ChengGuoPlayVideoActivity;
import com.melveren.pianoclass_tearcher.activity.PlayVideoActivity;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ysgq.yuehyf.com.communication.entry.VideoListBean;

public class VideoPageAdapter extends PagerAdapter {

    private final List<VideoListBean> imageUrls;
    private final AppCompatActivity activity;
    /**
     * -1 comes from the two-argument constructor and routes taps to ChengGuoPlayVideoActivity. Any
     * other value routes to PlayVideoActivity, and only 1 also shows the close icon.
     */
    private int type = -1;

    public VideoPageAdapter(List<VideoListBean> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    public VideoPageAdapter(List<VideoListBean> imageUrls, AppCompatActivity activity, int type) {
        this.imageUrls = imageUrls;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final VideoListBean listBean = imageUrls.get(position);
        // Inflated without a parent, so the root's layout params from the XML are not applied; the
        // view is added to the container further down.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_video, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_head);
        ImageLoader.getInstance().displayImage(listBean.getCover(), imageView,ImageLoadoptions.getFangOptions());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent ;
                if (type == -1){
                    intent = new Intent(activity, ChengGuoPlayVideoActivity.class);
                }else {
                    intent = new Intent(activity, PlayVideoActivity.class);
                }
                intent.putExtra("videopath", listBean.getVideoPath());
                intent.putExtra("midipath", listBean.getMidiPath());
                activity.startActivity(intent);
            }
        });
        // The close listener below is attached for every type, but only type 1 makes the icon
        // visible. Other types keep whatever visibility the layout declares.
        if (type == 1) {
            view.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils dialogUtils = new DialogUtils(activity);
                dialogUtils.showDialog(activity, activity.getString(R.string.sure_delete_video));
                dialogUtils.setCallBack(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        // Posts the VideoListBean object itself, so subscribers must listen for
                        // that type; the adapter leaves list changes to them.
                        EventBus.getDefault().post(listBean);
                    }

                    @Override
                    public void cancle() {

                    }
                });
            }
        });
        // instantiateItem must add the page to the container and return a key. The view itself is
        // that key, matched by identity in isViewFromObject and removed in destroyItem.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells ViewPager that no existing page keeps its position, so notifyDataSetChanged
        // destroys and re-creates every page and picks up removed items.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;

    }
}
