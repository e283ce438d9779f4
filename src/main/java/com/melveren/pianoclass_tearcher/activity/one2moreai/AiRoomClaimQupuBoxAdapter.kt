/*
 * Binds each CourseMusicBox to an item_qupu_edit2 cell through CommonRecyclerAdapter's convert
 * hook. The cover image is sized from the size120 and size160 dimensions and loaded with
 * ImageLoader. The title below it gets the same width and wraps its height, and the close icon is
 * hidden.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.nostra13.universalimageloader.core.ImageLoader
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter
import com.melveren.pianoclass_tearcher.ui.ViewHolder
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions

import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.communication.entry.CourseMusicBox

class AiRoomClaimQupuBoxAdapter(val context: Context, data: List<CourseMusicBox>) :
    CommonRecyclerAdapter<CourseMusicBox>(context, data, R.layout.item_qupu_edit2) {
    override fun convert(holder: ViewHolder?, item: CourseMusicBox?) {
        // A null holder skips binding entirely. A null item still binds the cell, passing null as
        // both title and image URI.
        holder?.apply {
            // The sizes are read as pixel offsets, so fractional pixels are truncated to whole
            // ints.
            val itemWidth = this@AiRoomClaimQupuBoxAdapter.context.resources.getDimensionPixelOffset(R.dimen.size120)
            val itemHeight = this@AiRoomClaimQupuBoxAdapter.context.resources.getDimensionPixelOffset(R.dimen.size160)
            val iv_head = getView<ImageView>(R.id.iv_head)
            val iv_close = getView<ImageView>(R.id.iv_close)
            val tv_title = getView<TextView>(R.id.tv_title)
            tv_title.visibility = View.VISIBLE
            iv_close.visibility = View.GONE
            // Sizes are set again on every bind because recycled cells keep whatever layout they
            // had before.
            ScreenUtil.setWH(iv_head, itemWidth, itemHeight)
            ScreenUtil.setWH(tv_title, itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            tv_title.text = item?.eduCourseMusicName
            ImageLoader.getInstance().displayImage(item?.cover, iv_head, ImageLoadoptions.getFangOptions())
            // The final visibility is INVISIBLE, so the icon keeps its layout space even though it
            // was set GONE above.
            iv_close.visibility = View.INVISIBLE
        }
    }
}
