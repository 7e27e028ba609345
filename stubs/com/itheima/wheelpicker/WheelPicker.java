/**
 * Stand-in for open-android's WheelPicker, com.itheima.wheelpicker.WheelPicker (a widget library
 * not served here; written from the app's calls): a vertical wheel over a data list. The selected
 * item sits in the middle row, highlighted; dragging or flinging moves the wheel, which then snaps
 * to the nearest item and tells the listener when the selection changed.
 */
package com.itheima.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    /** Told the item and its index once the wheel settles on a new one. */
    public interface a {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 7;
    private static final int SELECTED_COLOR = 0xFF000000;
    private static final int NORMAL_COLOR = 0xFF999999;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int itemHeight;
    private final int minFling;
    private final int maxFling;
    private List<?> data = new ArrayList<>();
    private a listener;
    // Scroll in pixels: item i is in the middle row when offset == i * itemHeight.
    private int offset;
    private int selected;
    private float lastY;
    private VelocityTracker tracker;

    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            boolean moving = scroller.computeScrollOffset();
            offset = scroller.getCurrY();
            invalidate();
            if (moving) {
                postOnAnimation(this);
                return;
            }
            int position = Math.round(offset / (float) itemHeight);
            if (position != selected && position < data.size()) {
                selected = position;
                if (listener != null) {
                    listener.onItemSelected(WheelPicker.this, data.get(position), position);
                }
            }
        }
    };

    /**
     * This stub reads no layout attributes, so text size, the seven visible rows and the colours
     * are fixed; the library's WheelPicker takes such settings from its XML attributes.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        itemHeight = (int) (paint.getTextSize() * 2);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFling = configuration.getScaledMinimumFlingVelocity();
        maxFling = configuration.getScaledMaximumFlingVelocity();
    }

    public void setData(List<?> data) {
        this.data = data;
        // A shorter list keeps the selection inside it.
        setSelectedItemPosition(Math.max(0, Math.min(selected, data.size() - 1)));
        requestLayout();
    }

    public void setSelectedItemPosition(int position) {
        removeCallbacks(settle);
        scroller.forceFinished(true);
        selected = position;
        offset = position * itemHeight;
        invalidate();
    }

    public void setOnItemSelectedListener(a listener) {
        this.listener = listener;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    private int maxOffset() {
        return Math.max(0, data.size() - 1) * itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Object item : data) {
            width = Math.max(width, paint.measureText(String.valueOf(item)));
        }
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        int first = Math.max(0, (int) ((offset - centerY) / itemHeight) - 1);
        int last = Math.min(data.size() - 1, (int) ((offset + centerY) / itemHeight) + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            paint.setColor(distance < 0.5f ? SELECTED_COLOR : NORMAL_COLOR);
            paint.setAlpha((int) Math.max(60, 255 - distance * 50));
            canvas.drawText(String.valueOf(data.get(i)), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                removeCallbacks(settle);
                scroller.forceFinished(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(maxOffset(), offset + Math.round(lastY - event.getY())));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000, maxFling);
                int velocity = (int) tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                if (Math.abs(velocity) > minFling) {
                    scroller.fling(0, offset, 0, -velocity, 0, 0, 0, maxOffset());
                    scroller.setFinalY(Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight);
                } else {
                    scroller.startScroll(0, offset, 0, Math.round(offset / (float) itemHeight) * itemHeight - offset);
                }
                postOnAnimation(settle);
                break;
        }
        return true;
    }
}
