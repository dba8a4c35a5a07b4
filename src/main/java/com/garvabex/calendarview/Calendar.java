/*
 * Holds one calendar day with month counted 1 to 12, converting to and from the 0-based months of
 * java.util.Calendar. Ordering, equality and hashing use only year, month and day, packed as
 * yyyymmdd, and scheme plays no part in them. toString writes the same digits zero-padded, which
 * is the key format CalendarView uses for schemes.
 */
package com.garvabex.calendarview;

import java.io.Serializable;
import java.util.Locale;

/**
 * One day of the calendar widget: year, month (1-12), day and an optional scheme (course mark).
 */
public class Calendar implements Serializable, Comparable<Calendar> {
    private int year;
    private int month;
    private int day;
    private String scheme;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }

    /** Midnight of this day in the device's time zone. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear() drops the current time of day, so only the date set below counts, down to the
        // millisecond.
        c.clear();
        c.set(year, month - 1, day, 0, 0, 0);
        return c.getTimeInMillis();
    }

    public boolean isCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return year == now.get(java.util.Calendar.YEAR) && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    static Calendar of(int year, int month, int day) {
        Calendar c = new Calendar();
        c.year = year;
        c.month = month;
        c.day = day;
        return c;
    }

    static Calendar of(java.util.Calendar c) {
        return of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    java.util.Calendar toJava() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    @Override
    public int compareTo(Calendar o) {
        // Packs the date into one int, e.g. year 10, month 3, day 5 gives 100305, which orders
        // like the date while month and day stay in range.
        return Integer.compare(year * 10000 + month * 100 + day, o.year * 10000 + o.month * 100 + o.day);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        // Uses the same packing as compareTo, so equal days hash alike.
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
