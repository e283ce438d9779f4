/*
 * Previews local image files, given as path strings, as full-size ImageView pages in a ViewPager.
 * Each path becomes a file URI that ImageLoader loads with the getUploadQupuOptions options. Pages
 * are plain ImageViews without zoom, and each view is also its page object.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;

import java.io.File;
import java.util.List;

/**
 * 本地上传课堂批注预览页面
 */
public class QupuPageFileAdapter extends PagerAdapter {
    private final List<String> imageUrls;
    private final AppCompatActivity activity;

    public QupuPageFileAdapter(List<String> datas, AppCompatActivity context) {
        imageUrls = datas;
        activity = context;
    }


    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        if (imageUrls == null) {
            return 0;
        }
        return imageUrls.size();
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final String imgPath = imageUrls.get(position);
        // A plain ImageView is used here, unlike the BigImageView pagers, so there is no pinch
        // zoom.
        ImageView photoView = new ImageView(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setLayoutParams(layoutParams);
        ImageLoader.getInstance().displayImage(Uri.fromFile(new File(imgPath)) + "", photoView, ImageLoadoptions.getUploadQupuOptions());


        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
