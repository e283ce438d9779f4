/*
 * Wires an IncludeMainCourseReviewBinding to two horizontal lists and a voice player. The init
 * block gives listCourse the sheet music adapter and recyclerView the mark adapter, and makes
 * ivPlay call playComment. inflater sets the binding's bean and replaces both adapters' lists.
 * setPiano and setIstyk pass options on to the adapter and to the binding's iszsk. The player is
 * kept in mPlayer, and a click while it is set releases it rather than starting another.
 */
package com.melveren.feature_course.databinding

import android.media.MediaPlayer
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlib.router.jump
import com.melveren.adapter.ClassMarkRvAdapter
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration
import com.melveren.feature_course.adapter.SheetMusicAdapter
import com.melveren.feature_course.http.bean.GsonMainCourseReviewBean

/**
 * Fills include_main_course_review with the main course a sparring lesson follows: its comment
 * (with the voice comment played on click), its marks and its sheet music, which open for practice.
 */
class MainCourseReviewInflater(val binding: IncludeMainCourseReviewBinding) {
    /**
     * Each item click opens /app/PracticePianoActivity with the item's ids and name and the
     * isPiano value in scope.
     */
    private val mSheetMusicAdapter = SheetMusicAdapter {
        setOnItemClick {
            val bundle = Bundle()
            bundle.putString("id", it.musicId)
            bundle.putString("name", it.eduCourseMusicName)
            bundle.putString("musiclibraryId", it.eduCourseMusicId)
            bundle.putBoolean("isPiano", isPiano)
            jump("/app/PracticePianoActivity", bundle)
        }
    }
    private val mMarkAdapter = ClassMarkRvAdapter()
    /**
     * Non-null only while a comment is preparing or playing. A click while it is set stops
     * playback instead of starting anew.
     */
    private var mPlayer: MediaPlayer? = null

    init {
        binding.listCourse.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // 10 is the spacing passed to SpaceItemDecoration between items.
            addItemDecoration(SpaceItemDecoration(10))
            adapter = mSheetMusicAdapter
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(10))
            adapter = mMarkAdapter
        }
        binding.ivPlay.setOnClickListener { playComment() }
    }

    fun setPiano(piano: Boolean) {
        mSheetMusicAdapter.setPiano(piano)
    }

    /** 体验课 have no main course sheet music to show. */
    fun setIstyk(istyk: Boolean) {
        // Inverts the flag: istyk true sets iszsk false, which hides listCourse through the
        // binding.
        binding.iszsk = !istyk
    }

    fun inflater(bean: GsonMainCourseReviewBean) {
        binding.mainCourseReview = bean
        // toMutableList copies each list, so later changes to the bean's lists do not reach the
        // adapters. A null list is passed on as null.
        mSheetMusicAdapter.setNewInstance(bean.courseMusicList?.toMutableList())
        mMarkAdapter.setNewInstance(bean.courseFileList?.toMutableList())
    }

    private fun playComment() {
        // Second click while playing: release the player and return, so clicks alternate between
        // stop and play.
        mPlayer?.let {
            it.release()
            mPlayer = null
            return
        }
        // Reads the path from the bound bean, so inflater must have run first. Before that the
        // path is null and nothing plays.
        val path = binding.mainCourseReview?.audioPath
        if (path.isNullOrEmpty()) {
            return
        }
        mPlayer = MediaPlayer().apply {
            setDataSource(path)
            // start waits until prepareAsync finishes, so preparation does not block the calling
            // thread.
            setOnPreparedListener { it.start() }
            // Releasing at the end clears mPlayer, so the next click plays again from the start.
            setOnCompletionListener {
                it.release()
                mPlayer = null
            }
            prepareAsync()
        }
    }
}
