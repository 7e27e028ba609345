/*
 * Fades ViewPager pages by how far they sit from center, more strongly than the 0.6 floor used
 * elsewhere: each side of center maps linearly to an alpha from 0.4 at one page away up to 1 at
 * center.
 */
package com.raldator.dailyremindertocheckin_android.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformerTwo implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 1.0f;
    public static final float MIN_SCALE = 0.6f;

    public static final float MAX_SCALE_ALPHA = 1.0f;
    public static final float MIN_SCALE_ALPHA = 0.4f;


    public boolean isFill;


    public ScalePageTransformerTwo(boolean isFill) {
        this.isFill = isFill;
    }
    @Override
    public void transformPage(View page, float position) {
        // Clamping holds pages more than one page away at the minimum alpha instead of letting it
        // drop lower.
        if (position < -1) { // [-Infinity,-1)
            // 完全隐藏的，屏幕左侧的界面
            position = -1;
        } else if (position > 1) { // (1,+Infinity]
            // 完全隐藏的，屏幕右侧的界面
            position = 1;
        }

        float alpha;
        // Left side: position -1 gives alpha 0.4, position -0.5 gives 0.5*0.6+0.4 = 0.7.
        if (position < 0) { // [-1,0)
            alpha = (position +1);
            alpha = alpha * (MAX_SCALE_ALPHA - MIN_SCALE_ALPHA) + MIN_SCALE_ALPHA;
        } else { // [0,1]
            // Right side and center: position 0 gives alpha 1, position 0.25 gives 0.75*0.6+0.4 =
            // 0.85.
            alpha = 1-position;
            alpha = alpha * (MAX_SCALE_ALPHA - MIN_SCALE_ALPHA) + MIN_SCALE_ALPHA;
        }


        // -1 至 1   相应下标的偏差值 前一个为-1， 当前下标为0，后一个下标为1
        if (isFill){
            page.setAlpha(alpha);
        }

        page.setAlpha(alpha);
    }
}
