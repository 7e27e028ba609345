/*
 * Single-method callback that hands a date string to its implementer.
 */
package com.raldator.dailyremindertocheckin_android.util;

public interface CalendarClickListener {
    void setOnCalendarClick(String date);
}
