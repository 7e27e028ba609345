/**
 * Stand-in for the calendarview library's com.haibin.calendarview.WeekView (a widget library not
 * served here; written from the app's calls): one row of seven days, each drawn through the
 * subclass callbacks at x = column * item width; a tap (ACTION_UP) is mapped to its column's day.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public abstract class WeekView extends View {
    /**
     * h: scheme mark paint, i: selected background paint, j: day text paint, k: other-month text
     * paint; only h and j are set up here, as nothing here draws with i or k.
     */
    protected Paint h = new Paint(Paint.ANTI_ALIAS_FLAG), i = new Paint(Paint.ANTI_ALIAS_FLAG),
            j = new Paint(Paint.ANTI_ALIAS_FLAG), k = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** p: item height, q: item width (a seventh of the row), r: day text baseline. */
    protected int p, q, r;
    CalendarView owner; // set by CalendarView right after it creates the view

    public WeekView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        h.setColor(Color.parseColor("#369ed2"));
        j.setColor(Color.BLACK);
        j.setTextAlign(Paint.Align.CENTER);
        j.setTextSize(textSize);
    }

    /** Draws the selected day's background; true lets the scheme mark be drawn too. */
    protected abstract boolean a(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /** Draws a day's scheme mark. */
    protected abstract void a(Canvas canvas, Calendar calendar, int x);

    /** Draws a day's text. */
    protected abstract void a(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    /** Called once the item sizes p, q and r are known. */
    protected void e() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), owner.itemHeight);
    }

    @Override
    protected void onSizeChanged(int w, int hgt, int oldw, int oldh) {
        q = w / 7;
        p = hgt;
        Paint.FontMetrics fm = j.getFontMetrics();
        r = (int) (p / 2f - (fm.ascent + fm.descent) / 2);
        e();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int col = 0; col < owner.days.size(); col++) {
            Calendar day = owner.days.get(col);
            Calendar mark = owner.schemes == null ? null : owner.schemes.get(day.toString());
            boolean hasScheme = mark != null, selected = day == owner.selected;
            day.setScheme(hasScheme ? mark.getScheme() : null);
            int x = col * q;
            boolean drawScheme = hasScheme;
            if (selected) {
                drawScheme = a(canvas, day, x, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                a(canvas, day, x);
            }
            a(canvas, day, x, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && q > 0) {
            owner.tap(owner.days.get(Math.max(0, Math.min(6, (int) (event.getX() / q)))));
        }
        return true;
    }
}
