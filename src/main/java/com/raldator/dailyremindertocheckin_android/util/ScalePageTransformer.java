/*
 * Fades ViewPager pages by distance from the centered slot: position is clamped to [-1, 1], turned
 * into a closeness from 0 to 1, and mapped linearly onto an alpha between 0.6 and 1.
 */
package com.raldator.dailyremindertocheckin_android.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 1.0f;
    public static final float MIN_SCALE = 0.9f;

    public static final float MAX_SCALE_ALPHA = 1.0f;
    public static final float MIN_SCALE_ALPHA = 0.6f;
    public boolean isFill;


    public ScalePageTransformer(boolean isFill) {
        this.isFill = isFill;
    }
    @Override
    public void transformPage(View page, float position) {
        if (position < -1) { // [-Infinity,-1)
            // 完全隐藏的，屏幕左侧的界面
            position = -1;
        } else if (position > 1) { // (1,+Infinity]
            // 完全隐藏的，屏幕右侧的界面
            position = 1;
        }

        // Closeness is 1 at the center and falls to 0 one page away on either side, e.g. position
        // -0.25 gives 0.75.
        float relativePosition = position >= 0 ? 1 - position : position + 1;

        float alpha;
        // Linear map from closeness to alpha: 0.75 gives 0.75*0.4+0.6 = 0.9.
        alpha = relativePosition * (MAX_SCALE_ALPHA - MIN_SCALE_ALPHA) + MIN_SCALE_ALPHA;


        // -1 至 1   相应下标的偏差值 前一个为-1， 当前下标为0，后一个下标为1
        if (isFill){
            page.setAlpha(alpha);
        }

        page.setAlpha(alpha);
    }
}
