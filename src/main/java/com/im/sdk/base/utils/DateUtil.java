/*
 * Static helpers that turn dates into display text and back, built on SimpleDateFormat and
 * Calendar in the default time zone. Many conversions create a fresh SimpleDateFormat per call,
 * while the fixed-pattern helpers reuse the formatters held in static fields. The two
 * pattern-taking helpers that start from datetimeFormat clone it first, so the shared pattern is
 * left unchanged. Relative labels for chat, lists, work items and exams are measured against local
 * midnight of the current day, taken from getTodayStartTime, getTimesMorning or an equivalent
 * Calendar. Timestamps are epoch milliseconds except in getStandardTime, isNormal and
 * getSaveMsgStartTime, which work in Unix seconds.
 */
package com.im.sdk.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtil {
    /**
     * Default pattern that str2Date and date2Str fall back to when the pattern argument is null or
     * empty.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * These formatters are built once with the default locale and reused across calls by helpers
     * such as formatToStr, formatDatetime, parseDatetime(String), convertChatTime and
     * parseTimeToWorkStr.
     */
    private static final SimpleDateFormat datetimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat datetimeFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static final SimpleDateFormat datetimeFormat3 = new SimpleDateFormat("MM-dd HH:mm");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private static final SimpleDateFormat timeFormat2 = new SimpleDateFormat("HH:mm");
    private static final SimpleDateFormat timeFormat3 = new SimpleDateFormat("MM-dd (E) HH:mm");
    /**
     * Puts the full weekday name in parentheses after month and day; parseTimeToExamStr uses it
     * for starts outside the current week, and the weekday text follows the default locale.
     */
    private static final SimpleDateFormat timeFormat4 = new SimpleDateFormat("MM-dd（EEEE）");//考试中特殊需要
    //============================String与Date相互转换===================================

    /**
     * 字符串转成日期，默认格式：yyyy-MM-dd HH:mm:ss
     *
     * @param time
     * @return
     */
    public static Date str2Date(String time) {
        return str2Date(time, null);
    }

    /**
     * 字符串转成日期
     *
     * @param time
     * @param pattern
     * @return
     */
    public static Date str2Date(String time, String pattern) {
        Date date = null;
        // 若time为空则返回null
        if (time == null || time.length() == 0) {
            return date;
        }

        // 若pattern为空则使用默认的格式
        if (pattern == null || pattern.length() == 0) {
            pattern = FORMAT;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // A parse failure, such as text that does not match the pattern, is printed and swallowed,
        // so date stays null.
        try {
            date = format.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 字符串转成日期
     *
     * @param time yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static Calendar str2Calendar(String time) {
        return str2Calendar(time, null);
    }

    /**
     * 字符串转成日期
     *
     * @param time
     * @param pattern
     * @return
     */
    public static Calendar str2Calendar(String time, String pattern) {
        // Parsing is delegated, so empty input or a parse failure gives null here as well, not a
        // Calendar set to now.
        Date date = str2Date(time, pattern);
        if (date == null)
            return null;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    public static String date2Str(Calendar value) {
        return date2Str(value, null);
    }

    /**
     * 日期转成字符串
     *
     * @param value
     * @return
     */
    public static String date2Str(Calendar value, String patten) {
        if (value == null)
            return null;
        // A null Calendar returns null before getTime is called; otherwise the Date overload
        // applies the same pattern defaulting.
        return date2Str(value.getTime(), patten);
    }

    public static String date2Str(Date value) {
        return date2Str(value, null);
    }

    /**
     * 日期转成字符串
     *
     * @param value
     * @return
     */
    public static String date2Str(Date value, String patten) {
        if (value == null) {
            return null;
        }
        // 若patten为空则使用默认的格式
        if (patten == null || patten.length() == 0) {
            patten = FORMAT;
        }
        // A new formatter is built for each call, so the pattern argument never reaches the shared
        // static formatters.
        SimpleDateFormat format = new SimpleDateFormat(patten);

        return format.format(value);
    }

    /**
     * Builds the current local time by hand, with no zero padding and a dash between day and hour.
     * For example, 9:05:03 on the 4th gives ...-4-9:5:3. Calendar.MONTH is zero-based, hence the
     * +1 below.
     */
    public static String getCurDateStr() {
        Calendar t = Calendar.getInstance();
        t.setTime(new Date());

        int y = t.get(Calendar.YEAR);
        int m = t.get(Calendar.MONTH) + 1;
        int d = t.get(Calendar.DATE);
        int h = t.get(Calendar.HOUR_OF_DAY);
        int i = t.get(Calendar.MINUTE);
        int s = t.get(Calendar.SECOND);

        return "" + y + "-" + m + "-" + d + "-" + h + ":" + i + ":" + s;
    }

    public static String getCurDateStr(String patten) {
        Calendar t = Calendar.getInstance();
        // A null or empty patten gives the default yyyy-MM-dd HH:mm:ss through date2Str.
        String val = DateUtil.date2Str(t, patten);
        return val;
    }

    public static String formatToStr(long timeFull) {
        // The long is boxed and passed to Format.format, which accepts a Number and formats it as
        // that many epoch milliseconds.
        return datetimeFormat.format(timeFull);
    }

    public static String formatToStr2(long timeFull) {
        return datetimeFormat2.format(timeFull);
    }

    public static String formatToStr3(long timeFull) {
        return dateFormat.format(timeFull);
    }

    public static String getDay(long timeFull) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(timeFull);
    }

    public static String getMonth(long timeFull) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年-MM月");
        return format.format(timeFull);
    }


    /**
     * 获取年月日时分秒毫秒
     *
     * @param timeFull
     * @return
     */
    public static String getSMillon(long timeFull) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
        return format.format(timeFull);
    }

    public static String getMyTimeStr(long timeFull, String timeFormatParam) {
        // The caller's pattern is compiled into a new formatter on each call; an invalid pattern
        // throws IllegalArgumentException from the constructor.
        SimpleDateFormat format = new SimpleDateFormat(timeFormatParam);
        return format.format(timeFull);
    }

    /**
     * 将字符串转为日期
     *
     * @param user_time
     * @param time_formate
     * @return
     */
    public static Date StringToDate(String user_time, String time_formate) {
        Date d = null;
        // Unlike str2Date, there is no empty-input check and no default pattern here; only
        // ParseException is caught, printed and turned into a null result.
        SimpleDateFormat format = new SimpleDateFormat(time_formate);
        try {
            d = format.parse(user_time);

        } catch (ParseException e) {

            e.printStackTrace();
        }

        return d;
    }

    /**
     * 标准化时间类
     *
     * @param timeDiff
     * @return
     */
    public static String convertTime(long timeDiff) {
        // timeDiff is an absolute epoch-millisecond time, and the gap to now is taken in whole
        // seconds. Each threshold is strict and the count truncates: 7200 s gives 2小时前, exactly
        // 86400 s still gives 24小时前, and 60 s or less gives 刚刚, as do future times, whose gap is
        // negative.
        long differentTime = (System.currentTimeMillis() - timeDiff) / 1000;
        String stTime = "";
        if (differentTime > 86400) {
            stTime = differentTime / 86400 + "天前";
        } else if (differentTime > 3600) {
            stTime = differentTime / 3600 + "小时前";
        } else if (differentTime > 60) {
            stTime = differentTime / 60 + "分钟前";
        } else {
            stTime = "刚刚";
        }
        return stTime;
    }

    /**
     * 消息列表标准化时间
     *
     * @param timeDiff
     * @return
     */
    public static String convertMediaListTime(long timeDiff) {
        // Labels a time by its position relative to local midnight. The 24 h from midnight onward
        // give 今天, and the 24 h before midnight give 昨天. Everything else, including times on later
        // days, falls through to yyyy-MM-dd. fetureTime is computed before the branch but is read
        // only when timeDiff is not earlier than midnight.
        long todaytime = getTodayStartTime();
        long fetureTime = (timeDiff - todaytime) / 1000;
        if (timeDiff >= todaytime) {
            if (fetureTime < 24 * 60 * 60) {//今天
                return "今天";
            }
        } else {
            long yestodayTime = (todaytime - timeDiff) / 1000;
            if (yestodayTime < 24 * 60 * 60) {//昨天
                return "昨天";
            }
        }
        return dateFormat.format(timeDiff);
    }

    /**
     * 获取今天开始时间
     *
     * @return
     */
    private static long getTodayStartTime() {
        // Keeps today's date in the default time zone and zeroes every field below the day, giving
        // local midnight in epoch milliseconds for convertMediaListTime and parseTimeToWorkStr.
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();// 获取当前日期
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);// 设置小时
        calendar.set(Calendar.MINUTE, 0);// 设置分钟
        calendar.set(Calendar.SECOND, 0);// 设置秒
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    // unix时间戳转换为标准时间
    public static String getStandardTime(long data) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        // The argument is in Unix seconds and is scaled to milliseconds here, so passing
        // milliseconds would land far in the future.
        Date date = new Date(data * 1000);
        sDateFormat.format(date);
        return sDateFormat.format(date);
    }

    //============================= 日期及时间获取相关 ==========================================

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String currentDatetime() {
        return formatDatetime(now());
    }

    /**
     * 格式化日期
     *
     * @param datetime
     * @return
     */
    public static String formatDatetime(Date datetime) {
        // Unlike date2Str, there is no null check before the shared formatter is used.
        return datetimeFormat.format(datetime);
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String currentTime() {
        return formatTime(now());
    }

    /**
     * 格式化日期
     *
     * @param datetime
     * @return
     */
    public static String formatTime(Date datetime) {
        return timeFormat.format(datetime);
    }

    /**
     * 返回当前时间
     *
     * @return
     */
    public static Date now() {
        return new Date();
    }

    //-------------------------------------------------------------------------------------------

    /**
     * 获取日历
     *
     * @return
     */
    public static Calendar calendar() {
        // Gives a Calendar for now with Monday as the first day of the week. month, dayOfMonth,
        // dayOfWeek, dayOfYear, the month-boundary helpers and weekDay all start from it.
        Calendar calendar = GregorianCalendar.getInstance(Locale.CHINESE);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        return calendar;
    }

    //============================= 日期及时间运算 ==========================================

    /**
     * 获取系统毫秒数
     *
     * @return
     */
    public static long millis() {
        return System.currentTimeMillis();
    }

    /**
     * 当前月份
     *
     * @return
     */
    public static int month() {
        // Calendar.MONTH is zero-based, so January comes back as 1.
        return calendar().get(Calendar.MONTH) + 1;
    }

    /**
     * 当前日
     *
     * @return
     */
    public static int dayOfMonth() {
        return calendar().get(Calendar.DATE);
    }

    /**
     * 当前周几
     *
     * @return
     */
    public static int dayOfWeek() {
        // Returns the raw Calendar constant, where SUNDAY is 1 and SATURDAY is 7, whatever the
        // Monday first-day setting.
        return calendar().get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 今年的第几天
     *
     * @return
     */
    public static int dayOfYear() {
        return calendar().get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 日期是否早于
     *
     * @param date
     * @return
     */
    public static boolean isBefore(Date date, Date dateCompare) {
        boolean isBefore = date.before(dateCompare);
        return isBefore;
    }

    /**
     * 日期是否晚于
     *
     * @param date
     * @return
     */
    public static boolean isAfter(Date date, Date dateCompare) {
        boolean isAfter = date.after(dateCompare);
        return isAfter;
    }

    /**
     * 日期是否等于
     *
     * @param date
     * @return
     */
    public static boolean isEqual(Date date, Date date2) {
        // compareTo compares millisecond values, so two Dates that differ only in milliseconds are
        // not equal.
        return date.compareTo(date2) == 0;
    }

    /**
     * 日期是否在 start与end之间
     *
     * @param start
     * @param end
     * @return
     */
    public static boolean between(Date start, Date end, Date date) {
        // Both bounds are exclusive: a date equal to start or to end gives false.
        boolean after = start.before(date);
        boolean befor = end.after(date);
        if (after && befor) {
            return true;
        }
        return false;
    }

    /**
     * 本月最后一天
     *
     * @return
     */
    public static Date lastDayOfMonth() {
        Calendar calendar = calendar();
        // Day 1 is set before the month moves forward, so a current day such as the 31st cannot
        // overflow into the month after next.
        calendar.set(Calendar.DATE, 1);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Advancing the month and then setting MILLISECOND to -1 makes the lenient Calendar roll
        // back one millisecond. From any day in March this gives March 31 23:59:59.999. In
        // December, month 12 rolls into January of the next year, so the result is December 31.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
        calendar.set(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    /**
     * 本月第一天
     *
     * @return
     */
    public static Date firstDayOfMonth() {
        Calendar calendar = calendar();
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static Date weekDay(int dayOfWeek) {
        Calendar calendar = calendar();
        // Only DAY_OF_WEEK is set, so the time of day stays as now and the result stays in the
        // current Monday-to-Sunday week; sunday() therefore gives the Sunday that ends this week.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return calendar.getTime();
    }

    /**
     * 本周五
     *
     * @return
     */
    public static Date friday() {
        return weekDay(Calendar.FRIDAY);
    }

    /**
     * 本周六
     *
     * @return
     */
    public static Date saturday() {
        return weekDay(Calendar.SATURDAY);
    }

    /**
     * 本周日
     *
     * @return
     */
    public static Date sunday() {
        return weekDay(Calendar.SUNDAY);
    }

    // ================ 日期及时间转换 ================

    /**
     * 将时间格式 yyyy-MM-dd HH:mm:ss 转成Date
     *
     * @param source
     * @return
     */
    public static Date parseDatetime(String source) {
        try {
            // A failure here is printed and returns null, whereas parseDate and parseTime pass the
            // ParseException on to the caller.
            return datetimeFormat.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将时间格式 yyyy-MM-dd 转成Date
     *
     * @param source
     * @return
     * @throws ParseException
     */
    public static Date parseDate(String source) throws ParseException {
        return dateFormat.parse(source);
    }

    /**
     * 将时间格式 HH:mm:ss 转成Date
     *
     * @param source
     * @return
     * @throws ParseException
     */
    public static Date parseTime(String source) throws ParseException {
        return timeFormat.parse(source);
    }

    /**
     * 将时间格式转成Date
     *
     * @param source
     * @return
     * @throws ParseException
     */
    public static Date parseDatetime(String source, String patten) throws ParseException {
        // The copy is cloned so that applyPattern changes only it; the shared datetimeFormat keeps
        // yyyy-MM-dd HH:mm:ss for the other helpers.
        SimpleDateFormat tempTimeFormat = (SimpleDateFormat) datetimeFormat.clone();
        tempTimeFormat.applyPattern(patten);
        return tempTimeFormat.parse(source);
    }

    /**
     * 时间转为字符串
     *
     * @param source
     * @return
     */
    public static String parseTimeToStr(long source, String patten) {
        // Uses the same clone-then-applyPattern step as parseDatetime(String, String); source is
        // in epoch milliseconds.
        SimpleDateFormat df = (SimpleDateFormat) datetimeFormat.clone();
        df.applyPattern(patten);
        return df.format(source);
    }

    public static String parseTimeToWorkStr(long source) {
        // Uses the midnight-relative windows of convertMediaListTime, extended one day forward.
        // From midnight up to +24 h gives 今天 HH:mm, and +24 h to +48 h gives 明天 HH:mm. The 24 h
        // before midnight give 昨天 HH:mm, and anything else gives MM-dd HH:mm with no year.
        long todaytime = getTodayStartTime();
        long nowTime = source;
        long extureTime = (nowTime - todaytime) / 1000;
        if (nowTime >= todaytime) {
            if (extureTime < 24 * 60 * 60) {  //今天
                return String.format("今天 %s", timeFormat2.format(nowTime));
            } else if (extureTime < 24 * 60 * 60 * 2) {
                return String.format("明天 %s", timeFormat2.format(nowTime));
            }
        } else if ((todaytime - nowTime) / 1000 < 24 * 60 * 60) {
            return String.format("昨天 %s", timeFormat2.format(nowTime));
        }
        return timeFormat3.format(nowTime);
    }

    //考试特殊情况
    public static String parseTimeToExamStr(long startTime, long endTime) {
        // Checks run in order, so a start today takes the 今天 form even though it is also this
        // week. A start later this week is labelled with getWeek's name, and any other start with
        // MM-dd and the full weekday. Each form puts the HH:mm start and end in full-width
        // parentheses and appends the length from parseHour, truncated to whole minutes.
        if (isToday(startTime)) {
            return String.format("今天（%s-%s）%s", timeFormat2.format(startTime), timeFormat2.format(endTime),
                    parseHour(endTime - startTime));
        }
        if (isThisWeek(startTime)) {
            return String.format("%s（%s-%s）%s", getWeek(startTime), timeFormat2.format(startTime),
                    timeFormat2.format(endTime), parseHour(endTime - startTime));
        }
        return String.format("%s（%s-%s）%s", timeFormat4.format(startTime), timeFormat2.format(startTime),
                timeFormat2.format(endTime), parseHour(endTime - startTime));
    }

    public static boolean isThisWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        // Snapping both calendars to their week's first day turns the week test into a date
        // equality; the year check keeps the same day-of-year in different years apart.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        int currentWeek = calendar.get(Calendar.DAY_OF_YEAR);
        Calendar calendarTemp = Calendar.getInstance();
        calendarTemp.setTimeInMillis(time);
        calendarTemp.set(Calendar.DAY_OF_WEEK, calendarTemp.getFirstDayOfWeek());
        // Compares the first day of each week from default-locale calendars.
        int paramWeek = calendarTemp.get(Calendar.DAY_OF_YEAR);
        return currentWeek == paramWeek && calendar.get(Calendar.YEAR) == calendarTemp.get(Calendar.YEAR);
    }

    public static boolean isToday(long time) {
        // A time counts as today when day-of-year and year match in the default time zone; the
        // time of day is ignored.
        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        Calendar calendarTemp = Calendar.getInstance();
        calendarTemp.setTimeInMillis(time);
        int paramDay = calendarTemp.get(Calendar.DAY_OF_YEAR);
        return currentDay == paramDay && calendar.get(Calendar.YEAR) == calendarTemp.get(Calendar.YEAR);
    }

    public static String getWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Maps the Calendar day constant to a Chinese weekday name; all seven constants have a
        // case.
        int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String dayWeekStr = "";
        switch (dayWeek) {
            case Calendar.MONDAY: {
                dayWeekStr = "星期一";
                break;
            }
            case Calendar.TUESDAY: {
                dayWeekStr = "星期二";
                break;
            }
            case Calendar.WEDNESDAY: {
                dayWeekStr = "星期三";
                break;
            }
            case Calendar.THURSDAY: {
                dayWeekStr = "星期四";
                break;
            }
            case Calendar.FRIDAY: {
                dayWeekStr = "星期五";
                break;
            }
            case Calendar.SATURDAY: {
                dayWeekStr = "星期六";
                break;
            }
            case Calendar.SUNDAY: {
                dayWeekStr = "星期日";
                break;
            }
        }
        return dayWeekStr;
    }

    public static String parseSecond(int second) {
        String dayStr = null;
        // Reports only the largest whole unit and drops the remainder, so 3700 gives 1小时 and 90061
        // gives 1天.
        if (second >= (60 * 60 * 24)) {
            dayStr = second / (60 * 60 * 24) + "天";
        } else if (second >= (60 * 60)) {
            dayStr = second / (60 * 60) + "小时";
        } else if (second >= (60)) {
            dayStr = second / 60 + "分";
        } else {
            dayStr = second + "秒";
        }
        return dayStr;
    }

    public static String parseHour(long time) {
        // time is a duration in milliseconds, and seconds are dropped: 5,400,000 gives 1小时30分,
        // 7,200,000 gives 2小时, and anything under a minute gives 0分钟.
        int hour = (int) (time / (3600 * 1000));
        int minute = (int) ((time % (3600 * 1000)) / (60 * 1000));
        if (hour == 0) {
            return minute + "分钟";
        } else if (minute == 0) {
            return hour + "小时";
        } else {
            return hour + "小时" + minute + "分";
        }
    }

    // ================字符串的日期格式的计算=======================

    /**
     * 比较两个日期的前后（使用yyyy-MM-dd HH:mm格式）
     */
    public static int compareDate(String DATE1, String DATE2) {

        try {
            // Returns 1 when DATE1 is earlier and -1 when it is later. It returns 0 both for equal
            // times and when either string fails to parse as yyyy-MM-dd HH:mm, so 0 alone does not
            // prove equality.
            Date dt1 = datetimeFormat2.parse(DATE1);
            Date dt2 = datetimeFormat2.parse(DATE2);
            if (dt1.getTime() < dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() > dt2.getTime()) {
                return -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }


    // ================返回任意的年的月 周 天=======================

    /**
     * 获取Date中的年份
     *
     * @param date 日期
     * @return Date中的年份
     */
    public static int getYear(Date date) {
        Calendar cal = Calendar.getInstance();
        // A null date falls back to the current year instead of throwing.
        if (date != null) {
            cal.setTime(date);
        }
        return cal.get(Calendar.YEAR);
    }

    /**
     * 获取Date中的月份(1-12)
     *
     * @param date 日期
     * @return Date中的月份
     */
    public static int getMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        // As in getYear, a null date gives the current month.
        if (date != null) {
            cal.setTime(date);
        }
        return cal.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取date所在的周（一年中的第几周）
     */
    public static int getWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        // WEEK_OF_YEAR follows the default locale's first day of week, not calendar()'s Monday
        // setting; unlike getYear, there is no null fallback here.
        cal.setTime(date);
        return cal.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 获取date是当月的第几天
     */
    public int getDay(Date date) {
        // This is an instance method, so it needs a DateUtil object even though it reads no
        // fields; it returns the day of the month, from 1 to 31.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DATE);
    }

    /**
     * 两个日期相差的天数（结束早于开始返回-1）
     */
    public long getDayDiff(Date StartTime, Date EndTime) {
        long Diff;
        // Counts days inclusively. An end earlier than start gives -1, and equal instants give 1.
        // Otherwise the result is whole 24 h periods plus one, so 10:00 on one day to 09:00 two
        // days later (47 h) gives 1 + 1 = 2.
        if (EndTime.getTime() < StartTime.getTime()) {
            Diff = -1;
        } else if (EndTime.getTime() == StartTime.getTime()) {
            Diff = 1;
        } else {
            Diff = 1 + (EndTime.getTime() - StartTime.getTime()) / (86400 * 1000);
        }
        return Diff;
    }

    /**
     * 获得某天前后若干天的日期
     */
    public static Date getSomeDay(Date date, int i) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add normalizes across month and year ends, so adding 1 to the last day of a
        // month gives the 1st of the next; a negative i moves backward.
        cal.add(Calendar.DAY_OF_MONTH, i);
        return cal.getTime();
    }

    /**
     * 获得某时间前后若干分钟的时间
     */
    public static Date getSomeMin(Date date, int i) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MINUTE, i);
        return cal.getTime();
    }

    /**
     * 获得某年前后的年数
     */
    public static Date getSomeYear(Date date, int i) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // add clamps the day of the month, so February 29 plus one year lands on February 28.
        cal.add(Calendar.YEAR, i);
        return cal.getTime();
    }


    /**
     * 将秒数转换为 HH:mm:ss 倒计时格式
     */
    public static String countTimerFormat(int time) {
        StringBuffer stringBuffer = new StringBuffer();
        // time is in seconds, and each part gets a leading zero below 10, so 3725 gives 01:02:05;
        // hours of 100 or more print wider. (time % 3600) % 60 equals time % 60.
        stringBuffer.append(time / 3600 < 10 ? "0" : "").append(time / 3600).append(":");
        stringBuffer.append((time % 3600) / 60 < 10 ? "0" : "").append((time % 3600) / 60).append(":");
        stringBuffer.append((time % 3600) % 60 < 10 ? "0" : "").append((time % 3600) % 60);
        return stringBuffer.toString();

    }


    /**
     * 转换时间字符串
     */
    public static String stringVideoTime(int sec) {
        int second = sec % 60;
        int minute = sec / 60 % 60;
        // Hours appear only when nonzero and are not padded: 3725 gives 1:02:05 and 125 gives
        // 02:05.
        int hour = sec / 3600;
        if (hour > 0) {
            return String.format("%d:%02d:%02d", hour, minute, second).toString();
        } else {
            return String.format("%02d:%02d", minute, second).toString();
        }
    }


    /**
     * 聊天消息时间显示
     */
    public static String convertChatTime(long time) {
        Calendar msgCalendar = Calendar.getInstance();
        msgCalendar.setTime(new Date(time));
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(new Date());
        // todayCalendar becomes local midnight today; after() is strict, so a message exactly at
        // midnight falls to the yesterday branch.
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        // The year is read before todayCalendar moves back one day, so it is always the current
        // year.
        boolean sameYear = msgCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR);
        if (msgCalendar.after(todayCalendar)) {
            return timeFormat2.format(time);
        }
        // Moved back to midnight yesterday. Later messages show 昨天 HH:mm, older ones from this
        // year show MM-dd HH:mm, and anything else shows yyyy-MM-dd HH:mm.
        todayCalendar.add(Calendar.DATE, -1);
        if (msgCalendar.after(todayCalendar)) {
            return "昨天 " + timeFormat2.format(time);
        }
        if (sameYear) {
            return datetimeFormat3.format(time);
        }
        return datetimeFormat2.format(time);
    }


    /**
     * 查看是否超过三天之前
     */
    public static boolean isThreeTimeAgo(long time) {
        long differentTime = (System.currentTimeMillis() - time) / 1000;
        // 259200 s is 3 × 86400, so this is true only after more than three full days; future
        // times give a negative gap and false.
        return differentTime > 259200;
    }

    // 获得当天0点时间
    public static long getTimesMorning() {
        // Gives local midnight of the current day in epoch milliseconds; the overload below does
        // the same for any millisecond time.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    // 获得当天0点时间
    public static long getTimesMorning(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }



    /*
    判断unix时间是否在day天之前
     */
    public static boolean isNormal(long unix, int day) {
        // unix is in seconds and is scaled to milliseconds before snapping to its midnight, so
        // whole calendar days count, not hours. With day = 1, a message from 23:59 yesterday
        // already gives true, and anything from today gives false.
        long differentTime = (DateUtil.getTimesMorning() - DateUtil.getTimesMorning(unix * 1000)) / 1000;
        int maxTime = (int) day * 24 * 60 * 60;
        if (differentTime >= maxTime)
            return true;
        return false;
    }

    /*
  消息保存天数
   */
    public static long getSaveMsgStartTime(int saveDay) {
        // The result is in Unix seconds: local midnight today minus saveDay whole days, so saveDay
        // = 7 gives midnight seven days ago. The L suffixes make the multiplication long, so large
        // saveDay values do not overflow int.
        return  (getTimesMorning() - saveDay * 24L * 60L * 60L * 1000L)/1000;
    }

}
