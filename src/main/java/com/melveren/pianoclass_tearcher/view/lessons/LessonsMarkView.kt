/*
 * Shows a horizontal row of MusicListBean cover images inside a ConstraintLayout. The constructor
 * inflates the binding, then builds the adapter over an empty list and attaches it with a
 * horizontal LinearLayoutManager and 10-unit item spacing. setMarkList replaces both the view's
 * own list and the adapter data. The click callback looks up positions in the view's list, so the
 * two must be changed together.
 */
package com.melveren.pianoclass_tearcher.view.lessons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.databinding.ViewLessonsMarkBinding
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter
import com.melveren.pianoclass_tearcher.ui.ViewHolder
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration
import ysgq.yuehyf.com.communication.entry.MusicListBean

/**
 * @Description: 备课Dialog标被列表
 */
class LessonsMarkView : ConstraintLayout {

    private val binding: ViewLessonsMarkBinding
    private var keyMarkAdapter: KeyMarkAdapter
    /**
     * Kept next to the adapter data so setItemClickListener can turn a clicked position into a
     * bean. setMarkList replaces this list rather than changing it in place.
     */
    private var keyMarkList: List<MusicListBean> = ArrayList()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewLessonsMarkBinding.inflate(LayoutInflater.from(context), this, true)

        keyMarkAdapter = KeyMarkAdapter(context, keyMarkList, R.layout.item_key_mark)
        binding.rvMark.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMark.addItemDecoration(SpaceItemDecoration(10))
        binding.rvMark.adapter = keyMarkAdapter
    }

    constructor(context: Context) : this(context, null)

    fun setMarkList(data: List<MusicListBean>) {
        keyMarkList = data
        keyMarkAdapter.setmData(data)
    }

    fun setItemClickListener(itemClickListener: ((data: MusicListBean, position: Int) -> Unit)?) {
        // The wrapper reads keyMarkList only when a click happens, so a listener set before
        // setMarkList still sees the newest list.
        keyMarkAdapter.setOnItemClickListener { position ->
            itemClickListener?.invoke(keyMarkList[position], position)
        }
    }

    private inner class KeyMarkAdapter(context: Context, data: List<MusicListBean>, id: Int) :
        CommonRecyclerAdapter<MusicListBean>(context, data, id) {

        override fun convert(holder: ViewHolder?, item: MusicListBean?) {
            // Each row only loads its cover into ivKeyMark with Glide, using the outer view's
            // context; when item is null, item?.cover yields null.
            val ivKeyMark = holder!!.getView<ImageView>(R.id.ivKeyMark)
            Glide.with(this@LessonsMarkView.context).load(item?.cover).into(ivKeyMark)
        }

    }
}
