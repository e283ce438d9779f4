/*
 * Holds a category name, a selection flag and two optional lists of library and recent-practice
 * entries; both lists stay null until they are assigned.
 */
package com.melveren.pianoclass_tearcher.bean

import ysgq.yuehyf.com.communication.entry.LibraryListBean
import ysgq.yuehyf.com.communication.entry.practice.RecentPracticeBean

class QupuCategoryWrapper(
        var categoryName: String = "",
        var isSelected: Boolean = false
        ) {
    var musicLibrary: List<LibraryListBean>? = null
    var recent: List<RecentPracticeBean.ResultDataBean>? = null
}
