/*
 * Binds each student of a one-to-many class into a list row showing a video surface, the student's
 * name and head picture, with styling that follows the online state. initSurfaces, called from the
 * constructor, creates one QNSurfaceView per student user id, and convert looks it up and moves it
 * into the row's FrameLayout. Because the map holds one surface per id, the same surface follows
 * its student across recycled rows. An offline student has the head picture greyed, the surface
 * hidden, and the hand and noMidiTime flags reset on the bean.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.bean.OneTMoreStuEntry;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ysgq.yuehyf.com.communication.entry.OtmStudentInfosBean;

/**
 * @Title StudentStageAdapter
 * @ Description 1对多学生的画面
 */
public class StudentStageAdapter extends CommonRecyclerAdapter<OneTMoreStuEntry> {

    /**
     * Keyed by student user id and read by getSurfaceView and convert. A duplicate id keeps only
     * the surface created last.
     */
    public Map<String, QNSurfaceView> surfaceViewMap = new HashMap<>();

    private final List<OtmStudentInfosBean> handList = new ArrayList<>();

    private final int width;

    public StudentStageAdapter(Context context, List<OneTMoreStuEntry> dataList, int layoutId, int width) {
        super(context, dataList, layoutId);
        initSurfaces(context, dataList);
        this.width = width;
    }

    /**
     * Clearing first means a second call drops the surfaces of students who are not in the new
     * list, and builds fresh ones for every entry.
     */
    public void initSurfaces(Context context, List<OneTMoreStuEntry> dataList) {
        surfaceViewMap.clear();
        for (OneTMoreStuEntry student : dataList) {
            QNSurfaceView surfaceView = new QNSurfaceView(context);
            // MATCH_PARENT lets the surface fill the row's FrameLayout holder.
            surfaceView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            surfaceViewMap.put(student.getStudentUserId(), surfaceView);
        }
    }

    /**
     * Returns null for an id that initSurfaces never received.
     */
    public QNSurfaceView getSurfaceView(String userId){
        return surfaceViewMap.get(userId);
    }

 public void addHandBean(OtmStudentInfosBean studentInfosBean) {
        handList.add(studentInfosBean);
    }

    public void removeHandBean(OtmStudentInfosBean studentInfosBean) {
        handList.remove(studentInfosBean);
    }

    @Override
    public void convert(ViewHolder holder, OneTMoreStuEntry bean) {

        FrameLayout surface_holder = (FrameLayout) holder.getView(R.id.surface_holder);
        SurfaceView surfaceView = surfaceViewMap.get(bean.getStudentUserId());
        if (surfaceView != null) {
            // A View can have only one parent, so addView would throw IllegalStateException if the
            // surface were still attached elsewhere, such as in another recycled row. The old
            // parent is cast to FrameLayout, so that must be its type.
            surface_holder.removeAllViews();
            FrameLayout oldParent = (FrameLayout) surfaceView.getParent();
            if (oldParent != null) {
                oldParent.removeAllViews();
            }
            surface_holder.addView(surfaceView);
        }

        holder.setText(R.id.tv_name, bean.getStudentName());

        holder.setImageByUrl(R.id.iv_head, new ViewHolder.HolderImageLoader(bean.getHeadPic()) {
            @Override
            public void displayImage(Context context, ImageView imageView, String url) {
                ImageLoader.getInstance().displayImage(url, imageView);
            }
        });

        // Clearing the filter undoes the grey left on this recycled row by an offline student
        // bound to it earlier.
        if (bean.isOnline()) {
            ((ImageView) holder.getView(R.id.iv_head)).setColorFilter(null);
            if (surfaceView != null) {
                surfaceView.setVisibility(View.VISIBLE);
            }
            if (bean.getNoMidiTime() == 1) {
            } else if (bean.getNoMidiTime() == 2) {
            }
        } else {
            // The flags are written to the bean itself, so the reset stays in the data list after
            // the bind.
            bean.setHand(false);
            bean.setNoMidiTime(0);
            // 离线时头像置灰
            float saturation = 0;
            ColorMatrix cm = new ColorMatrix();
            // A saturation of 0 makes the head picture greyscale.
            cm.setSaturation(saturation);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
            ((ImageView) holder.getView(R.id.iv_head)).setColorFilter(colorFilter);
            if (surfaceView != null) {
                // GONE rather than INVISIBLE, so the surface takes no space in the holder.
                surfaceView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void convert(ViewHolder holder, int position) {
        super.convert(holder, position);
    }
}
