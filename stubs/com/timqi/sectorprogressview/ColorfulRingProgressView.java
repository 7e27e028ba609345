/**
 * Stand-in for timqi's SectorProgressView, com.timqi.sectorprogressview.ColorfulRingProgressView
 * (a widget library not served here; written from the app's calls): a grey ring with a gradient
 * arc from the top, clockwise, covering percent (0..100) of it.
 */
package com.timqi.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ColorfulRingProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private Shader gradient;
    private float percent;

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub ignores the XML attributes, so stroke width, colours, start angle and starting
        // percent are fixed; the library's view reads them from its layout attributes.
        strokeWidth = 8 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float size = Math.min(w, h) - strokeWidth;
        oval.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
        gradient = new LinearGradient(oval.left, oval.top, oval.right, oval.bottom, 0xFF8FA0FF, 0xFF415CEC, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(null);
        paint.setColor(0x33999999);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setShader(gradient);
        canvas.drawArc(oval, -90, percent * 3.6f, false, paint);
    }
}
