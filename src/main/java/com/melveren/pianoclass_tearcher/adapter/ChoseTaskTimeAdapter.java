/*
 * Builds seven WeekDay items starting from today and preselects the Monday, Wednesday and Friday
 * among them. A tap on a row adds that day to choseDay or removes it, and keeps the checkbox in
 * step. getChoseDay exposes that live list to the caller.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.melveren.adapter.bean.WeekDay;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ChoseTaskTimeAdapter extends CommonRecyclerAdapter<WeekDay> {
    /**
     * Contains the very WeekDay objects stored in mData, so contains and remove match rows bound
     * from that list.
     */
    private final List<WeekDay> choseDay = new ArrayList<>();

    public ChoseTaskTimeAdapter(Context context, int mLayoutId) {
        super(context, new ArrayList<>(), mLayoutId);

        Calendar calendar = Calendar.getInstance();

        for (int i = 0; i < 7; i++) {
            // The first pass adds 0, so item 0 is today, and each later pass moves one day on,
            // rolling over months and years. For example, starting on a Saturday the items run
            // Saturday through Friday.
            calendar.add(Calendar.DAY_OF_WEEK, i == 0 ? 0 : 1);
            WeekDay day = new WeekDay();
            // Uses the Chinese short weekday name, such as "周一". The default-selection check below
            // and the stripping of "周" when binding both depend on that form.
            day.week = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINA);
            day.year = calendar.get(Calendar.YEAR);
            day.month = calendar.get(Calendar.MONTH) + 1;
            day.day = calendar.get(Calendar.DAY_OF_MONTH);
            day.time = calendar.getTimeInMillis();
            // DAY_OF_WEEK runs Sunday=1 … Saturday=7 in every locale, so weekI is remapped to
            // Monday=1 … Sunday=7. Sunday becomes 1→0→7 and Monday becomes 2→1.
            day.weekI = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (day.weekI == 0) day.weekI = 7;
            mData.add(day);
            //设置默认选中的数据
            if (day.week.equals("周一")
                    || day.week.equals("周三")
                    || day.week.equals("周五")) {
                choseDay.add(day);
            }
        }
    }

    /**
     * Returns the field itself rather than a copy, so the caller sees later taps and any change
     * the caller makes alters the selection.
     */
    public List<WeekDay> getChoseDay() {
        return choseDay;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        if (position == 0) {
            // Labels the first row, which is always today, with "今".
            holder.setText(R.id.tv_week, "今");
        }
    }

    @Override
    public void convert(final ViewHolder holder, final WeekDay bean) {
        holder.setText(R.id.tv_week, bean.getWeek().replace("周", ""));
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_1);
        checkBox.setChecked(choseDay.contains(bean));
        // The click toggles the checkbox directly instead of redrawing, because choseDay alone
        // decides the checked state on any later bind.
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choseDay.contains(bean)) {
                    choseDay.remove(bean);
                    checkBox.setChecked(false);
                } else {
                    choseDay.add(bean);
                    checkBox.setChecked(true);
                }
            }
        });
    }
}
