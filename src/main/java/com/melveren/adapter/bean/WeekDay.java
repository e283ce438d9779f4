package com.melveren.adapter.bean;

/**
 * One day of the practice-task week picker.
 */
public class WeekDay implements Comparable<WeekDay> {
    /** Day name, e.g. "周一". */
    public String week = "";
    /** Monday = 1 … Sunday = 7. */
    public int weekI;
    public int year;
    public int month;
    public int day;
    /** Timestamp of the day, in ms. */
    public long time;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getWeekI() {
        return weekI;
    }

    public void setWeekI(int weekI) {
        this.weekI = weekI;
    }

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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** Orders days Monday to Sunday. */
    @Override
    public int compareTo(WeekDay o) {
        return Integer.compare(weekI, o.weekI);
    }
}
