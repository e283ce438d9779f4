/*
 * Pages MusicListBean covers full size in zoomable BigImageView views for a ViewPager. Each page
 * registers a layout-change listener on the container, which resets that page's zoom and centre
 * while hasResetSize is true. The map keyed by page view lets destroyItem remove exactly the
 * listener its page added, so listeners do not pile up on the shared container.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.piasy.biv.view.BigImageView;
import com.melveren.pianoclass_tearcher.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ysgq.yuehyf.com.communication.entry.MusicListBean;

/**
 * 曲谱大图显示，放大缩小，布满屏幕
 */
public class QupuPage2Adapter extends PagerAdapter {
    private final List<MusicListBean> imageUrls;
    private final Context activity;
    /**
     * This is read on each layout change rather than when a page is built, so setHasResetSize also
     * affects pages that already exist.
     */
    private boolean hasResetSize = false;
    /**
     * The key is the view returned from instantiateItem, which is the same object destroyItem
     * receives.
     */
    private final Map<Object, View.OnLayoutChangeListener> layoutListeners = new HashMap<>();

    public QupuPage2Adapter(List<MusicListBean> datas, Context context) {
        imageUrls = datas;
        activity = context;
    }

    public void setHasResetSize(boolean hasResetSize) {
        this.hasResetSize = hasResetSize;
    }

    @Override
    public int getCount() {
        if (imageUrls == null) {
            return 0;
        }
        return imageUrls.size();
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final String imgPath = imageUrls.get(position).getCover();
        final BigImageView photoView = new BigImageView(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setLayoutParams(layoutParams);
        photoView.setFailureImage(activity.getResources().getDrawable(R.drawable.load_default));

        photoView.showImage(Uri.parse(imgPath));
        final View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // getSSIV is checked for null before the reset, which skips the reset while it
                // returns null.
                if (photoView.getSSIV() != null && hasResetSize) {
                    photoView.getSSIV().resetScaleAndCenter();
                }
            }
        };
        // The listener goes on the container, not the page, so it fires when the pager itself is
        // laid out again.
        container.addOnLayoutChangeListener(layoutListener);
        layoutListeners.put(photoView, layoutListener);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View.OnLayoutChangeListener layoutListener = layoutListeners.remove(object);
        if (layoutListener != null) {
            container.removeOnLayoutChangeListener(layoutListener);
        }
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own view, so identity comparison is enough.
        return view == object;
    }

}
