/*
 * Binds each EduCourseStudentVoBean to a row showing the student name, the start time and the
 * course name, all taken straight from the bean's getters.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.EduCourseStudentVoBean;

public class CourseTimeAdapter extends CommonRecyclerAdapter<EduCourseStudentVoBean> {
    public CourseTimeAdapter(Context context, List mData, int mLayoutId) {
        super(context, mData, mLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, EduCourseStudentVoBean bean) {
        if(!TextUtils.isEmpty(bean.getStudentName())){
            holder.setText(R.id.tv_student,bean.getStudentName());
        }else{
            holder.setText(R.id.tv_student,bean.getStudentName());
        }
        // The start time is shown exactly as the bean holds it, with no date formatting.
        holder.setText(R.id.tv_course_time, bean.getStartTime());
        TextView tv_course_type = (TextView) holder.getView(R.id.tv_course_type);
        tv_course_type.setText(bean.getPertainCourseName());
    }
}
