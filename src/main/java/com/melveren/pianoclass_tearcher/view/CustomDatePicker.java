/*
 * Keeps one Calendar, selected, as the picked value. Each wheel's listener writes its field into
 * it, the day wheel is rebuilt whenever the year or month changes, and the confirm button formats
 * the value for the ResultHandler. The constructor parses the bounds, builds the bottom dialog and
 * fills the fixed wheels once. show(time) must then position the wheels and fill the day wheel.
 */
package com.melveren.pianoclass_tearcher.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.melveren.pianoclass_tearcher.databinding.CustomDatePickerBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Bottom dialog with year/month/day/hour/minute wheels between a start and an end time
 * ("yyyy-MM-dd HH:mm"). With showSpecificTime(true) the full time is picked and handed over as
 * "yyyy-MM-dd HH:mm"; with showSpecificTime(false) only the year wheel shows and the result is
 * the year ("yyyy").
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(Date date);

        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private final ResultHandler handler;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final Dialog dialog;
    private final CustomDatePickerBinding binding;
    private boolean specificTime = true;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT, Locale.CHINA);
        try {
            startCalendar.setTime(sdf.parse(startDate));
            endCalendar.setTime(sdf.parse(endDate));
        } catch (ParseException e) {
            // If a bound fails to parse, that calendar keeps the current time it was created with.
            e.printStackTrace();
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        binding = CustomDatePickerBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.tvCancle.setOnClickListener(v -> dialog.dismiss());
        binding.tvSelect.setOnClickListener(v -> {
            if (specificTime) {
                // Confirm calls handle(String) and then handle(Date), so the handler receives both
                // forms each time.
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime()));
            } else {
                handler.handle(String.valueOf(selected.get(Calendar.YEAR)));
            }
            handler.handle(selected.getTime());
            dialog.dismiss();
        });
        binding.yearPv.setOnSelectListener(text -> {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            // The day is parked at 1 before the year changes so the lenient Calendar cannot roll
            // over, then restored where the new month allows: 29 Feb 2024 moved to 2023 becomes 28
            // Feb.
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(Calendar.YEAR, Integer.parseInt(text));
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
            fillDays();
        });
        binding.monthPv.setOnSelectListener(text -> {
            // The day is reset to 1 before the month changes, so 31 Jan moved to February stays in
            // February instead of spilling into March, and the day wheel then shows 01.
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(Calendar.MONTH, Integer.parseInt(text) - 1);
            fillDays();
        });
        binding.dayPv.setOnSelectListener(text -> selected.set(Calendar.DAY_OF_MONTH, Integer.parseInt(text)));
        binding.hourPv.setOnSelectListener(text -> selected.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text)));
        binding.minutePv.setOnSelectListener(text -> selected.set(Calendar.MINUTE, Integer.parseInt(text)));
        // Year labels use plain %d so they match String.valueOf(year), which show() relies on when
        // it selects by text.
        binding.yearPv.setData(range(startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.YEAR), "%d"));
        // These are two-digit labels; a month's index is its value minus one, and an hour's or
        // minute's index equals its value, so show() can select them straight from Calendar
        // fields.
        binding.monthPv.setData(range(1, 12, "%02d"));
        binding.hourPv.setData(range(0, 23, "%02d"));
        binding.minutePv.setData(range(0, 59, "%02d"));
    }

    private static List<String> range(int from, int to, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // With Locale.CHINA the digits are ASCII, and the select listeners parse them back
            // with Integer.parseInt.
            list.add(String.format(Locale.CHINA, format, i));
        }
        return list;
    }

    private void fillDays() {
        // Rebuilds the day list for the selected month, for example 29 entries for February 2024,
        // after first clamping a day that is past the new maximum.
        int max = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (selected.get(Calendar.DAY_OF_MONTH) > max) {
            selected.set(Calendar.DAY_OF_MONTH, max);
        }
        binding.dayPv.setData(range(1, max, "%02d"));
        // The wheel index is the day minus one because the list starts at 01.
        binding.dayPv.setSelected(selected.get(Calendar.DAY_OF_MONTH) - 1);
    }

    public void showSpecificTime(boolean show) {
        // Only visibility and the confirm format change; hidden wheels still write into selected.
        specificTime = show;
        int others = show ? View.VISIBLE : View.GONE;
        binding.monthPv.setVisibility(others);
        binding.monthText.setVisibility(others);
        binding.dayPv.setVisibility(others);
        binding.dayText.setVisibility(others);
        binding.hourPv.setVisibility(others);
        binding.hourText.setVisibility(others);
        binding.minutePv.setVisibility(others);
        binding.minuteText.setVisibility(others);
    }

    public void setIsLoop(boolean isLoop) {
        binding.yearPv.setIsLoop(isLoop);
        binding.monthPv.setIsLoop(isLoop);
        binding.dayPv.setIsLoop(isLoop);
        binding.hourPv.setIsLoop(isLoop);
        binding.minutePv.setIsLoop(isLoop);
    }

    /**
     * Opens the dialog with the wheels on {@code time} ("yyyy-MM-dd HH:mm"), kept within the
     * start and end times.
     */
    public void show(String time) {
        try {
            selected.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            // A time that cannot be parsed falls back to the start bound.
            selected.setTime(startCalendar.getTime());
        }
        // The value is clamped to the bounds before the wheels are positioned from selected.
        if (selected.before(startCalendar)) selected.setTime(startCalendar.getTime());
        if (selected.after(endCalendar)) selected.setTime(endCalendar.getTime());
        binding.yearPv.setSelected(String.valueOf(selected.get(Calendar.YEAR)));
        // Calendar.MONTH is 0-based, which matches the index of "01" to "12".
        binding.monthPv.setSelected(selected.get(Calendar.MONTH));
        fillDays();
        binding.hourPv.setSelected(selected.get(Calendar.HOUR_OF_DAY));
        binding.minutePv.setSelected(selected.get(Calendar.MINUTE));
        dialog.show();
    }
}
