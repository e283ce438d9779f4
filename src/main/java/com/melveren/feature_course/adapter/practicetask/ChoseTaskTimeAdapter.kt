/*
 * Lists seven consecutive days, starting today, as checkable tiles, and all of them start out
 * checked. Both constructors build the same WeekDay entries from a Calendar stepped one day at a
 * time and put each one into both data and choseDay, which holds the current selection. convert
 * labels each tile and toggles its membership in choseDay on click. In English it shows a short
 * name from weekstrings, otherwise the CHINA-locale day name with 周 removed, and position 0 is
 * shown as today. setChoiceWeekDay replaces the selection using saved TaskPiano entries.
 */
package com.melveren.feature_course.adapter.practicetask

import android.content.Context
import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonlib.setOnDelayClickListener
import com.melveren.adapter.bean.WeekDay
import com.melveren.feature_course.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import ysgq.yuehyf.com.communication.bean.TaskPiano
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class ChoseTaskTimeAdapter :
    BaseQuickAdapter<WeekDay, BaseViewHolder> {
    /**
     * Indexed by weekI - 1, with Monday first.
     */
    private var weekstrings:Array<String>
    /**
     * Holds the same WeekDay instances as data, so contains and remove operate on those shared
     * entries.
     */
    val choseDay = mutableListOf<WeekDay>()

    constructor() : super(R.layout.item_task_time) {
        val c = Calendar.getInstance()
        var i = 0
        do {
            // The first pass adds 0 so that entry 0 is today. Each later pass advances one day,
            // rolling over month and year boundaries, so starting on a Saturday gives Sat, Sun,
            // Mon and so on.
            c.add(Calendar.DAY_OF_WEEK, if (i == 0) 0 else 1)
            WeekDay().apply {
                week = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINA)
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH] + 1
                day = c[Calendar.DAY_OF_MONTH]
                // This keeps the current time of day rather than midnight, and setChoiceWeekDay
                // compares against data[0].time.
                time = c.timeInMillis
                weekI = c[Calendar.DAY_OF_WEEK]
                // DAY_OF_WEEK runs Sunday=1 to Saturday=7 in every locale. This shifts it to
                // Monday=1 to Sunday=7, e.g. Sunday 1→0→7 and Wednesday 4→3, matching
                // weekstrings[weekI - 1].
                weekI--
                if (weekI == 0) {
                    weekI = 7
                }
                data.add(this)
                choseDay.add(this)
            }
        } while (++i < 7)
        weekstrings = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
    }

    /**
     * Builds the same seven days as the no-argument constructor, but with a caller-chosen layout.
     */
    constructor(context: Context, layoutResId: Int) : super(layoutResId, mutableListOf<WeekDay>()) {
        val c = Calendar.getInstance()
        var i = 0
        do {
            c.add(Calendar.DAY_OF_WEEK, if (i == 0) 0 else 1)
            WeekDay().apply {
                week = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINA)
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH] + 1
                day = c[Calendar.DAY_OF_MONTH]
                time = c.timeInMillis
                weekI = c[Calendar.DAY_OF_WEEK]
                weekI--
                if (weekI == 0) {
                    weekI = 7
                }
                data.add(this)
                choseDay.add(this)
            }
        } while (++i < 7)
        weekstrings = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
    }

    override fun convert(holder: BaseViewHolder, item: WeekDay) {
        if (GlobalUtils.isEnglish) {
            // Position 0 is always today, because entry 0 was built with a zero offset.
            if (holder.adapterPosition == 0) {
                holder.setText(R.id.tv_time, "Today")
            } else {
                holder.setText(R.id.tv_time, weekstrings[item.weekI - 1])
            }
        }else {
        if (holder.adapterPosition == 0) {
            holder.setText(R.id.tv_time, "今")
        } else {
            holder.setText(R.id.tv_time, item.week.replace("周", ""))
        }
    }
        val cb_1 = holder.getView<CheckBox>(R.id.cb_1)
        // The check state is re-applied on every bind because row views are recycled.
        cb_1.isChecked = choseDay.contains(item)
        // The click updates this row's checkbox directly instead of notifying the adapter, so
        // nothing is rebound.
        holder.itemView.setOnDelayClickListener {
            if (choseDay.contains(item)) {
                choseDay.remove(item)
                cb_1.isChecked = false
            } else {
                choseDay.add(item)
                cb_1.isChecked = true
            }
        }
    }

    fun setChoiceWeekDay(taskPiano: List<TaskPiano>) {
        // An empty list leaves the existing selection unchanged, which is all seven days right
        // after construction.
        if (taskPiano.isEmpty()) {
            return
        }
        choseDay.clear()
        var simple = SimpleDateFormat("yyyy-MM-dd")
        // For each day, the first TaskPiano whose week string equals weekI decides the outcome,
        // for example "3" for Wednesday. Both branches break, so later matches are ignored.
        for (j in 0..data.size - 1) {
            for (k in 0..taskPiano.size - 1) {
                if (taskPiano[k].week!! == (data[j]).weekI.toString()) {
                    // dateTime parses to midnight, and 23 hours are added. A task dated yesterday
                    // gives 23:00 yesterday, which is before now, so that day stays unchecked. A
                    // task dated today counts unless the current time is past 23:00.
                    if (simple.parse(taskPiano[k].dateTime).time+23*1000*60*60< data[0].time) {
                        break
                    } else {
                        choseDay.add(data[j])
                        break
                    }
                } else if (k == taskPiano.size - 1) {
                    break
                }
            }

        }
        // Rebinds every row so the checkboxes reflect the rebuilt choseDay.
        notifyDataSetChanged()
    }
}
