/*
 * Course list entry that reports item type 13 and carries optional lists of new music sheets and
 * marks.
 */
package com.melveren.adapter.bean

import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean

interface IOfflineMainNewCourse:CourseMultiEntity {
    val newMusicSheets: List<CourseMusicBox>?
    val newMarks: List<MusicListBean>?
    override val itemType: Int
        get() = 13
}
