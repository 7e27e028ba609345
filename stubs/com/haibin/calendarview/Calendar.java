/**
 * Stand-in for the calendarview library's com.haibin.calendarview.Calendar (a widget library not
 * served here; written from the app's calls): one day, with its scheme mark and today/month flags.
 */
package com.haibin.calendarview;

import java.util.Locale;

public class Calendar {
    private int year, month, day;
    private String scheme;
    boolean currentDay, currentMonth; // set by CalendarView when it builds a week

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    /** Month 1..12. */
    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    public String getScheme() { return scheme; }

    public void setScheme(String scheme) { this.scheme = scheme; }

    /**
     * The color is dropped here; the library's Calendar keeps it for getSchemeColor.
     */
    public void setSchemeColor(int schemeColor) { }

    /** True for today. */
    public boolean isCurrentDay() { return currentDay; }

    /** True when the day lies in the month of the day its week was shown for. */
    public boolean isCurrentMonth() { return currentMonth; }

    /** The scheme map key: yyyyMMdd, e.g. 20240305. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
