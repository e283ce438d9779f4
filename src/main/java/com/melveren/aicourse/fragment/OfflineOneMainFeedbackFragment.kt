/*
 * Shows the feedback page of an offline one-on-one class as a list with a star evaluation row, a
 * class video row and a teacher comment row, plus a footer button that ends the class. Course data
 * and status come from the activity-scoped course view model, while video deletion goes through a
 * fragment-scoped feedback view model. Ending the class and the temp-save event follow the same
 * steps: read the flower count, store any non-empty teacher comment in the local DAO keyed by
 * course id, then call endCourse or tempSave.
 */
package com.melveren.aicourse.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.hide
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.utils.FolderUtil
import com.example.commonlib.view.DialogButton
import com.example.commonlib.view.DialogMaker
import com.lcw.library.imagepicker.ImagePicker
import com.lcw.library.imagepicker.utils.GlideLoader
import com.melveren.adapter.VideoAdapter
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.provider.ClassVideoProvider
import com.melveren.adapter.provider.LessonEvaluateProvider
import com.melveren.adapter.provider.TeacherCommentProvider
import com.melveren.aicourse.viewmodel.OfflineOneMainAiCourseVM
import com.melveren.aicourse.viewmodel.OfflineOneMainAiFeedbackVM
import com.melveren.course.db.CourseAppDataBase
import com.melveren.course.db.dao.DaoTeacherComment
import com.melveren.course.db.entity.TeacherCommentEntity
import com.melveren.feature_course.R

import java.io.File

class OfflineOneMainFeedbackFragment : BaseOfflineOneMainFragment() {

    /**
     * Scoped to the host activity, so course id, status and feedback data are shared with it;
     * feedbackVM below belongs to this fragment only.
     */
    val viewModel by activityViewModels<OfflineOneMainAiCourseVM>()
    val feedbackVM by viewModels<OfflineOneMainAiFeedbackVM>()

    /**
     * Set when the ClassVideoProvider builds its VideoAdapter; until then it is null, and
     * deletions from ldDeleteVideo are skipped by the safe call.
     */
    private var mVideoAdapter: VideoAdapter? = null

    private lateinit var mDaoTeacherComment: DaoTeacherComment

    private val mImageLoader = GlideLoader()

    override fun initView() {
        super.initView()
        // Must be assigned before the footer click or the temp-save observer can reach the DAO.
        mDaoTeacherComment = CourseAppDataBase.instance.daoTeacherComment
        observer()
        binding.tvEmpty.hide(true)
        // Inflated against rvContent for layout params but not attached, because addFooterView
        // attaches it to the adapter.
        endCourseView =
            layoutInflater.inflate(
                R.layout.item_end_course_button_footer,
                binding.rvContent,
                false
            )
        tvButton = endCourseView.findViewById(R.id.tv_text)
        mAdapter.addFooterView(endCourseView)
        endCourseView.setOnDelayClickListener {
            // A null status counts as 0, so any status up to 2 asks for confirmation first; for
            // example status 3 submits at once.
            if ((viewModel.ldCourseStatus.value ?: 0) <= 2) {
                showCloseDialog()
            } else {
                submitAndCloseCourse()
            }
        }
    }

    private fun showCloseDialog() {
        context?.let {
            // Only button index 0 submits; the dialog is dismissed whichever button is pressed.
            DialogMaker(it).createNormalDialog(getString(R.string.sure_finish_class))
                .setButtonOrientation(LinearLayout.VERTICAL)
                .addButton(
                    arrayOf(
                        DialogButton(
                            getString(R.string.finish_class),
                            textColor = R.color.orange
                        )
                    )
                ) { dialog, index ->
                    if (index == 0) {
                        submitAndCloseCourse()
                    }
                    dialog.dismiss()
                }.show()
        }
    }

    private fun submitAndCloseCourse() {
        // Falls back to 5 flowers when no evaluate provider is registered for ITEM_EVALUATE.
        viewModel.flowNum =
            (mAdapter.getItemProviderByType(OfflineOneMainAiCourseVM.ITEM_EVALUATE) as LessonEvaluateProvider?)?.flowerNum ?: 5
        (mAdapter.getItemProviderByType(OfflineOneMainAiCourseVM.ITEM_COMMENT) as TeacherCommentProvider?)
            ?.getComment {
                // A comment is stored only if it has audio or text; a missing course id is stored
                // as an empty string.
                if (!TextUtils.isEmpty(it.audioPath) || !TextUtils.isEmpty(it.teacherComment)) {
                    mDaoTeacherComment.insert(
                        TeacherCommentEntity(
                            viewModel.ldCourseId.value ?: "",
                            it.audioPath,
                            it.teacherComment
                        )
                    )
                }
            }
        // Called whether or not a comment was stored.
        viewModel.endCourse()
    }

