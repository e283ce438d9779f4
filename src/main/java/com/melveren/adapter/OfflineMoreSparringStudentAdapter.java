/*
 * currentPos is an index into the data list, with header rows left out. setNewInstance resets the
 * selection to the first student and reports that student. convert highlights the row at
 * currentPos. A tap on another row moves currentPos, redraws all rows and reports the newly chosen
 * student.
 */
package com.melveren.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.commonlib.utils.GlideUtil;
import com.melveren.feature_course.R;
import com.melveren.feature_course.http.bean.MoreSparringStudent;

import java.util.List;

/**
 * Students of a 1V多 sparring course in a row; one is selected (the first after a new list), a tap
 * selects another and reports it.
 */
public class OfflineMoreSparringStudentAdapter extends BaseQuickAdapter<MoreSparringStudent, BaseViewHolder> {
    /**
     * Called with the student who has just become selected.
     */
    public interface OnSelectListener {
        void onSelect(MoreSparringStudent student);
    }

    private final OnSelectListener mListener;
    /**
     * Starts at 0, so the first row is selected from the start.
     */
    private int currentPos;

    public OfflineMoreSparringStudentAdapter(OnSelectListener listener) {
        super(R.layout.item_student_more);
        mListener = listener;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    /** User id of the selected student, "" when the list is empty. */
    public String getSelectId() {
        // The range check covers an empty list: currentPos 0 with no data gives "". A null user id
        // also becomes "".
        if (currentPos < 0 || currentPos >= getData().size()) return "";
        String id = getData().get(currentPos).getStudentUserId();
        return id == null ? "" : id;
    }

    @Override
    public void setNewInstance(List<MoreSparringStudent> list) {
        // Reset before super refreshes the rows, so the new list is drawn with its first student
        // highlighted.
        currentPos = 0;
        super.setNewInstance(list);
        // A null or empty list reports nothing.
        if (mListener != null && list != null && !list.isEmpty()) mListener.onSelect(list.get(0));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MoreSparringStudent item) {
        // getLayoutPosition counts header rows, so they are subtracted to get the data index.
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        holder.setText(R.id.tv_name, item.getStudentName());
        GlideUtil.INSTANCE.displayImage(getContext(), holder.<ImageView>getView(R.id.iv_head),
                item.getStudentHeaderPic(), GlideUtil.getHeadOpt());
        holder.setVisible(R.id.iv_hand, position == currentPos);
        holder.itemView.setSelected(position == currentPos);
        holder.itemView.setOnClickListener(v -> {
            // Recomputed at tap time, because the holder may have been rebound to another row
            // since convert ran.
            int pos = holder.getLayoutPosition() - getHeaderLayoutCount();
            // A tap on the row that is already selected does nothing and reports nothing.
            if (pos < 0 || pos >= getData().size() || pos == currentPos) return;
            currentPos = pos;
            // A full refresh redraws both the old and the new highlighted row.
            notifyDataSetChanged();
            if (mListener != null) mListener.onSelect(getData().get(pos));
        });
    }
}
