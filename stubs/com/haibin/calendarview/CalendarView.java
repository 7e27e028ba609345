/**
 * Stand-in for the calendarview library's com.haibin.calendarview.CalendarView (a widget library
 * not served here; written from the app's calls): shows one week (Sunday first) as a single row,
 * drawn by the WeekView subclass the layout names in the attribute week_view. A tap asks the
 * intercept listener first; a day it does not block, and that lies in the range, is selected and
 * handed to the select listener.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    /** Intercept listener: true blocks the tapped day. */
    public interface a {
        boolean a(Calendar calendar);
    }

    /** Select listener: a day was selected; isClick is true when a tap selected it. */
    public interface e_2 {
        void a(Calendar calendar, boolean isClick);
    }

    /** Select mode: b single selection (one tapped day stays selected). */
    public enum Mode { b }

    /**
     * Changes settings, as in calendarView.f.a(calendarView.a.b); a tap always selects one day,
     * so the mode is not kept.
     */
    public final class Delegate {
        public void a(Mode mode) {
        }
    }

    public final Delegate f = new Delegate();
    /** Named only to reach Mode.b, as in calendarView.a.b; its value is never read. */
    public Mode a;

    final List<Calendar> days = new ArrayList<>();
    Calendar selected;
    Map<String, Calendar> schemes;
    int itemHeight;
    private int minKey, maxKey = Integer.MAX_VALUE;
    private a intercept;
    private e_2 select;
    private final WeekView weekView;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        String name = null;
        // Any attribute named week_view counts, whatever its namespace; the library reads it from
        // its own styleable attributes.
        for (int n = 0; n < attrs.getAttributeCount(); n++) {
            if ("week_view".equals(attrs.getAttributeName(n))) {
                name = attrs.getAttributeValue(n);
            }
        }
        try {
            weekView = (WeekView) Class.forName(name).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("week_view class " + name, e);
        }
        weekView.owner = this;
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        a();
    }

    public void setCalendarItemHeight(int height) {
        itemHeight = height;
        weekView.requestLayout();
    }

    /** Marks keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        weekView.invalidate();
    }

    /** Days outside min..max (inclusive) cannot be selected by a tap. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = key(minYear, minMonth, minDay);
        maxKey = key(maxYear, maxMonth, maxDay);
    }

    /** Rebuilds the shown week (today's flag may have moved) and redraws. */
    public void update() {
        a(selected.getYear(), selected.getMonth(), selected.getDay());
    }

    /** Shows today's week and selects today. */
    public void a() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        a(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Shows the week of the given day (month 1..12) and selects that day. */
    public void a(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        int today = key(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
        c.set(year, month - 1, day);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        days.clear();
        for (int n = 0; n < 7; n++, c.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            Calendar d = new Calendar();
            d.setYear(c.get(java.util.Calendar.YEAR));
            d.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            d.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            d.currentDay = key(d.getYear(), d.getMonth(), d.getDay()) == today;
            d.currentMonth = d.getYear() == year && d.getMonth() == month;
            if (d.getDay() == day && d.currentMonth) {
                selected = d;
            }
            days.add(d);
        }
        weekView.invalidate();
    }

    public void setOnCalendarInterceptListener(a listener) {
        intercept = listener;
    }

    public void setOnCalendarSelectListener(e_2 listener) {
        select = listener;
    }

    void tap(Calendar day) {
        int k = key(day.getYear(), day.getMonth(), day.getDay());
        if (k < minKey || k > maxKey || (intercept != null && intercept.a(day))) {
            return;
        }
        selected = day;
        weekView.invalidate();
        if (select != null) {
            select.a(day, true);
        }
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }
}
