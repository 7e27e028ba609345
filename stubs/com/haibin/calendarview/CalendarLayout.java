/**
 * Stand-in for the calendarview library's com.haibin.calendarview.CalendarLayout (a widget library
 * not served here; written from the app's calls): the box around the calendar. The app only fades
 * and hides it, so it is a vertical LinearLayout.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
