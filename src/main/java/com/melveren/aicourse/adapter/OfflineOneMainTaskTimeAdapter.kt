/*
 * Shows each TaskTime row as a label plus its value and unit, and a click on the row opens a
 * TaskPickerDialogFragment with a fixed list of choices. The picker callback writes the chosen
 * number into that row's mutable value and asks the adapter to redraw only that row. The TaskTime
 * objects in the adapter's data therefore always hold the user's latest choices. A row whose type
 * is neither constant gets no text and no click handler.
 */
package com.melveren.aicourse.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.setOnDelayClickListener
import com.melveren.aicourse.view.TaskPickerDialogFragment
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ItemOfflineOneMainAiTaskTimeBinding

class OfflineOneMainTaskTimeAdapter : BaseQuickAdapter<OfflineOneMainTaskTimeAdapter.TaskTime, BaseViewHolder>(
    R.layout.item_offline_one_main_ai_task_time) {

    override fun convert(holder: BaseViewHolder, item: TaskTime) {
        val itemBind = ItemOfflineOneMainAiTaskTimeBinding.bind(holder.itemView)
        // DAY_DURATION rows offer 15, 30, 45 or 60 minutes. For example, picking index 2 stores
        // 45, and the row redraws as "45" followed by the min string.
        if (item.type == TaskTime.DAY_DURATION) {
            itemBind.tvDesc.text = context.getString(R.string.every_day_practice_time)
            itemBind.tvValue.text = "${item.value}${context.getString(R.string.min)}"
            itemBind.root.setOnDelayClickListener {
                val list = mutableListOf<Int>(15, 30, 45, 60)
                TaskPickerDialogFragment(list, context.getString(R.string.min)) { index ->
                    item.value = list[index]
                    // The position is read when the picker returns, not when the row was bound, so
                    // the row is refreshed at wherever it sits at that moment.
                    notifyItemChanged(holder.bindingAdapterPosition)
                }.show(context)
            }
        } else if (item.type == TaskTime.NEXT_WEEK_DAY) {
            itemBind.tvDesc.text = context.getString(R.string.next_week_practice)
            itemBind.tvValue.text = "${item.value}天"
            itemBind.root.setOnDelayClickListener {
                // NEXT_WEEK_DAY rows offer 1 to 7 days. The picker index is zero-based, so index 0
                // stores 1.
                val list = mutableListOf(1, 2, 3, 4, 5, 6, 7)
                TaskPickerDialogFragment(list, "天") { index ->
                    item.value = list[index]
                    notifyItemChanged(holder.bindingAdapterPosition)
                }.show(context)
            }
        }

    }

    /**
     * type picks the row's label and choices. value is a var because the picker callback changes
     * it in place.
     */
    data class TaskTime(val type: Int, var value: Int) {
        companion object {
            const val DAY_DURATION = 0
            const val NEXT_WEEK_DAY = 1
        }
    }
}
