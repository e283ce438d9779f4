/*
 * Compound view that inflates a ViewPager for lesson videos plus a page-count text, and sizes the
 * pager to a 16:9 box from the screen width at construction time. Callers supply the PagerAdapter
 * and update the text through the getter.
 */
package com.melveren.pianoclass_tearcher.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_tearcher.R;

import ysgq.yuehyf.com.androidframework.ScreenUtil;

public class LessonsVideoView2 extends RelativeLayout implements LessonsView{
    private final LayoutInflater mLayoutInflater;
    private final View view;
    private ViewPager mViewPager;

    public TextView getTvPages() {
        return tvPages;
    }

    private TextView tvPages;

    public LessonsVideoView2(Context context) {
        this(context,null);
    }

    public LessonsVideoView2(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LessonsVideoView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.layout_lessons_video2,this);
        initView();
    }

    private void initView() {
        mViewPager = findViewById(R.id.vp_video);
        // The width is the screen width minus the size70 dimension, and the height keeps 16:9
        // using integer division. For example, 940 px wide gives 940*9/16 = 528, because 528.75 is
        // truncated.
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        int width = screenWidth - getResources().getDimensionPixelOffset(R.dimen.size70);
        int height9 = width * 9 /16;
        ScreenUtil.setWH(mViewPager,width,height9);
        tvPages = findViewById(R.id.tv_pages);
    }

    /**
     * The pager already exists here, since initView runs in the constructor.
     */
    public void setAdapter(PagerAdapter adapter){
        mViewPager.setAdapter(adapter);
    }
}
