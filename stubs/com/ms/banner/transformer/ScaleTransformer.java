/**
 * Stand-in for the Banner-androidx library's com.ms.banner.transformer.ScaleTransformer (a widget
 * library not served here; written from the app's calls): shrinks pages as they move away from
 * the centre, down to 85% one page away.
 */
package com.ms.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
