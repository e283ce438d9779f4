/*
 * Pages MusicListBean covers in BigImageView views that fill the ViewPager. Each created view is
 * also the page object, added in instantiateItem and removed in destroyItem.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.github.piasy.biv.view.BigImageView;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicListBean;

/**
 * 曲谱大图显示，放大缩小，布满屏幕
 */
public class QupuPageAdapter extends PagerAdapter {
    private final List<MusicListBean> imageUrls;
    private final Context activity;

    public QupuPageAdapter(List<MusicListBean> datas, Context context) {
        imageUrls = datas;
        activity = context;
    }


    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never reached with it.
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
        // This is called on the class rather than on photoView, with the ordinal of FIT_CENTER. It
        // runs for every page before showImage.
        BigImageView.scaleType(ImageView.ScaleType.FIT_CENTER.ordinal());
        photoView.showImage(Uri.parse(imgPath));
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed; nothing else is kept per page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
