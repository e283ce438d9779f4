/*
 * Each subclass binds its layout in onViewHolderCreated and passes its views to bindLists. It also
 * implements setCourse, which puts the course variable on its binding. convert then takes four
 * steps: find the row's binding, set the course, run the page's onViewCreated hook, and apply the
 * pending bindings.
 */
package com.melveren.adapter.provider

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.setOnDelayClickListener
import com.melveren.adapter.SheetMusicAdapter
import com.melveren.adapter.bean.CourseMultiEntity

/**
 * Card of a lesson's sheet music and marks. The page supplies both adapters and fills them in
 * onViewCreated.
 */
abstract class OfflineCourseProvider<B : ViewDataBinding, C> : BaseItemProvider<CourseMultiEntity>() {
    /**
     * Both adapters are attached when a holder is created, so they must be set before then.
     */
    var mSheetMusicAdapter: SheetMusicAdapter? = null
    var mMarksAdapter: RecyclerView.Adapter<*>? = null
    var onUploadMark: () -> Unit = {}
    /**
     * Runs with the binding as receiver and the typed course, so the page can fill both adapters.
     */
    var onViewCreated: (B.(C) -> Unit)? = null

    /** Puts the item's course on the binding and returns it. */
    protected abstract fun B.setCourse(item: CourseMultiEntity): C

    /**
     * Both lists scroll horizontally, and the mark button calls onUploadMark.
     */
    protected fun bindLists(rvQupu: RecyclerView, listMark: RecyclerView, btnBiaoji: View) {
        rvQupu.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvQupu.adapter = mSheetMusicAdapter
        listMark.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        listMark.adapter = mMarksAdapter
        btnBiaoji.setOnDelayClickListener { onUploadMark() }
    }

    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        // Skips rows whose view has no data binding attached.
        val binding = DataBindingUtil.getBinding<B>(helper.itemView) ?: return
        val course = binding.setCourse(item)
        onViewCreated?.invoke(binding, course)
        // Applies the new course right away instead of on the next frame, so the row is measured
        // with current data.
        binding.executePendingBindings()
    }
}
