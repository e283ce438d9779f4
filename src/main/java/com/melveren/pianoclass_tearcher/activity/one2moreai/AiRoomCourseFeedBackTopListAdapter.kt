/*
 * Shows session students as a row of avatars and names and tracks one selected index. Tapping a
 * row makes it current, redraws all rows so only that one gets the main-color border and name, and
 * then passes its student to itemCLick. setAdapterData replaces the list, and a null argument
 * leaves the current list in place.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melveren.pianoclass_tearcher.R

import kotlinx.android.extensions.LayoutContainer

import ysgq.yuehyf.com.communication.entry.OtmStudentInfosBean
/**
 * These lookups run findViewById on every access. The !! throws if the inflated layout lacks the
 * id.
 */
private val View.course_feedback_head get() = findViewById<ysgq.yuehyf.com.customview.CircleImageView>(R.id.course_feedback_head)!!
private val View.course_feedback_name get() = findViewById<android.widget.TextView>(R.id.course_feedback_name)!!

/**
 * 多人房老师端点评顶部列表适配器
 */
class AiRoomCourseFeedBackTopListAdapter : RecyclerView.Adapter<AiRoomCourseFeedBackTopListAdapter.Holder>() {

    var data: MutableList<OtmStudentInfosBean> = mutableListOf()
    /**
     * Index of the highlighted row. It starts at 0 and setAdapterData does not reset it, so after
     * a shorter list is set it may match no row.
     */
    var currentPosition = 0

    /**
     * Called after the selection changes, with the tapped student.
     */
    var itemCLick:((OtmStudentInfosBean)->Unit)? = null

    fun setAdapterData(data: MutableList<OtmStudentInfosBean>?){
        if (data == null)
            return
        // The caller's list is stored by reference, so later changes to it show on the next
        // redraw.
        this.data =data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_ai_room_course_feed_back_student, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The listener captures the position at bind time. For example, tapping the third row sets
        // currentPosition to 2, redraws every row, then reports data[2].
        holder.itemView.setOnClickListener {
            currentPosition = position
            notifyDataSetChanged()
            itemCLick?.invoke(data[currentPosition])
        }
        holder.bindData(data[position], position, currentPosition)
    }

    override fun getItemCount(): Int = data.size


    class Holder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * A null bean returns early, so a recycled view keeps its previous image, name and colors.
         */
        fun bindData(data: OtmStudentInfosBean?, position: Int, currentPosition: Int){
            if (data == null)
                return
            Glide.with(containerView.context)
                .load(data.headPic)
                .into(containerView.course_feedback_head)
            containerView.course_feedback_name.text = data.studentName
            // Both branches use the same dp3 border width. Only the border color (maincolor vs
            // white) and the name color (maincolor vs gray_99) differ.
            if (position == currentPosition){
                (containerView.course_feedback_head).setBorderWidth(containerView.resources.getDimensionPixelSize(R.dimen.dp3))
                (containerView.course_feedback_head).setBorderColor(ContextCompat.getColor(containerView.context, R.color.maincolor))
                containerView.course_feedback_name.setTextColor(ContextCompat.getColor(containerView.context, R.color.maincolor))

            } else {
                (containerView.course_feedback_head).setBorderWidth(containerView.resources.getDimensionPixelSize(R.dimen.dp3))
                (containerView.course_feedback_head).setBorderColor(ContextCompat.getColor(containerView.context, R.color.white))
                containerView.course_feedback_name.setTextColor(ContextCompat.getColor(containerView.context, R.color.gray_99))
            }
        }
    }

}
