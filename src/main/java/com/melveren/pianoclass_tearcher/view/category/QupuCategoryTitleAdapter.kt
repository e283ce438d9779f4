/*
 * Shows category tabs in a list. It paints the selected tab with highlight colors and rounds the
 * corners of the rows just above and below it. Selection lives in each bean's isSelected flag and
 * is mirrored in selectedRef and selectPosition. A tap moves the flag, reports the new position
 * through onSelected and redraws every row, while setSelectedItem moves the selection from outside
 * without calling onSelected.
 */
package com.melveren.pianoclass_tearcher.view.category

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter
import com.melveren.pianoclass_tearcher.ui.ViewHolder
import kotlin.math.max

class QupuCategoryTitleAdapter(
        context: Context,
        private val onSelected: (Int) -> Unit
) :
        CommonRecyclerAdapter<QupuCategoryTitleBean>(context, mutableListOf(), R.layout.item_qupu_category_text) {

    /**
     * Bean last bound or tapped as selected. A tap clears its flag, so only one tab stays
     * selected.
     */
    private var selectedRef: QupuCategoryTitleBean? = null
    var selectPosition: Int = 0
        private set


    override fun convert(holder: ViewHolder?, item: QupuCategoryTitleBean?) {
        holder?.let {
            val categoryName = item?.categoryName ?: ""
            val tvCategory = it.getView<TextView>(R.id.tv_category)
            tvCategory?.let { category ->
                category.text = categoryName
                if (item?.isSelected == true) {
                    selectedRef = item
                    category.setTextColor(ContextCompat.getColor(mContext, R.color.orange_f7))
                    category.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_bg))
                    // The position is learned while binding, so it follows whichever row's bean is
                    // flagged selected.
                    selectPosition = holder.adapterPosition
                } else {
                    category.setBackgroundColor(ContextCompat.getColor(mContext, R.color.TRANSPARENT))
                    category.setTextColor(ContextCompat.getColor(mContext, R.color.gray_3b))
                }
                category.setOnClickListener {
                    // Tapping the already selected tab only redraws and does not call onSelected.
                    if (item != null && item?.isSelected == false && item != selectedRef) {
                        item.isSelected = true
                        selectedRef?.isSelected = false
                        selectedRef = item
                        selectPosition = holder.adapterPosition
                        onSelected(selectPosition)
                    }
                    notifyDataSetChanged()
                }

                val container = it.getView<LinearLayout>(R.id.container)
                container?.let { view ->
                    if (holder.adapterPosition == selectPosition - 1) {
                        view.setBackgroundResource(R.drawable.shape_bg_bottom_right_r6)
                    } else if (holder.adapterPosition == selectPosition + 1) {
                        view.setBackgroundResource(R.drawable.shape_bg_top_right_r6)
                    } else {
                        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                    }
                }
            }
        }

    }

    fun setSelectedItem(position: Int) {
        // Does nothing for an empty list or an unchanged position. The position must lie inside
        // data. max turns a selectPosition of -1, which adapterPosition gives for a holder with no
        // position, into 0.
        if (data != null && selectPosition != position && data.size != 0) {
            data.getOrNull(max(0, selectPosition))?.isSelected = false
            data[position].isSelected = true
            selectPosition = position
            notifyDataSetChanged()
        }
    }
}
