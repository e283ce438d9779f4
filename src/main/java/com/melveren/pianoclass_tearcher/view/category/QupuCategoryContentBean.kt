/*
 * Holds one content page's data: an optional recent-practice list and an optional library list.
 */
package com.melveren.pianoclass_tearcher.view.category

import ysgq.yuehyf.com.communication.entry.LibraryListBean
import ysgq.yuehyf.com.communication.entry.practice.RecentPracticeBean

class QupuCategoryContentBean {
    var recent: List<RecentPracticeBean.ResultDataBean>? = null
    var musicLibrary: List<LibraryListBean>? = null
}
