/*
 * Rows are configured through the init lambda, which runs against the adapter itself. Toggling
 * delete mode redraws every row so the close icons appear or hide together. A confirmed delete
 * takes four steps in this order: look up the item, remove its row, pass its id to mdelCallback,
 * then call onDeleteEmpty if no marks are left. Some setters carry JvmName renames because
 * explicit set functions would otherwise clash with the setters the properties already create.
 */
package com.melveren.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.GlideUtil
import com.melveren.adapter.callback.DelCallback
import com.melveren.feature_course.R
import ysgq.yuehyf.com.communication.entry.MusicListBean

/**
 * Class marks (photos) of a lesson. In delete mode each mark shows a close icon; a confirmed delete
 * removes the row and asks the screen to delete the source by its id.
 */
class ClassMarkRvAdapter(init: ClassMarkRvAdapter.() -> Unit = {}) :
    BaseQuickAdapter<MusicListBean, BaseViewHolder>(R.layout.item_qupu_edit2) {

    // Redraws all rows so each close icon follows the new mode.
    var isEnableDelete = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var enableDelete: Boolean
        get() = isEnableDelete
        // Renamed because the JVM setter of isEnableDelete is already setEnableDelete(boolean).
        @JvmName("enableDelete") set(value) {
            isEnableDelete = value
        }

    /** 2 captions each mark as a key mark; other values show no caption. */
    var title = 1

    // Receives the id of each mark the user confirms deleting.
    var mdelCallback: DelCallback? = null

    /** Runs when a delete leaves the list empty. */
    var onDeleteEmpty: (() -> Unit)? = null

    // Runs after the property initializers above, so values set in the lambda are not overwritten
    // by defaults.
    init {
        init()
    }

    // Renamed on the JVM so it does not clash with the setter of isEnableDelete.
    @JvmName("enableDeleteMode")
    fun setEnableDelete(enable: Boolean) {
        isEnableDelete = enable
    }

    fun setCanDeleteCallback(callback: DelCallback) {
        mdelCallback = callback
    }

    // Renamed because the property mdelCallback already creates setMdelCallback.
    @JvmName("mdelCallback")
    fun setMdelCallback(callback: DelCallback) {
        mdelCallback = callback
    }

    // Renamed because the property onDeleteEmpty already creates a setter with this signature.
    @JvmName("onDeleteEmpty")
    fun setOnDeleteEmpty(listener: () -> Unit) {
        onDeleteEmpty = listener
    }

    override fun convert(holder: BaseViewHolder, item: MusicListBean) {
        GlideUtil.displayImage(context, holder.getView<ImageView>(R.id.iv_head), item.cover, GlideUtil.getFangOptions())
        // Only title 2 gets the caption text; any other value blanks the text and hides the view.
        holder.setText(R.id.tv_title, if (title == 2) context.getString(R.string.zndbj) else "")
        holder.setGone(R.id.tv_title, title != 2)
        val close = holder.getView<View>(R.id.iv_close)
        // INVISIBLE rather than GONE keeps the icon's space, so the cover does not shift when the
        // mode changes.
        close.visibility = if (isEnableDelete) View.VISIBLE else View.INVISIBLE
        close.setOnClickListener {
            // The listener stays attached after delete mode is switched off, so a tap must check
            // the mode.
            if (!isEnableDelete) return@setOnClickListener
            val dialogUtils = DialogUtils(context)
            dialogUtils.initDialog(context.getString(R.string.sure_delete_mark))
            dialogUtils.setCallBack(object : DialogUtils.Callback {
                override fun confim() {
                    // Looks the item up again when the user confirms, because rows may have moved
                    // while the dialog was open; the guard skips an item that is already gone.
                    val index = data.indexOf(item)
                    if (index < 0) return
                    removeAt(index)
                    // A mark with a null id is reported as "".
                    mdelCallback?.delSourceRequestByUser(item.id ?: "")
                    // Fires only after a removal that empties the list.
                    if (data.isEmpty()) onDeleteEmpty?.invoke()
                }

                override fun cancle() {
                }
            })
        }
    }
}
