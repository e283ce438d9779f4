/*
 * Fills header rows for a course list, writing each entry's name and number as text; the list
 * starts empty until entries are supplied through the CommonRecyclerAdapter base.
 */
package com.melveren.pianoclass_tearcher.adapter

import android.content.Context
import android.widget.TextView

import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter
import com.melveren.pianoclass_tearcher.ui.ViewHolder

import ysgq.yuehyf.com.communication.bean.GsonTeacherCourseInfoBean

class CourseTimeHeaderAdapter(context: Context) : CommonRecyclerAdapter<GsonTeacherCourseInfoBean.CourseList>(context, ArrayList(), R.layout.item_course_time_header) {

    override fun convert(holder: ViewHolder?, item: GsonTeacherCourseInfoBean.CourseList?) {
        if (holder != null && item != null) {
            holder.getView<TextView>(R.id.tv_name)?.setText(item.name)
            // The number is turned into a string first, because an Int passed to setText would be
            // read as a string resource id.
            holder.getView<TextView>(R.id.tv_num)?.setText(item.number.toString())
        }

    }
}
