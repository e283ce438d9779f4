/*
 * Binds each category row of an outer list by filling a nested grid RecyclerView inside the row.
 * On every bind, it picks the column count from orientation and device type, sets a fresh grid
 * layout manager, and builds a new QupukulistAdapter over the item's music library using the
 * values stored by setMustInfo. When the item has recent entries, it inflates a vertical list of
 * them and puts it in front of the grid as a header through WrapRecyclerAdapter.
 */
package com.melveren.pianoclass_tearcher.view.category;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.practice.adapter.AiPracticeAdapter;
import com.melveren.pianoclass_tearcher.adapter.QupukulistAdapter;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;
import com.melveren.pianoclass_tearcher.ui.WrapRecyclerAdapter;
import com.melveren.pianoclass_tearcher.utils.PkgUtil;

import java.util.ArrayList;

public class QupuCategoryContentAdapter extends CommonRecyclerAdapter<QupuCategoryContentBean> {

    int isAipractice;
    private String otherCourseId,courseId,studentId,courseType;

    /**
     * Stores the values that convert passes to every new QupukulistAdapter, so call it before rows
     * are bound; until then isAipractice is 0 and the strings are null, and later calls only
     * affect rows bound afterwards.
     */
    public void setMustInfo(int isAipractice, String courseId,String otherCourseId,String studentId,String courseType) {
        this.isAipractice = isAipractice;
        this.courseId = courseId;
        this.otherCourseId = otherCourseId;
        this.studentId = studentId;
        this.courseType = courseType;
    }

    public QupuCategoryContentAdapter(Context context) {
        // Starts with an empty list; each row uses the item_fragment_qupu1 layout.
        super(context, new ArrayList<QupuCategoryContentBean>(), R.layout.item_fragment_qupu1);

    }

    @Override
    public void convert(ViewHolder holder, QupuCategoryContentBean item) {
        RecyclerView recyclerView = holder.getView(R.id.rv_content);
        // A row layout without rv_content is left unbound.
        if (recyclerView == null){
            return;
        }
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }

        // Grid columns: 5 in landscape, 4 on a portrait pad, otherwise 2
        int orientation = mContext.getResources().getConfiguration().orientation;
        int col;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            col = 5;
        } else {
            col = 2;
            // Only non-landscape orientations reach here, so a pad in portrait gets 4 columns
            // while a phone in portrait gets 2.
            if(PkgUtil.isPad(mContext)&&orientation== Configuration.ORIENTATION_PORTRAIT){
                col = 4;
            }
        }
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, col));
        recyclerView.setHasFixedSize(false);
        // Nested scrolling is off so the inner grid moves with the outer list instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new QupuCategoryItemDecoration());
        // When both lists are null or empty, the adapter is cleared, so a recycled row shows
        // nothing from its earlier bind.
        if (item.getRecent() == null || item.getRecent().size() <= 0) {
            if (item.getMusicLibrary() != null && item.getMusicLibrary().size() > 0) {
                QupukulistAdapter adapter = new QupukulistAdapter(mContext, item.getMusicLibrary(), R.layout.item_fragment_qupu_list,isAipractice,courseId,otherCourseId,studentId);
                adapter.setType(courseType);
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setAdapter(null);
            }
        } else {
            // The library adapter is built here too, so the grid still follows the recent-practice
            // header.
            QupukulistAdapter adapter = new QupukulistAdapter(mContext, item.getMusicLibrary(), R.layout.item_fragment_qupu_list,isAipractice,courseId,otherCourseId,studentId);
            adapter.setType(courseType);
            // With a null parent, the inflater does not apply the layout params from the header
            // layout's root.
            View recentView = LayoutInflater.from(mContext).inflate(R.layout.view_recent_list, null);
            RecyclerView rvRecent = recentView.findViewById(R.id.rv_recent_practice);
            rvRecent.setLayoutManager(new LinearLayoutManager(mContext));
            rvRecent.setNestedScrollingEnabled(false);
            rvRecent.setAdapter(new AiPracticeAdapter(mContext, item.getRecent(), R.layout.item_ai_practice));
            WrapRecyclerAdapter wrapRecyclerAdapter = new WrapRecyclerAdapter(adapter);
            wrapRecyclerAdapter.addHeaderView(recentView);
            recyclerView.setAdapter(wrapRecyclerAdapter);
            // Runs after the wrapper is attached to the recycler view whose grid layout manager
            // was set above.
            wrapRecyclerAdapter.adjustSpanSize(recyclerView);
        }
    }
}
