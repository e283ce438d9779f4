/*
 * Builds the three click handlers that the lesson's SheetMusicAdapter list uses on the offline
 * lesson page: open the teaching score page at a box, open practice for a single box, and ask
 * before deleting a box. Each handler returns a lambda that takes the adapter's whole list and the
 * clicked index, which matches the shape of setOnItemClicked and setOnItemDelet. Each lambda reads
 * the course id from the activity's view model at click time, not when the handler is built.
 */
package com.melveren.feature_course.activity.offline

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlib.router.jump
import com.example.commonlib.utils.DialogUtils
import com.melveren.feature_course.R
import com.melveren.feature_course.adapter.SheetMusicAdapter
import java.io.Serializable
import ysgq.yuehyf.com.communication.entry.CourseMusicBox

/**
 * This lesson's sheet music opens the teaching score page at the clicked box.
 */
internal fun SheetMusicAdapter.newCourseItemClick(activity: OfflineOneMainActivity): (List<CourseMusicBox>, Int) -> Unit =
    { boxes, position ->
        val bundle = Bundle()
        bundle.putString("courseId", activity.viewModel.courseId)
        bundle.putInt("position", position)
        bundle.putSerializable("data", ArrayList(boxes) as Serializable)
        bundle.putInt("toolTag", 3)
        bundle.putBoolean("isPiano", isPiano)
        bundle.putString("type", "10")
        jump("/app/MainCourseQupuActivity", bundle)
    }

/**
 * The previous lesson's sheet music is practised again.
 */
internal fun SheetMusicAdapter.reviewItemClick(activity: OfflineOneMainActivity): (List<CourseMusicBox>, Int) -> Unit =
    { boxes, position ->
        val box = boxes[position]
        val bundle = Bundle()
        bundle.putString("id", box.musicId)
        bundle.putString("name", box.eduCourseMusicName)
        bundle.putString("musiclibraryId", box.eduCourseMusicId)
        bundle.putString("courseId", activity.viewModel.courseId)
        jump("/app/PracticePianoActivity", bundle)
    }

/**
 * Removes a box from this lesson after the teacher confirms.
 */
internal fun newCourseItemDelete(list: RecyclerView, activity: OfflineOneMainActivity): (List<CourseMusicBox>, Int) -> Unit =
    { boxes, position ->
        val dialogUtils = DialogUtils(list.context)
        dialogUtils.initDialog(activity.getString(R.string.sure_delete_qupu))
        dialogUtils.setCallBack(object : DialogUtils.Callback {
            // Confirming hands the box at the clicked index to the view model's delCourseQupu.
            // Nothing is removed from the adapter here.
            override fun confim() {
                activity.viewModel.delCourseQupu(boxes[position])
            }

            // Cancelling leaves the list as it is.
            override fun cancle() {
            }
        })
    }
