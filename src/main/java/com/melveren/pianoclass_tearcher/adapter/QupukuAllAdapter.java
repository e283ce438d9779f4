/*
 * Shows each music-library category as a row with its name and a horizontally scrolling list of
 * that category's entries. The inner list also receives a course type. The course and student
 * identifiers are fixed at construction. The course type can be changed later through
 * setCourseType and is read each time a row is bound.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.GsongetMusicLibraryBoxBean;

public class QupukuAllAdapter extends CommonRecyclerAdapter<GsongetMusicLibraryBoxBean.ResultDataBean> {
    int isAipractice;
    private final String courseId;
    private final String otherCourseId;
    private final String studentId;
    private String courseType;

    public QupukuAllAdapter(Context mContext, List datas, int layoutId, String courseId, String otherCourseId, String studentId) {
        super(mContext, datas, layoutId);
        this.courseId=courseId;
        this.otherCourseId=otherCourseId;
        this.studentId=studentId;
    }

    /**
     * Affects only rows bound after this call, because convert reads the value at bind time. Rows
     * already on screen keep the earlier type until they are rebound, and rows bound before any
     * call pass null.
     */
    public void setCourseType(String courseType){
        this.courseType=courseType;
    }

    @Override
    public void convert(ViewHolder holder, GsongetMusicLibraryBoxBean.ResultDataBean resultDataBean) {
        holder.setText(R.id.tv_title,resultDataBean.getCategoryName());
        RecyclerView recyclerView = holder.getView(R.id.list);
        // No fixed-size or nested-scrolling settings are applied here, so the inner list keeps
        // RecyclerView's defaults for both.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        QupukulistAdapter qupukulistAdapter = new QupukulistAdapter(mContext, resultDataBean.getLibraryList(),
                R.layout.item_fragment_qupu_list, isAipractice,courseId,otherCourseId,studentId);
        // The type is set after construction, so each inner adapter gets whatever value courseType
        // holds when its row is bound.
        qupukulistAdapter.setType(courseType);
        recyclerView.setAdapter(qupukulistAdapter);
    }
}
