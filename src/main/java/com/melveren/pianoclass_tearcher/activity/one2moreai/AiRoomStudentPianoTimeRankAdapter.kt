/*
 * Shows a grouped ranking of student practice time: each group has a title header, followed by one
 * row per student with a progress bar, a minutes label, an avatar and a reward count. No group has
 * a footer. Counts come from mGroups, and a null mGroups gives zero groups, while the bind methods
 * dereference it with !!. maxDuration is shared by all rows as the progress bar maximum, so with
 * maxDuration 60 a duration of 30 fills half the bar.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.nostra13.universalimageloader.core.ImageLoader
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.bean.GroupEntity
import com.melveren.pianoclass_tearcher.ui.GroupedRecyclerViewAdapter
import com.melveren.pianoclass_tearcher.ui.ViewHolder
import ysgq.yuehyf.com.communication.bean.TeacherPracticeTimeVO.TeacherPracticeTimeStudentSortVO

class AiRoomStudentPianoTimeRankAdapter(
    context: Context,
    groups: ArrayList<GroupEntity<TeacherPracticeTimeStudentSortVO>>?
) : GroupedRecyclerViewAdapter(context) {
    var mGroups: ArrayList<GroupEntity<TeacherPracticeTimeStudentSortVO>>? = groups


    /**
     * Upper bound for every row's progress bar; it stays 0 until the caller sets it before
     * binding.
     */
    var maxDuration = 0

    override fun getGroupCount() = mGroups?.size ?: 0

    /**
     * A null children list counts as zero rows.
     */
    override fun getChildrenCount(groupPosition: Int) = mGroups!![groupPosition].children?.size ?: 0

    override fun hasHeader(groupPosition: Int) = true

    override fun hasFooter(groupPosition: Int) = false

    override fun onBindHeaderViewHolder(holder: ViewHolder, groupPosition: Int) {
        holder.setText(R.id.tv_title, mGroups!![groupPosition].header)
    }

    override fun onBindFooterViewHolder(holder: ViewHolder, groupPosition: Int) {
    }

    override fun onBindChildViewHolder(holder: ViewHolder, groupPosition: Int, childPosition: Int) {
        val item = mGroups!![groupPosition].children[childPosition]
        holder.setText(R.id.tv_stu_name, item.studentName)
        val pb = holder.getView<ProgressBar>(R.id.pb_stu_time)
        pb.max = maxDuration
        pb.progress = item.duration
        val timeStr =
            SpannableString(item.duration.toString() + mContext.getString(R.string.min1))
        // The 10dp span covers only the last two characters of the combined text, so it matches
        // the unit suffix exactly only when the min1 string is two characters long.
        timeStr.setSpan(AbsoluteSizeSpan(10, true), timeStr.length - 2, timeStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.tv_stu_piano_time, timeStr)
        val headPic = item.headPic
        holder.setImageByUrl(R.id.iv_stu_head, object : ViewHolder.HolderImageLoader(headPic) {
            override fun displayImage(context: Context,
                                      imageView: ImageView,
                                      imagePath: String) {
                ImageLoader.getInstance().displayImage(imagePath, imageView)
            }
        })
        holder.setImageResource(R.id.iv_stu_star, R.mipmap.ic_star)
        //根据 color 设置时长文字颜色
       when (item.color) {
            0 -> holder.setTextColor(R.id.tv_stu_piano_time, Color.parseColor("#FF453D"))
            1 -> holder.setTextColor(R.id.tv_stu_piano_time, Color.parseColor("#00B87B"))
            else -> holder.setTextColor(R.id.tv_stu_piano_time, ContextCompat.getColor(mContext, R.color.gray_3b))
        }

        holder.setText(R.id.tv_stu_star_num, "x" + item.rewardAmount)

    }

    override fun getHeaderLayout(viewType: Int) = R.layout.item_ai_title

    /**
     * Returns 0 because hasFooter is false for every group, so no footer view is ever created.
     */
    override fun getFooterLayout(viewType: Int) = 0

    override fun getChildLayout(viewType: Int) = R.layout.item_ai_data_rank
}
