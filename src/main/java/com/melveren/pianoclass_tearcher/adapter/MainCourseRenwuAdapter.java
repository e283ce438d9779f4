/*
 * Fills each row with an EduCourseDetail2VoSub item's getPertainCourseName and course time, with
 * no click handling.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.EduCourseDetail2VoSub;

public class MainCourseRenwuAdapter extends CommonRecyclerAdapter<EduCourseDetail2VoSub> {

    public MainCourseRenwuAdapter(Context mContext, List<EduCourseDetail2VoSub> mData, int itemLayoutId) {
        super(mContext, mData, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, EduCourseDetail2VoSub subBean) {
        // Both values are set as given, with no formatting or empty check.
        holder.setText(R.id.tv_type, subBean.getPertainCourseName());
        holder.setText(R.id.tv_time, subBean.getCourseTime());
    }
}
