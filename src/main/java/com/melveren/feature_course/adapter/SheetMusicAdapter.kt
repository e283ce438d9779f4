package com.melveren.feature_course.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.utils.GlideUtil
import com.melveren.feature_course.R
import ysgq.yuehyf.com.communication.entry.CourseMusicBox

/**
 * Sheet music boxes of a lesson, in a horizontal list. In delete mode each box shows a close icon.
 * Pages configure it in the init block.
 */
class SheetMusicAdapter(init: SheetMusicAdapter.() -> Unit = {}) :
    BaseQuickAdapter<CourseMusicBox, BaseViewHolder>(R.layout.item_qupu_edit2) {

    var delete: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var enableDelete: Boolean
        get() = delete
        set(value) {
            delete = value
        }

    /** 钢琴课 (true) or another instrument; passed on to the score pages. */
    var isPiano: Boolean = true

    var onItemClick: ((CourseMusicBox) -> Unit)? = null

    /** Close icon clicked: adapter position (header rows included) and the box. */
    var onDelete: ((Int, CourseMusicBox) -> Unit)? = null
    private var onItemClicked: ((List<CourseMusicBox>, Int) -> Unit)? = null
    private var onItemDelet: ((List<CourseMusicBox>, Int) -> Unit)? = null

    init {
        init()
    }

    @JvmName("setDeleteMode")
    fun setDelete(delete: Boolean) {
        this.delete = delete
    }

    fun setPiano(piano: Boolean?) {
        isPiano = piano ?: true
    }

    @JvmName("setOnItemClickListener1")
    fun setOnItemClick(listener: (CourseMusicBox) -> Unit) {
        onItemClick = listener
    }

    /** Item clicked: the whole list and the clicked index in it. */
    fun setOnItemClicked(listener: (List<CourseMusicBox>, Int) -> Unit) {
        onItemClicked = listener
    }

    /** Close icon clicked: the whole list and the index in it. */
    fun setOnItemDelet(listener: (List<CourseMusicBox>, Int) -> Unit) {
        onItemDelet = listener
    }

    override fun convert(holder: BaseViewHolder, item: CourseMusicBox) {
        holder.setText(R.id.tv_title, item.eduCourseMusicName)
        GlideUtil.displayImage(context, holder.getView<ImageView>(R.id.iv_head), item.cover, GlideUtil.getFangOptions())
        holder.getView<View>(R.id.iv_close).visibility = if (delete) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            val index = holder.layoutPosition - headerLayoutCount
            if (index in data.indices) {
                onItemClicked?.invoke(data, index)
                onItemClick?.invoke(data[index])
            }
        }
        holder.getView<View>(R.id.iv_close).setOnClickListener {
            val index = holder.layoutPosition - headerLayoutCount
            if (delete && index in data.indices) {
                onItemDelet?.invoke(data, index)
                onDelete?.invoke(holder.layoutPosition, data[index])
            }
        }
    }
}
