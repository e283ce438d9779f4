/*
 * One flag, isPiano, is shared by every row. setPiano redraws all rows so the two piano-play views
 * appear or hide together. Each row also shows the leave tag only for students marked as on leave.
 */
package com.melveren.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.commonlib.utils.GlideUtil;
import com.melveren.feature_course.R;

import ysgq.yuehyf.com.communication.entry.NOtmStudentInfosBean;

/**
 * Students of an online 1V多 course before class: head, name and leave state; the piano-play
 * marks show only for piano courses.
 */
public class OnlineMorePreStudentAdapter extends BaseQuickAdapter<NOtmStudentInfosBean, BaseViewHolder> {
    /**
     * Defaults to true, so the piano marks show until setPiano(false) is called.
     */
    private boolean isPiano = true;

    public OnlineMorePreStudentAdapter() {
        super(R.layout.item_student);
    }

    public void setPiano(boolean piano) {
        isPiano = piano;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NOtmStudentInfosBean item) {
        holder.setText(R.id.tv_name, item.getStudentName());
        GlideUtil.INSTANCE.displayImage(getContext(), holder.<ImageView>getView(R.id.iv_head),
                item.getHeadPic(), GlideUtil.getHeadOpt());
        // The leave tag shows only when getStudentIsLeave() is 1; any other value hides it.
        holder.setGone(R.id.tv_qingjia, item.getStudentIsLeave() != 1);
        // Both the icon and the label follow the same flag.
        holder.getView(R.id.iv_piano_play).setVisibility(isPiano ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_piano_play).setVisibility(isPiano ? View.VISIBLE : View.GONE);
    }
}
