/*
 * Static helpers that turn timestamps and durations into display strings and parse server times.
 * String timestamps are in seconds and become milliseconds by appending "000"; long values are
 * already milliseconds. Most formatters use the device's default time zone, while the
 * parseServerTime methods fix GMT+8. Each call builds its own SimpleDateFormat, so no formatter is
 * shared between threads.
 */
package com.melveren.pianoclass_tearcher.utils;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * 时间戳转日期
     * timeStamp 时间戳
     * format 日期的格式，如：yyyy/MM/dd
     * return
     */
    public static String timeStamp2Date(String timeStamp, String format) {
        String data = "";
        // The literal text "null" counts as missing, like null or "", and yields an empty string.
        if ( timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null"))
            return data;
        if ( format == null || format.isEmpty())
            format = "yyyy年MM月dd号";//设置默认格式
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" turns seconds into milliseconds, so "1700" becomes 1,700,000 ms. A
        // non-numeric string throws NumberFormatException.
        data = sdf.format(new Date(Long.valueOf(timeStamp + "000")));

        return data;
    }

    /**
     * Same checks and seconds-to-milliseconds conversion as timeStamp2Date, with yyyy/MM/dd HH:mm
     * as the default pattern.
     */
    public static String time2Date(String timestamp, String format) {
        String data = "";
        if ( timestamp == null || timestamp.isEmpty() || timestamp.equals("null"))
            return data;
        if ( format == null || format.isEmpty())
            format = "yyyy/MM/dd HH:mm";//设置默认格式
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        data = sdf.format(new Date(Long.valueOf(timestamp + "000")));

        return data;
    }

       /**
        * Unlike the two-argument overload, this one has no empty check: null becomes "null000" and
        * throws NumberFormatException.
        */
       public static String time2Date(String timestamp) {
        String data = "";
        data = new SimpleDateFormat("MM/dd HH:mm").format(new Date(Long.valueOf(timestamp + "000")));
        return data;
    }


    public static String formatTime(String timestamp) {
        String data = "";
        data = new SimpleDateFormat("yyyy年MM月").format(new Date(Long.valueOf(timestamp + "000")));
        return data;
    }

    /**
     * month is 1-based and is shifted to Calendar's 0-based field. DAY_OF_WEEK then runs from 1
     * for Sunday to 7 for Saturday, matching the switch. Because Calendar is lenient, out-of-range
     * values roll over; for example, day 32 of a 31-day month lands in the next month.
     */
    public static String getWeek(int year, int month, int day) {
        String week = "";
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, day);
        int weekIndex = cal.get(Calendar.DAY_OF_WEEK);
        switch ( weekIndex ) {
            case 1:
                week = "周日";
                break;
            case 2:
                week = "周一";
                break;
            case 3:
                week = "周二";
                break;
            case 4:
                week = "周三";
                break;
            case 5:
                week = "周四";
                break;
            case 6:
                week = "周五";
                break;
            case 7:
                week = "周六";
                break;
        }
        return week;
    }

    /**
     * Values up to 60 stay in minutes, so 60 gives "60min". Above that, whole hours print without
     * a decimal (120 gives "2h") and the rest with one decimal: 90 gives "1.5h", and 100 gives
     * 1.666…, shown as "1.7h".
     */
    public static String formatM2H(int duration) {
        String result = duration + "min";
        if ( duration > 60 ) {
            if ( duration % 60 == 0 ) {
                result = (duration / 60) + "h";
            }
            else {
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                float f = (float) duration / 60;
                result = decimalFormat.format(f) + "h";
            }
        }
        return result;
    }

    public static String timeFormat(long time, String formatStr) {
        String result;
        // Locale.CHINA affects only text fields such as month names; the time zone is the device
        // default.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr, Locale.CHINA);
        result = sdf.format(new Date(time));
        return result;
    }

    public static String timeFormat(Date time, String formatStr) {
        String result;
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr, Locale.CHINA);
        result = sdf.format(time);
        return result;
    }

    public static String formatPhotoDate(long time) {
        return timeFormat(time, "yyyy-MM-dd");
    }

    public static String formatPhotoDate(Date time) {
        return timeFormat(time, "yyyy-MM-dd");
    }

    public static String formatMessageDate(long time) {
        return timeFormat(time, "MM-dd");
    }

    public static String formatMessageTime(long time) {
        return timeFormat(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatNotificationDate(long time) {
        // SSSS zero-pads milliseconds to four digits, so a four-digit year yields an 18-digit
        // string with no separators.
        return timeFormat(time, "yyyyMMddHHmmssSSSS");
    }

    public static String formatWorkDate(long time) {
        return timeFormat(time, "MM月dd HH:mm");
    }

    public static String formatCreateDate(long time) {
        return timeFormat(time, "MM-dd HH:mm");
    }

    /**
     * Falls back to the fixed epoch-day string when the path does not exist. lastModified is in
     * milliseconds, which the long overload expects.
     */
    public static String formatPhotoDate(String path) {
        File file = new File(path);
        if (file.exists()) {
            return formatPhotoDate(file.lastModified());
        }
        return "1970-01-01";
    }

    /**
     * Whole seconds, the unit the string-timestamp methods here expect.
     */
    public static String timeStamp() {
        return  String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String formatExerciseTime(String timeStamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.valueOf(timeStamp + "000")));
    }


    /**
     * 返回固定时区 GMT+8
     */
    public static String getTimeZone() {
        //获取TimeZone实例
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        //获取时区差
        int zoneOffset = timeZone.getRawOffset() / 1000;
        int hourOffset = zoneOffset / 3600;
        int minuteOffset = Math.abs(zoneOffset % 3600);
        return "GMT+" + 8;
    }

    /**
     * 不同时区转换
     *
     * @param time 时间
     */

    public static String dateTransformBetweenTimeZone(String time, TimeZone fromTZ, TimeZone toTZ) {
        String resultDate = "";
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date myDate = null;
        try {
            myDate = format.parse(time);
            long fromTime = myDate.getTime();
            // Shifts by the difference in raw offsets, so daylight saving is not applied. From GMT
            // to GMT+8, "01:30" becomes "09:30" and "05:00" becomes "13:00". A parse failure
            // returns "".
            long toTime = fromTime - fromTZ.getRawOffset() + toTZ.getRawOffset();
            Date date = new Date(toTime);
            // Only HH:mm survives formatting, so the date part is lost: 23:00 moved from GMT to
            // GMT+8 comes out as 07:00.
            resultDate = getTime(date, format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return resultDate;
    }

    public static String getTime(Date date, DateFormat format) {
        String time;
        time = format.format(date);
        return time;
    }

    /**
     * Minutes are not split into hours: 75 gives "01 : 15" and 6000 gives "100 : 00". Below 60,
     * the minute part is the fixed "00".
     */
    public static String second2min(long info) {

        DecimalFormat df = new DecimalFormat("00");
        if ( info < 60 ) {
            return "00 : " + df.format(info);
        }
        else {
            return df.format(info / 60) + " : " + df
                    .format(info % 60);
        }
    }

    /**
     * Pads to at least two digits: 5 becomes "05", while 123 stays "123".
     */
    public static String format00(int i) {
        DecimalFormat df = new DecimalFormat("00");
        return df.format(i);
    }

    /**
     * Splits milliseconds by division and remainder. For example, 90,061,000 is 1 day, 1 h, 1 min
     * and 1 s, giving "01天：01：01：01". Leading zero units are dropped, so 61,000 gives "00 ：01：01".
     */
    public static String getActiveTime(long timeMillis) {
        long day = timeMillis / (1000 * 60 * 60 * 24);
        long hour = (timeMillis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = ((timeMillis % (1000 * 60 * 60)) / (1000 * 60));
        long second = (timeMillis % (1000 * 60)) / 1000;
        if ( day > 0 ) {
            return String.format("%02d天：%02d：%02d：%02d", day, hour, minute, second);
        }
        else if ( hour > 0 )
            return String.format("%02d：%02d：%02d", hour, minute, second);
        else if ( minute > 0 )
            return String.format("00 ：%02d：%02d", minute, second);
        else
            return String.format("00 ：%02d", second);
    }

    /**
     * Reads the text as GMT+8 whatever the device zone. Any failure, including null input, is
     * swallowed and null is returned.
     */
    public static Date parseServerTime(String stringtime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        TimeZone timeZoneIST = TimeZone.getTimeZone("GMT+8:00");
        sdf.setTimeZone(timeZoneIST);
        Date date = null;
        try {
            date = sdf.parse(stringtime);

        }
        catch (Exception e) {

        }
        return date;
    }

    /**
     * Only minutes and seconds are read; the other fields default to midnight of the epoch day in
     * GMT+8. So "01:30" gives a getTime() of 90,000 − 28,800,000 = −28,710,000 ms.
     */
    public static Date parseServerTime2(String stringtime) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.CHINESE);
        TimeZone timeZoneIST = TimeZone.getTimeZone("GMT+8:00");
        sdf.setTimeZone(timeZoneIST);
        Date date = null;
        try {
            date = sdf.parse(stringtime);

        }
        catch (Exception e) {

        }
        return date;
    }
}
