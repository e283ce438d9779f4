/*
 * Binds each music-library category to a row that shows the category name above a horizontally
 * scrolling inner list of that category's library entries. Each time a row is bound, convert
 * builds a fresh horizontal layout manager and a new QupukulistAdapter, handing it the practice
 * flag given to the constructor and the course and student identifiers held here.
 */
package com.melveren.pianoclass_tearcher.activity.practice.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.QupukulistAdapter;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.GsongetMusicLibraryBoxBean;

public class AiQupukuAdapter extends CommonRecyclerAdapter<GsongetMusicLibraryBoxBean.ResultDataBean> {
    /**
     * Passed unchanged to every inner list adapter; this class does not branch on it itself.
     */
    int isAipractice;
    private String courseId;
    private String otherCourseId;
    private String studentId;
    /**
     * Held as an Activity so each inner horizontal layout manager can be built from it.
     */
    private final Activity context;

    public AiQupukuAdapter(Activity mContext, List datas, int layoutId, int isAipractice) {
        super(mContext, datas, layoutId);
        this.isAipractice = isAipractice;
        this.context =mContext;
    }
    @Override
    public void convert(ViewHolder holder, GsongetMusicLibraryBoxBean.ResultDataBean resultDataBean) {
        holder.setText(R.id.tv_title,resultDataBean.getCategoryName());
        RecyclerView recyclerView = holder.getView(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // A fixed size lets the inner list skip re-measuring itself when its items change, and
        // turning off nested scrolling keeps it out of nested scrolling with the list that holds
        // the rows.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // A new inner adapter is made on every bind, so a recycled row never keeps the previous
        // category's entries.
        QupukulistAdapter qupukulistAdapter = new QupukulistAdapter(mContext, resultDataBean.getLibraryList(),
                R.layout.item_fragment_qupu_list, isAipractice,courseId,otherCourseId,studentId);
        recyclerView.setAdapter(qupukulistAdapter);
    }
}
