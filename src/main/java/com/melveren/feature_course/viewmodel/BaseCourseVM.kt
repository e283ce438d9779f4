package com.melveren.feature_course.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.commonlib.base.BaseViewModel
import ysgq.yuehyf.com.communication.entry.CourseMusicBox

/**
 * Course pages keep the lesson's sheet music here; the page's sheet music list follows
 * ldRefreshSheetMusic.
 */
open class BaseCourseVM : BaseViewModel() {
    private val _ldRefreshSheetMusic = MutableLiveData<List<CourseMusicBox>>()
    val ldRefreshSheetMusic: LiveData<List<CourseMusicBox>> = _ldRefreshSheetMusic

    fun setSheetMusic(list: List<CourseMusicBox>) {
        _ldRefreshSheetMusic.value = list
    }
}
