/*
 * Shows a scrolling list of room tip messages, one row per AiRoomMsgTip. Callers either replace
 * the whole list with setAdapterData or append one tip with addData, and both work on the same
 * data list that onBindViewHolder reads by position. Holder.bindData fills each row, showing an
 * extra symbol only for messageType -1 and choosing the text color from the type.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlib.hide
import com.melveren.pianoclass_tearcher.R
import kotlinx.android.extensions.LayoutContainer

class AiRoomTipAdapter : RecyclerView.Adapter<AiRoomTipAdapter.Holder>() {
    var data = mutableListOf<AiRoomMsgTip>()
    var detailClick: (() -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setAdapterData(data: MutableList<AiRoomMsgTip>) {
        // The caller's list itself is kept, so later changes the caller makes to it reach this
        // adapter's rows.
        this.data = data
        notifyDataSetChanged()
    }

    fun addData(bean: AiRoomMsgTip) {
        // The size is read before the add so it equals the new item's index; with 3 items, the new
        // one is inserted at 3.
        val lastIndex = data.size
        data.add(bean)
        notifyItemInserted(lastIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ai_room_tip, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindData(data[position], position)
    }

    override fun getItemCount() = data.size

    class Holder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        @SuppressLint("SetTextI18n")
        fun bindData(data: AiRoomMsgTip?, position: Int) {
            // A null tip returns early, so a recycled row keeps the text and color from its
            // earlier binding.
            if (data == null) return

            // Visibility is set in both branches because rows are reused; without hide() a reused
            // row would keep the symbol.
            if (data.messageType == -1) {
                containerView.findViewById<View>(R.id.ai_room_emoji_tv)!!.visibility = View.VISIBLE
                containerView.findViewById<AppCompatTextView>(R.id.ai_room_emoji_tv)!!.text = newString(0x1F393)
            } else {
                containerView.findViewById<View>(R.id.ai_room_emoji_tv)!!.hide()
            }
            // Any type other than WARNING or the two guide types, -1 included, falls through to
            // white.
            val textColor = when (data.messageType) {
                AiRoomMsgTip.WARNING -> {
                    ContextCompat.getColor(containerView.context, R.color.red_ff453d)
                }

                AiRoomMsgTip.SWITCH_SHEET_MUSIC_GUIDE, AiRoomMsgTip.STEP_GUIDE -> {
                    ContextCompat.getColor(containerView.context, R.color.orange_f7)
                }

                else -> {
                    ContextCompat.getColor(containerView.context, R.color.white)
                }
            }
            containerView.findViewById<TextView>(R.id.ai_room_tip_tv)!!.setTextColor(textColor)
            containerView.findViewById<TextView>(R.id.ai_room_tip_tv)!!.text = data.message

        }

        // Builds a string holding the single character for the given Unicode code point
        fun newString(codePoint: Int): String {
            // charCount is 1 only up to 0xFFFF; above that, toChars returns a surrogate pair of
            // two chars.
            return if (Character.charCount(codePoint) == 1) {
                codePoint.toChar().toString()
            } else {
                String(Character.toChars(codePoint))
            }
        }

    }
}
