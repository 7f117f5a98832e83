package com.valratix.fubei.shop.common.utils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAccessor;

/**
 * Times of the shop: instants are epoch milliseconds (Long), days are yyyyMMdd numbers (int).
 * Everything uses the JVM default time zone, as Joda's DateTime.now() does elsewhere in the shop.
 */
public class DateUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /**
     * Built once because DateTimeFormatter is immutable and thread-safe.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private static ZoneId zone() {
        return ZoneId.systemDefault();
    }

    public static Long getNow() {
        return System.currentTimeMillis();
    }

    /** today as yyyyMMdd */
    public static int getNowDate() {
        return toInt(LocalDate.now(zone()));
    }

    /** yesterday as yyyyMMdd */
    public static int getYesterdayDate() {
        return toInt(LocalDate.now(zone()).minusDays(1));
    }

    /** the day before a yyyyMMdd day */
    public static int getYesterdayDate(int date) {
        return toInt(toDate(date).minusDays(1));
    }

    /** the day after a yyyyMMdd day */
    public static int getTomorrowDate(int date) {
        return toInt(toDate(date).plusDays(1));
    }

    /** days from start to end (negative when end is earlier), both yyyyMMdd */
    public static int getDaysDifference(Integer start, Integer end) {
        // Example: 20180630 to 20180702 gives 2. A null argument throws on unboxing.
        return (int) ChronoUnit.DAYS.between(toDate(start), toDate(end));
    }

    /** a stored yyyyMMdd day ("20180702") shown as "2018-07-02" */
    public static String getYesDateTodayByDate(String date) {
        // LocalDate.toString gives ISO yyyy-MM-dd.
        return LocalDate.parse(date, DAY).toString();
    }

    public static String getStringByMillis(Long millis, String pattern) {
        return DateTimeFormatter.ofPattern(pattern)
                .format(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), zone()));
    }

    /** "yyyy-MM-dd HH:mm:ss" of an instant */
    public static String formatDateString(Long millis) {
        return getStringByMillis(millis, DATE_TIME);
    }

    /** now as "yyyy-MM-dd HH:mm:ss" */
    public static String getNowDateTimeFormat() {
        return formatDateString(getNow());
    }

    /** now as "yyyyMMddHHmmss" */
    public static String getNowDateTimeStr() {
        return getStringByMillis(getNow(), "yyyyMMddHHmmss");
    }

    /**
     * The instant of a text in the pattern; a pattern without time of day gives the start of the
     * day.
     */
    public static Long getMillisByString(String text, String pattern) {
        TemporalAccessor parsed = DateTimeFormatter.ofPattern(pattern).parse(text);
        // The pattern must contain a date. A date-only pattern has no hour and gives midnight in
        // the default zone.
        LocalTime time = parsed.isSupported(ChronoField.HOUR_OF_DAY) ? LocalTime.from(parsed) : LocalTime.MIDNIGHT;
        return LocalDate.from(parsed).atTime(time).atZone(zone()).toInstant().toEpochMilli();
    }

    /** same as {@link #getMillisByString(String, String)} */
    public static Long formatMillis(String text, String pattern) {
        return getMillisByString(text, pattern);
    }

    /** an instant plus a number of days */
    public static Long getMillisByNowDayPlus(Long millis, int days) {
        // Adds calendar days in the zone, so the local time of day is kept.
        return Instant.ofEpochMilli(millis).atZone(zone()).plusDays(days).toInstant().toEpochMilli();
    }

    /** a text in one pattern rewritten in another; no target pattern means "yyyy-MM-dd HH:mm:ss" */
    public static String getFormatTimeByString(String text, String fromPattern, String toPattern) {
        return getStringByMillis(getMillisByString(text, fromPattern), toPattern == null ? DATE_TIME : toPattern);
    }

    private static LocalDate toDate(int date) {
        // Example: 20180702 gives 2018, 7, 2. An impossible day such as 20180231 throws
        // DateTimeException.
        return LocalDate.of(date / 10000, date / 100 % 100, date % 100);
    }

    private static int toInt(LocalDate date) {
        // Example: 2018*10000 + 7*100 + 2 = 20180702.
        return date.getYear() * 10000 + date.getMonthValue() * 100 + date.getDayOfMonth();
    }
}
