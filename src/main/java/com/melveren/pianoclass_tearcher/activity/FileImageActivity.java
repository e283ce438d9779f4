/*
 * Shows a swipeable, full-screen gallery of local image files passed in through the launching
 * Intent. onCreate inflates the layout and binds views with ButterKnife, which fills iv1 and
 * routes the ll_back click to onViewClicked. initData then reads the "images" list and the
 * starting "index" extras and gives the list to ImageAdapter. The adapter builds one ImageView per
 * page only when the pager asks for it, loads the file through Universal Image Loader as a file
 * URI, and removes that view when the pager discards the page.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.bean.Image;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看本地图片
 */

public class FileImageActivity extends BaseActivity {

    /**
     * Pager with one page per image; it stays null until ButterKnife.bind assigns it in onCreate.
     */
    @BindView(R.id.vp_img)
    ViewPager iv1;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_image);
        // Binding must follow setContentView because it looks up vp_img and ll_back in the
        // inflated layout, and initData needs iv1 to be set already.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // A missing extra gives null here; the adapter treats null as zero pages instead of
        // failing.
        List<Image> images = getIntent().getParcelableArrayListExtra("images");
        List<Image> sImages = getIntent().getParcelableArrayListExtra("selectImages");
        // Without an "index" extra the gallery opens on the first image.
        int index = getIntent().getIntExtra("index", 0);
        adapter = new ImageAdapter(images, this);
        iv1.setAdapter(adapter);
        // Called after setAdapter so the page count is known; ViewPager clamps an index outside
        // 0..count-1 to the nearest page.
        iv1.setCurrentItem(index);
        iv1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The back area closes the viewer and returns to the caller.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Each page's key object is the ImageView itself, so isViewFromObject and destroyItem work on
     * the same instance that instantiateItem returns.
     */
    private static class ImageAdapter extends PagerAdapter {
        private final List<Image> imageUrls;
        private final AppCompatActivity activity;

        public ImageAdapter(List<Image> imageUrls, AppCompatActivity activity) {
            this.imageUrls = imageUrls;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the pager shows no pages.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity check works because instantiateItem returns the page view as its key.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView added in instantiateItem, so removing it undoes that
            // add.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(activity);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoader.getInstance().displayImage("" + Uri.fromFile(new File(imageUrls.get(position).path)), image, ImageLoadoptions.getUploadQupuOptions());
            container.addView(image);
            return image;
        }
    }
}
