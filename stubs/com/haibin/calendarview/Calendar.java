// Stand-in for CalendarView (haibin), which no registry serves: a calendar day (month 1-12) with its place in the shown month.
package com.haibin.calendarview;

import java.io.Serializable;

/**
 * This stub keeps only the year, month, day and current-month flag, while the library's Calendar
 * also carries scheme, lunar and week data.
 */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private boolean currentMonth;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    /**
     * This stub reads the clock on each call, whereas the library stores this flag when it builds
     * the day.
     */
    public boolean isCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return year == now.get(java.util.Calendar.YEAR) && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    static Calendar of(java.util.Calendar c) {
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }
}
