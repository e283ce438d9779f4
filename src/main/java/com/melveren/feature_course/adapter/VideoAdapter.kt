/*
 * Lists a lesson's class videos with a title and a cover; a click opens PlayVideoActivity with the
 * video path and the MIDI path. The delete icon is hidden on every bind, and a long press reveals
 * it only when mDelCallback or onDelete is set. Tapping the icon asks for confirmation, then hides
 * the icon and notifies each callback that is set.
 */
package com.melveren.feature_course.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.GlideUtil
import com.melveren.adapter.callback.DelCallback
import com.melveren.feature_course.R
import com.melveren.pianoclass_tearcher.activity.PlayVideoActivity
import ysgq.yuehyf.com.communication.entry.VideoListBean

/**
 * Class videos of a lesson. A click plays the video; once a delete callback is set, a long press
 * shows the delete icon and a confirmed delete is passed to the callback with the video's id.
 */
class VideoAdapter(init: VideoAdapter.() -> Unit = {}) :
    BaseQuickAdapter<VideoListBean, BaseViewHolder>(R.layout.item_video_more) {
    // This delete listener receives the video's id. Setting either it or onDelete enables
    // deleting.
    private var mDelCallback: DelCallback? = null

    /** Delete confirmed, with the video itself. */
    var onDelete: ((VideoListBean) -> Unit)? = null

    init {
        init()
    }

    fun setCanDeleteCallback(callback: DelCallback) {
        mDelCallback = callback
    }

    override fun convert(holder: BaseViewHolder, item: VideoListBean) {
        holder.setText(R.id.tv_name, item.title)
        GlideUtil.displayImage(context, holder.getView<ImageView>(R.id.iv_qupu), item.cover, GlideUtil.getFangOptions())
        // Hiding the icon on every bind resets an icon that was revealed on a recycled row.
        holder.setGone(R.id.iv_delete, true)
        holder.itemView.setOnClickListener {
            val intent = Intent(context, PlayVideoActivity::class.java)
            intent.putExtra("videopath", item.videoPath)
            intent.putExtra("midipath", item.midiPath)
            context.startActivity(intent)
        }
        holder.itemView.setOnLongClickListener {
            if (mDelCallback != null || onDelete != null) {
                holder.setGone(R.id.iv_delete, false)
            }
            // Returning true consumes the long press, so the click listener does not also start
            // playback.
            true
        }
        holder.getView<View>(R.id.iv_delete).setOnClickListener {
            val dialogUtils = DialogUtils(context)
            dialogUtils.initDialog(context.getString(R.string.sure_delete_video))
            dialogUtils.setCallBack(object : DialogUtils.Callback {
                override fun confim() {
                    // Both confirm and cancel hide the icon again; only confirm goes on to call
                    // the callbacks.
                    holder.setGone(R.id.iv_delete, true)
                    mDelCallback?.delSourceRequestByUser(item.id ?: "")
                    onDelete?.invoke(item)
                }

                override fun cancle() {
                    holder.setGone(R.id.iv_delete, true)
                }
            })
        }
    }
}
