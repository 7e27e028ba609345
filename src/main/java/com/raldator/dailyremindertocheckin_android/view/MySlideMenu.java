package com.raldator.dailyremindertocheckin_android.view;

import android.content.Context;
import android.view.MotionEvent;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public class MySlideMenu extends SlidingPaneLayout {
    public float deltaX, downX;
    /**
     * Measured in raw pixels, the same units as MotionEvent.getX().
     */
    public float slidingLength = 200;

    public MySlideMenu(Context context) {
        super(context, null);
    }

    /**
     * 滑动距离小于slidingLength时将事件改为取消，屏蔽SlidingPaneLayout的滑动
     **/
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = ev.getX() - downX;
                break;
        }
        // Leftward or short drags fall below the threshold. SlidingPaneLayout then receives a
        // cancel and does not slide. downX stays until the next down event.
        MotionEvent copy = null;
        if (deltaX < slidingLength) {
            // Copies the event so the caller's event is not changed; the copy is recycled after use.
            copy = MotionEvent.obtain(ev);
            copy.setAction(MotionEvent.ACTION_CANCEL);
        }
        deltaX = 0;
        boolean intercepted = super.onInterceptTouchEvent(copy != null ? copy : ev);
        if (copy != null) {
            copy.recycle();
        }
        return intercepted;
    }

    public void setSlidingLength(float length) {
        this.slidingLength = length;
    }

}
