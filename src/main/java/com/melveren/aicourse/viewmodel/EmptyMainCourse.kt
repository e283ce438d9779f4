/*
 * Implements IOfflineMainNewCourse where both the new marks and the new music sheets always read
 * as null, so it holds no course content.
 */
package com.melveren.aicourse.viewmodel

import com.melveren.adapter.bean.IOfflineMainNewCourse
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean

internal class EmptyMainCourse : IOfflineMainNewCourse {
    override val newMarks: List<MusicListBean>?
        get() = null

    override val newMusicSheets: List<CourseMusicBox>?
        get() = null
}
