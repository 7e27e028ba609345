package com.raldator.dailyremindertocheckin_android.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import e.d.a.j.j.b0.d_2;
import e.d.a.j.l.c.f_2;
import e.d.a.j.l.c.u;

import java.security.MessageDigest;

/**
 * Scales the bitmap via u.a, then redraws it with rounded corners through a clamped bitmap shader.
 */
public class GlideRoundTransform extends f_2 {

    /**
     * Static, so every constructor call overwrites the radius used by all instances and by
     * roundCrop; the last one built wins.
     */
    public static float radius = 0f;

    public GlideRoundTransform() {
        this(4);
    }


    public GlideRoundTransform(int dp) {
        super();
        // Converts dp to pixels with the system density, e.g. 4 dp at density 2.75 gives 11 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    public Bitmap transform(@NonNull d_2 pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = u.a(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    public static Bitmap roundCrop(d_2 pool, Bitmap source) {
        if (source == null) return null;

        // Reuses a pooled bitmap of the source size when one is available, falling back to a fresh
        // allocation when the pool returns null.
        Bitmap result = pool.a(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP stretches edge pixels, but since the rect matches the source size exactly, nothing
        // outside the bitmap is ever sampled.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