    private lateinit var endCourseView: View
    private lateinit var tvButton: TextView

    private fun observer() {
        viewModel.ldFeedbackDetail.observe(this) { list ->
            mAdapter.setNewInstance(list?.toMutableList())
        }
        feedbackVM.ldDeleteVideo.observe(this) {
            mVideoAdapter?.remove(it)
        }
        viewModel.ldCourseStatus.observe(this) {
            // Only statuses 1 and 2 relabel the footer; any other status keeps the layout's text.
            if (it == 1 || it == 2) {
                tvButton.text = context?.getString(R.string.finish_class)
            }
        }
        //数据保存
        viewModel.ldtmpsaveEvent.observe(this) {
            // Repeats the submit steps, then reads the stored comment back so that tempSave gets
            // the saved audio file and text.
            viewModel.flowNum =
                (mAdapter.getItemProviderByType(OfflineOneMainAiCourseVM.ITEM_EVALUATE) as LessonEvaluateProvider?)?.flowerNum ?: 5
            (mAdapter.getItemProviderByType(OfflineOneMainAiCourseVM.ITEM_COMMENT) as TeacherCommentProvider?)
                ?.getComment {
                    if (!TextUtils.isEmpty(it.audioPath) || !TextUtils.isEmpty(it.teacherComment)) {
                        mDaoTeacherComment.insert(
                            TeacherCommentEntity(
                                viewModel.ldCourseId.value ?: "",
                                it.audioPath,
                                it.teacherComment
                            )
                        )
                    }
                }
            // Uses the same course-id key as the insert; with no row, tempSave receives a null
            // file and a null comment.
            val entity =
                mDaoTeacherComment.queryByCourseId(viewModel.ldCourseId.value ?: "")
            viewModel.tempSave(
                entity?.audioPath?.let { audioPath -> File(audioPath) },
                entity?.comment,
                viewModel.flowNum
            )
                .observe(this) { isSuccess ->
                    finishActivity()
                }
        }
    }

    override fun getItemProviders(): List<BaseItemProvider<CourseMultiEntity>> {
        return listOf(
            LessonEvaluateProvider {
                // Bounds are set to the intrinsic size because a drawable with no bounds draws at
                // zero size.
                flowerNormalDrawable =
                    ContextCompat.getDrawable(
                        BaseApplication.mApplication,
                        R.drawable.star_default
                    )
                        ?.apply {
                            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        }
                flowerSelectDrawable =
                    ContextCompat.getDrawable(
                        BaseApplication.mApplication,
                        R.drawable.star_selected
                    )
                        ?.apply {
                            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        }
                hideMore = true
                edit = true
                title = getString(R.string.classface)
            },
            ClassVideoProvider {
                // Opens the picker for videos and the camera only: images off, GIFs filtered,
                // request code 1.
                onUploadMarkClick = {
                    ImagePicker.getInstance().setTitle(context.getString(R.string.choose_from_ablm))
                        .showCamera(true).showImage(false).showVideo(true).filterGif(true)
                        .setSingleType(false)
                        .setImageLoader(mImageLoader)
                        .startLand(activity, 1)
                }
                videoAdapter = VideoAdapter {
                    // Inside the builder the receiver is the new adapter, so this stores it for
                    // the delete observer and onRenderView.
                    this@OfflineOneMainFeedbackFragment.mVideoAdapter = this
                    onDelete = {
                        feedbackVM.deleteVideo(it)
                    }
                }
                // Each render replaces the adapter's list with the entity's videos.
                onRenderView = {
                    mVideoAdapter?.setNewInstance(it.videos)
                }
            },
            TeacherCommentProvider {
                mode = 1
                // Built once, when the providers are created, from the package name and course id,
                // with "emptyCourseId" if the id is still null; context!! throws if the fragment
                // is detached.
                renameFile =
                    File(
                        FolderUtil.getCourseRecordPathOne(
                            this@OfflineOneMainFeedbackFragment.context!!.packageName,
                            viewModel.ldCourseId.value ?: "emptyCourseId"
                        )
                    )
            }
        )


    }

    override fun onResume() {
        super.onResume()
        // Refreshes only the last data position, size minus one, on every resume.
        mAdapter.notifyItemRangeChanged(mAdapter.data.size - 1, 1)
    }

    /**
     * Reads nothing from the bundle.
     */
    override fun getIntentData(bundle: Bundle) {

    }
}
