/*
 * Shows an offline course's main screen as one provider row holding a sheet-music list and a marks
 * list, both filled from the activity-scoped view model's detail item. getItemProviders builds the
 * provider and its two inner adapters. initView observes ldNewDetail and puts that item into the
 * outer adapter, and the provider's onViewCreated then feeds the item's newMusicSheets and
 * newMarks into the inner adapters. Delete controls and the add-sheet header depend on
 * viewModel.isTeaching, read when the adapters are built. Deleting a sheet calls the server, and
 * the row goes only after a success reply.
 */
package com.melveren.aicourse.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import com.example.commonlib.hide
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.utils.ToastUtil
import com.melveren.adapter.ClassMarkRvAdapter
import com.melveren.adapter.SheetMusicAdapter
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.callback.DelCallback
import com.melveren.adapter.provider.OfflineNewCourseProvider
import com.melveren.aicourse.viewmodel.OfflineOneMainAiCourseVM
import com.melveren.feature_course.databinding.ItemAiOfflineMainAddSheetBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class OfflineOneMainNewFragment : BaseOfflineOneMainFragment() {

    /**
     * Scoped to the host activity, so sibling fragments share this instance and its LiveData.
     */
    val viewModel by activityViewModels<OfflineOneMainAiCourseVM>()

    override fun getItemProviders(): List<OfflineNewCourseProvider> {
        val provider = OfflineNewCourseProvider {
            mSheetMusicAdapter = SheetMusicAdapter {
                // isTeaching is read once, when the adapter is built, so later changes do not
                // toggle delete.
                enableDelete = viewModel.isTeaching
                onDelete = { position, t ->
                    // adapter positions include the header row
                    deleteQupu(this, position - headerLayoutCount, t)
                }
                // onViewCreated reads this lateinit field, so it must be set before that runs, or
                // access throws.
                thisSheetMusicAdapter = this
                if (viewModel.isTeaching) {
                    val binding = ItemAiOfflineMainAddSheetBinding.inflate(layoutInflater)
                    // The header takes an adapter position, which is why onDelete subtracts
                    // headerLayoutCount before calling deleteQupu.
                    addHeaderView(binding.root, orientation = 0)
                    binding.root.setOnDelayClickListener {
                        val bundle = Bundle()
                        bundle.putInt("aiType", 3)
                        // The course id is read at click time and may be null if the view model
                        // has not set it.
                        bundle.putString("courseId", viewModel.ldCourseId.value)
                        jump("/app/AiPracticeActivity", bundle)
                    }
                }
                onItemClick = {
                    val bundle = Bundle()
                    bundle.putString("id", it.musicId)
                    bundle.putString("musiclibraryId", it.musiclibraryId)
                    bundle.putString("name", it.eduCourseMusicName)
                    bundle.putString("courseId", viewModel.ldCourseId.value)
                    bundle.putInt("aiType", 3)
                    jump("/app/PracticePianoActivity", bundle)
                }
            }
            mMarksAdapter = ClassMarkRvAdapter {
                enableDelete = viewModel.isTeaching
                // Rebinds the outer row 0 with a Unit payload once the marks list becomes empty.
                onDeleteEmpty = {
                    mAdapter.notifyItemChanged(0, Unit)
                }
                mdelCallback = object :DelCallback{
                    override fun delSourceRequestByUser(sourceId: String) {
                        viewModel.delCourseVideo(
                            context!!.packageName,
                            sourceId
                        )
                    }

                }
            }
            onViewCreated = { item ->
                thisSheetMusicAdapter.setNewInstance(item.newMusicSheets?.toMutableList())
                val marksAdapter = mMarksAdapter
                if (marksAdapter is ClassMarkRvAdapter) {
                    marksAdapter.setNewInstance(item.newMarks?.toMutableList())
                }
            }
            // Opens a picker that allows up to 9 selections.
            onUploadMark = {
                val bundle = Bundle()
                bundle.putString("courseId", viewModel.ldCourseId.value)
                bundle.putBoolean("show_camera", true)
                bundle.putInt("max_select_count", 9)
                bundle.putBoolean("select_count_mode", true)
                bundle.putInt("tag", 1)
                bundle.putBoolean("isOfflineAi", true)
                jump("/app/UploadSelectPhoneActivity", bundle)
            }
        }
        return listOf(provider)
    }

    lateinit var thisSheetMusicAdapter:SheetMusicAdapter

    override fun initView() {
        super.initView()
        viewModel.ldNewDetail.observe(this){
            // Each emission replaces the whole list with exactly one entry. The cast throws if the
            // value is null.
            mAdapter.setNewInstance(mutableListOf(it as CourseMultiEntity))
        }
        // The empty-state view stays hidden even when no detail has arrived.
        binding.tvEmpty.hide(true)
    }

    fun deleteQupu(sheet: SheetMusicAdapter, position: Int, info: CourseMusicBox) {
        val id = info.eduCourseMusicId
        // A null or empty id skips the request without any toast or row change.
        if (!TextUtils.isEmpty(id)) {
            RetrofitUtils.getInstance().removeCourseMusicBox(id, info.courseId)
                .enqueue(object : Callback<GsonSimpleBean> {
                override fun onResponse(
                    call: Call<GsonSimpleBean>,
                    response: Response<GsonSimpleBean>
                ) {
                    // A missing body also counts as failure, and the message falls back to the
                    // HTTP status message.
                    if (response.body()?.replyCode != "0") {
                        ToastUtil.showToast(response.body()?.replyMsg ?: response.message())
                        return
                    }
                    ToastUtil.showToast(getString(com.melveren.feature_course.R.string.has_delete))
                    // position already excludes the header row, so it indexes the data list directly.
                    // The row is removed only when the server answers with reply code "0".
                    sheet.removeAt(position)
                }

                // On a network failure the row stays in the list.
                override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {
                    ToastUtil.showToast(t.message ?: t.toString())
                }
            })
        }
    }

    /**
     * This screen reads nothing from the incoming bundle.
     */
    override fun getIntentData(bundle: Bundle) {
    }

}
