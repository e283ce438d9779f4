/*
 * mode is read when the layout is chosen and when the holder is created, and it fixes which
 * binding the card gets. One RecordVM serves the card in both modes. convert picks an audio path,
 * initializes the view model with it and fills the binding. getComment builds a snapshot from the
 * view model's recorded file and the current text.
 */
package com.melveren.adapter.provider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderTeacherCommentPlayBinding
import com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding
import com.melveren.feature_course.databinding.bean.ITeacherComment
import com.melveren.feature_course.viewmodel.RecordVM
import java.io.File

/**
 * Card of the teacher's comment (item type 5). Mode 1 records a voice comment into renameFile and
 * edits the text; any other mode only shows the text and plays the recording.
 */
class TeacherCommentProvider(init: TeacherCommentProvider.() -> Unit = {}) :
    BaseItemProvider<CourseMultiEntity>() {
    // Set this in the init lambda; changing it after holders exist would mix the two layouts.
    var mode = 0
    var renameFile: File? = null
    // A single view model serves recording, playback and getComment.
    private val recordVM = RecordVM()
    // The last binding created; getComment reads the typed text from it.
    private var binding: ViewDataBinding? = null
    private var item: ITeacherComment? = null

    override val itemViewType: Int = 5
    override val layoutId: Int
        get() = if (mode == 1) R.layout.provider_teacher_comment_record else R.layout.provider_teacher_comment_play

    init {
        init()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val b: ViewDataBinding = if (mode == 1) {
            ProviderTeacherCommentRecordBinding.bind(viewHolder.itemView).also { it.viewModel = recordVM }
        } else {
            ProviderTeacherCommentPlayBinding.bind(viewHolder.itemView).also { pb ->
                pb.ivPlay.setOnClickListener { recordVM.onPlay(it) }
            }
        }
        binding = b
    }

    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        val comment = item as ITeacherComment
        this.item = comment
        // In mode 1, renameFile is used whenever it is set. In play mode, renameFile is used only
        // when the comment's own file is missing: an existing audioPath is kept, while a missing
        // or null audioPath (File("") does not exist) falls back to renameFile, or to audioPath
        // when renameFile is null.
        val path = renameFile?.takeIf { mode == 1 || !File(comment.audioPath ?: "").exists() }?.absolutePath
            ?: comment.audioPath
        // The view model is left uninitialized when neither path is available.
        if (path != null) recordVM.init(context, path)
        when (val b = DataBindingUtil.getBinding<ViewDataBinding>(helper.itemView)) {
            is ProviderTeacherCommentRecordBinding -> b.comment = comment
            is ProviderTeacherCommentPlayBinding -> {
                b.teacherComment = comment.teacherComment
                // The play binding gets the comment's own audioPath, not the path chosen above.
                b.audioPath = comment.audioPath
            }
        }
    }

    /** The comment as it stands: the recorded file when there is one and the text typed. */
    fun getComment(callback: (ITeacherComment) -> Unit) {
        // The recording is reported only if its file exists; otherwise audioPath is null.
        val file = recordVM.ldRecordFile.value?.takeIf { it.exists() }
        // In record mode the text is whatever is typed now; in play mode it is the last bound
        // item's text.
        val text = when (val b = binding) {
            is ProviderTeacherCommentRecordBinding -> b.tvJianyi.text?.toString()
            else -> item?.teacherComment
        }
        // Values are captured at this moment; later edits do not change the object already passed
        // to the callback.
        callback(object : ITeacherComment {
            override val audioPath: String? = file?.absolutePath
            override val teacherComment: String? = text
        })
    }
}
