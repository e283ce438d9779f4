/*
 * Feeds a RecyclerView list whose row count is two more than the size of data, with every row
 * inflated from the one layoutRes. onBindViewHolder fills the two fixed rows from string resources
 * and the rest from the beans. It also installs a click handler that reports the row to the single
 * listener set through setOnItemClickListener.
 */
package com.melveren.pianoclass_tearcher.activity.practice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melveren.pianoclass_tearcher.R
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean

/**
 * Accompaniment list of the practice drawer: row 0 is the title, row 1 the score's own
 * accompaniment, then one row per extra accompaniment (position - 2 in [data]).
 */
class BanzouMusicAdapter(
    private val context: Context,
    private val data: List<MusicMp3ListBean>?,
    private val layoutRes: Int,
    isLand: Boolean
) : RecyclerView.Adapter<BanzouMusicAdapter.Holder>() {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.tv_name)!!
        val duration: TextView = view.findViewById<TextView>(R.id.tv_duration)!!
    }

    /**
     * A null data still yields the two fixed rows; three beans give five rows.
     */
    override fun getItemCount(): Int = (data?.size ?: 0) + 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (position) {
            0 -> {
                holder.name.setText(R.string.banzou)
                holder.duration.text = ""
            }
            1 -> {
                holder.name.setText(R.string.banzou1)
                holder.duration.text = ""
            }
            else -> {
                // Position 4 reads data[2]. The !! holds because a null data makes getItemCount 2,
                // so no position above 1 is ever bound.
                val bean = data!![position - 2]
                holder.name.text = bean.name
                holder.duration.text = bean.duration ?: ""
            }
        }
        // bindingAdapterPosition is read when the row is clicked, not when it is bound, so the
        // reported row stays right after rows move; the listener is also looked up at click time.
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition) }
    }
}
