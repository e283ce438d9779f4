/*
 * Implements IOfflineMainPrevCourse where both the previous marks and the previous music sheets
 * always read as null, so it holds no course content.
 */
package com.melveren.aicourse.viewmodel

import com.melveren.adapter.bean.IOfflineMainPrevCourse
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean

internal class EmptyPrevCourse : IOfflineMainPrevCourse {
    override val prevMarks: List<MusicListBean>?
        get() = null

    override val prevMusicSheets: List<CourseMusicBox>?
        get() = null
}
