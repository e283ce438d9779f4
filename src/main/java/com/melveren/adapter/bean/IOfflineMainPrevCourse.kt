/*
 * Course list entry that reports item type 12 and carries optional lists of previous music sheets
 * and marks.
 */
package com.melveren.adapter.bean

import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean

interface IOfflineMainPrevCourse : CourseMultiEntity {
    val prevMusicSheets: List<CourseMusicBox>?
    val prevMarks: List<MusicListBean>?
    override val itemType: Int
        get() = 12
}
