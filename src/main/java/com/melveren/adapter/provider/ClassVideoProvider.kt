/*
 * The page configures the card through the init lambda. When a holder is created, the card's
 * horizontal list is attached to the shared videoAdapter and the upload button is wired. convert
 * only hands the item to onRenderView, and the page fills the content from there.
 */
package com.melveren.adapter.provider

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.setOnDelayClickListener
import com.melveren.adapter.VideoAdapter
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IClassVideo
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ProviderClassVideoBinding
import ysgq.yuehyf.com.communication.entry.VideoListBean

/**
 * Card of the class videos (item type 6): the upload button and the page's video list.
 */
class ClassVideoProvider(init: ClassVideoProvider.() -> Unit = {}) : BaseItemProvider<CourseMultiEntity>() {
    // Attached when each holder is created, so it has to be set in the init lambda; a later
    // assignment does not reach holders that already exist.
    var videoAdapter: VideoAdapter? = null
    var onUploadMarkClick: () -> Unit = {}
    // Receives the bound item so the page can fill videoAdapter.
    var onRenderView: ((IClassVideo<VideoListBean>) -> Unit)? = null

    // Must equal the entity's itemType for CourseMultiItemAdapter to pick this provider.
    override val itemViewType: Int = 6
    override val layoutId: Int = R.layout.provider_class_video

    init {
        init()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val binding = ProviderClassVideoBinding.bind(viewHolder.itemView)
        binding.rvVideo.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvVideo.adapter = videoAdapter
        // The delayed click listener is attached once per holder, not on every bind.
        binding.btnVideo.setOnDelayClickListener { onUploadMarkClick() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        // Skips rows whose view has no data binding attached.
        DataBindingUtil.getBinding<ProviderClassVideoBinding>(helper.itemView) ?: return
        // The cast is unchecked: an entity of type 6 must implement IClassVideo<VideoListBean>, or
        // this throws.
        onRenderView?.invoke(item as IClassVideo<VideoListBean>)
    }
}
