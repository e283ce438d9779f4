/*
 * Builds tab and page data for a category screen and keeps a title list and a swipeable page view
 * in step. convertData turns recent-practice and music-library responses into a wrapper of
 * parallel title and content lists, and puts a recent tab first when there is recent data. A
 * helper instance owns both adapters: tapping a title moves the pager, and a page change marks the
 * matching title, each converting positions through mOffset. notifyDataChanged loads a wrapper
 * into both adapters, and setMustInfo forwards course details to the page adapter.
 */
package com.melveren.pianoclass_tearcher.view.category

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ysgq.yuehyf.com.communication.GlobleStaticString
import ysgq.yuehyf.com.communication.bean.GsongetMusicLibraryBoxBean
import ysgq.yuehyf.com.communication.entry.practice.RecentPracticeBean

class QupuCategoryHelper {


    companion object {
        @JvmStatic
        fun convertData(
            recent: RecentPracticeBean? = null,
            musicLibrary: GsongetMusicLibraryBoxBean? = null
        ): QupuCategoryWrapper {
            val wrapper = QupuCategoryWrapper()
            val mTitle = mutableListOf<QupuCategoryTitleBean>()
            val mContent = mutableListOf<QupuCategoryContentBean>()
            var mRecent: QupuCategoryContentBean? = null

            // The recent tab exists only when resultData has at least one entry, and it starts
            // selected.
            if (recent != null && (recent.resultData?.size ?: 0) > 0) {
                //最近练习
                val title = QupuCategoryTitleBean(GlobleStaticString.recent_practice, true)
                mRecent = QupuCategoryContentBean()
                if ((recent.resultData?.size ?: 0) > 0) {
                    mRecent.recent = recent.resultData
                } else {
                    title.isSelected = true
                }
                mTitle.add(title)
                mContent.add(mRecent)
            }
            // A null library or a null resultData adds no category tabs.
            musicLibrary?.resultData?.forEachIndexed { index, libraryBean ->
                val contentBean = QupuCategoryContentBean()
                val titleBean = QupuCategoryTitleBean()
                // The first category's list is also put on the recent page. With 3 recent items
                // and categories A and B, the titles are recent, A, B, and page 0 holds the recent
                // items plus A's list.
                if (index == 0 && mRecent != null) {
                    mRecent.musicLibrary = libraryBean.libraryList
                }
                // Without a recent tab, the first category tab starts selected.
                if (index == 0 && mRecent == null) {
                    titleBean.isSelected = true
                }
                titleBean.categoryName = libraryBean.categoryName
                contentBean.musicLibrary = libraryBean.libraryList
                mTitle.add(titleBean)
                mContent.add(contentBean)
            }
            wrapper.title = mTitle
            wrapper.content = mContent
            return wrapper
        }

    }

    var mcontext: Context?
    val titleView: RecyclerView
    val contentView: ViewPager2

    private var mTitleAdapter: QupuCategoryTitleAdapter? = null
    private var mContentAdapter: QupuCategoryContentAdapter? = null
    /**
     * Gap between title index and page index for indexes above 0, loaded from the wrapper's offset
     * in notifyDataChanged.
     */
    private var mOffset = 0

    constructor(
        context: Context,
        titleView: RecyclerView,
        contentView: ViewPager2
    ) {
        mcontext = context
        this.titleView = titleView

        this.titleView.layoutManager = LinearLayoutManager(context)
        mTitleAdapter = QupuCategoryTitleAdapter(
            context,
        ) { position: Int ->
            var target = position
            // 点击偏移
            if (position > 0 && mOffset > 0) {
                target = position - mOffset
            }
            contentView.currentItem = target
        }
        this.titleView.adapter = mTitleAdapter
        this.contentView = contentView

        mContentAdapter = QupuCategoryContentAdapter(context)
        this.contentView.adapter = mContentAdapter

        this.contentView.isNestedScrollingEnabled = true
        // 设置2 预加载
        contentView.offscreenPageLimit = 2

        contentView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                var target = position
                // 页面位置加上偏移得到标题位置
                if (position > 0) {
                    target = position + mOffset
                }
                mTitleAdapter?.setSelectedItem(target)
            }
        })
    }

    fun setMustInfo(
        aipractice: Int?,
        courseId: String?,
        otherCourseId: String?,
        studentId: String?,
        courseType: String?
    ) {
        // A null aipractice is passed on as 0.
        mContentAdapter?.setMustInfo(
            aipractice ?: 0,
            courseId,
            otherCourseId,
            studentId,
            courseType
        )
    }

    fun notifyDataChanged(data: QupuCategoryWrapper) {
        mOffset = data.offset
        mTitleAdapter?.setmData(data.title)
        mContentAdapter?.setmData(data.content)
        contentView.currentItem = 0
    }
}
