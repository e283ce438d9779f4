/*
 * Shows a selectable list of practice pieces loaded from one of three remote sources, chosen by a
 * type argument. newInstance packs the type, id, selected piece id and course id into arguments,
 * and onViewCreated reads them, builds the adapter and then starts the request. Each request runs
 * on the io scheduler, returns to the main thread, and switches the progress layout to content,
 * empty or error, while disposables collects the subscriptions until onDestroyView. The selected
 * id in mSelectMusicId is shared by the click listener, notifyDataChanged and scrollToSelect,
 * which scrolls the matching row to half the list's height after a delay.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.commonlib.toRxJava
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.practice.adapter.AiPracticeAdapter
import com.melveren.pianoclass_tearcher.base.BaseFragment
import com.melveren.pianoclass_tearcher.databinding.FragmentSwitchContentBinding
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ysgq.yuehyf.com.communication.entry.practice.RecentPracticeBean
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class SwitchContentFragment : BaseFragment() {
    private lateinit var binding: FragmentSwitchContentBinding

    /**
     * Picks the branch in request; a value other than the three constants matches no branch, so
     * the progress indicator set in initView stays shown.
     */
    private var type: Int = 0
    private var mId: String = ""
    private var courseId: String = ""
    private var mSelectMusicId: String = ""
    private var mAdapter: AiPracticeAdapter? = null
    /**
     * Set only by newInstance, not stored in arguments; while null, clicks are recorded but not
     * reported.
     */
    private var callback: OnSwitchContentCallBack? = null
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSwitchContentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read first, because initView hands mSelectMusicId to the adapter and
        // request depends on type, mId and courseId.
        getIntentData()
        initView()
        request()
    }

    override fun onDestroyView() {
        // Clearing cancels pending requests so their callbacks do not touch the binding of a
        // destroyed view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisible: Boolean) {
        super.setUserVisibleHint(isVisible)
        // This can run before onCreateView, which is why scrollToSelect checks that binding is
        // initialized.
        if (isVisible) scrollToSelect(mSelectMusicId)
    }

    private fun request() {
        when (type) {
            RECENT_MAIN_COURSE -> {
                RetrofitUtils.getInstance().teacherCourseCentreDetailOfflineOTOM(courseId).toRxJava()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.isSuccess) {
                            // Only a non-null empty list shows the empty message; any other result
                            // goes to showSuccess.
                            if (it.resultData != null && it.resultData.isEmpty()) {
                                showEmpty(getString(R.string.no_recent_practice_qumu))
                            } else showSuccess(it.resultData)
                        } else showError()
                    }) { showError() }.also { d -> disposables.add(d) }
            }
            RECENT_PRACTICE_COURSE -> {
                RetrofitUtils.getInstance().recentlyMusic.toRxJava()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.isSuccess) {
                            if (it.resultData != null && it.resultData.isEmpty()) {
                                showEmpty(getString(R.string.no_recent_practice_qumu))
                            } else showSuccess(it.resultData)
                        } else showError()
                    }) { showError() }.also { d -> disposables.add(d) }
            }
            TEACHING_BOOK -> {
                RetrofitUtils.getInstance().getUserLibraryMusicList(mId, null).toRxJava()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.isSuccess) {
                            // Emptiness is judged on the top-level musicList together with every
                            // chapter's musicList.
                            if (it.resultData?.musicList?.isEmpty() == true &&
                                it.resultData?.eduMusicchapterList.orEmpty().all { c -> c.musicList.isNullOrEmpty() }) {
                                showEmpty(getString(R.string.no_jiaocai_qumu))
                            } else {
                                // Flattens both levels into RecentPracticeBean items so one
                                // adapter serves all three sources: top-level pieces first, then
                                // each chapter's pieces in chapter order, giving [a, b, c] for the
                                // example above.
                                val mResultData = arrayListOf<RecentPracticeBean.ResultDataBean>()
                                it.resultData.musicList?.forEach { music ->
                                    val bean = RecentPracticeBean.ResultDataBean().apply {
                                        musicId = music.id
                                        musicName = music.name
                                        isTrial = music.trial
                                    }
                                    mResultData.add(bean)
                                }

                                it.resultData.eduMusicchapterList?.forEach { chapter ->
                                    chapter.musicList?.forEach { music ->
                                        val bean = RecentPracticeBean.ResultDataBean().apply {
                                            musicId = music.id
                                            musicName = music.name
                                            isTrial = music.trial
                                        }
                                        mResultData.add(bean)

                                    }
                                }

                                showSuccess(mResultData)
                            }
                        } else {
                            // Only this branch shows the server's replyMsg before the error view.
                            ToastUtils.showCenterToast(context, it.replyMsg)
                            showError()
                        }
                    }) { showError() }.also { d -> disposables.add(d) }
            }
        }

    }

    private fun showSuccess(data: List<RecentPracticeBean.ResultDataBean>) {
        binding.progress.showContent()
        mAdapter?.setmData(data)
        // Scrolls after the new data is set, so the selected piece is found in the fresh list.
        scrollToSelect(mSelectMusicId)
    }

    private fun showEmpty(msg: String) {
        binding.progress.showEmpty()
        binding.progress.setEmptyViewText(msg)
    }

    private fun showError() {
        binding.progress.showError()
    }

    private fun initView() {
        // The indicator stays until a request callback switches to content, empty or error.
        binding.progress.showProgress()
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter = AiPracticeAdapter(
                context,
                arrayListOf<RecentPracticeBean.ResultDataBean>(),
                R.layout.item_ai_practice
            ).apply {
                setEnableSelect(true)
                setSelectMusicId(mSelectMusicId)
            }
            adapter = mAdapter
        }
        mAdapter?.setOnItemClickListener {
            // Saves the clicked piece's id so later scrolls and reloads keep it, falling back to
            // "" if the position has no item.
            mSelectMusicId = mAdapter?.data?.get(it)?.musicId ?: ""
            callback?.onContentSelect(mAdapter?.data?.get(it))
        }
    }

    /**
     * A non-null, non-empty id that differs from the current one triggers a new request; a null id
     * skips that step, and any other id only refreshes the list. The selection is always replaced
     * and scrolled to. With mId "A", calling ("B", "m1") reloads and selects m1. Only the
     * TEACHING_BOOK branch reads mId, so the other types fetch the same source again.
     */
    fun notifyDataChanged(mId: String?, mSelectId: String) {
        if (mId != null) {
            if (this.mId != mId && !TextUtils.isEmpty(mId)) {
                this.mId = mId
                request()
            } else mAdapter?.notifyDataSetChanged()
        }
        this.mSelectMusicId = mSelectId
        mAdapter?.setSelectMusicId(mSelectMusicId)
        mAdapter?.notifyDataSetChanged()
        scrollToSelect(mSelectMusicId)
    }

    private fun getIntentData() {
        this.type = arguments?.getInt(ARG_TYPE) ?: 0
        val mId = arguments?.getString(ARG_ID) ?: ""
        // An "undefined" id is ignored, so mId keeps its previous value, which is "" on first
        // read.
        if ("undefined" == mId) Unit else this.mId = mId

        this.courseId = arguments?.getString(ARG_COURSEid) ?: ""

        this.mSelectMusicId = arguments?.getString(ARG_SELECT_MUSIC_ID) ?: ""
    }

    private fun scrollToSelect(mSelectId: String) {
        if (!this::binding.isInitialized) return
        // The 500 ms delay gives the list time to lay out before scrolling. The offset puts the
        // row's top at half the measured height, so with a height of 1200 px it sits 600 px below
        // the top. The ?: 0 applies only when the adapter or its data is null.
        binding.rvContent.postDelayed({
            val selectPosition = mAdapter?.data?.indexOfFirst { it?.musicId == mSelectId } ?: 0
            (binding.rvContent.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                selectPosition,
                binding.rvContent.measuredHeight / 2
            )
        }, 500)
    }

    companion object {
        const val RECENT_MAIN_COURSE = 0//最近主修课
        const val RECENT_PRACTICE_COURSE = 1//最近练习
        const val TEACHING_BOOK = 2 //教材
        /**
         * Has the same value as RECENT_MAIN_COURSE, so passing it as type runs that branch.
         */
        const val MAIN_AI_COURSE = 0


        private const val ARG_TYPE = "type"
        private const val ARG_ID = "arg_id"
        private const val ARG_COURSEid = "courseId"
        private const val ARG_SELECT_MUSIC_ID = "arg_select_music_id"

        /**
         * Null strings are stored as "", so the ?: "" fallbacks in getIntentData matter only when
         * arguments are missing.
         */
        @JvmStatic
        fun newInstance(
            type: Int,
            id: String?,
            selectMusicId: String?,
            callback: OnSwitchContentCallBack,
            courseid: String?
        ) =
                SwitchContentFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_TYPE, type)
                        putString(ARG_ID, id ?: "")
                        putString(ARG_SELECT_MUSIC_ID, selectMusicId ?: "")
                        putString(ARG_COURSEid, courseid ?: "")
                    }
                    this.callback = callback
                }
    }


    /**
     * The host receives the clicked bean, which is null when the adapter has no item at that
     * position.
     */
    interface OnSwitchContentCallBack {
        fun onContentSelect(bean: RecentPracticeBean.ResultDataBean?)
    }
}
