/*
 * Glide transformation that center-crops a bitmap and then gives it rounded corners. transform
 * calls TransformationUtils.centerCrop to fit the requested output size, then roundCrop draws that
 * result through a bitmap shader onto a same-sized ARGB_8888 bitmap. The corner radius is fixed in
 * pixels when the object is built.
 */
package com.raldator.dailyremindertocheckin_android.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Scales the bitmap via TransformationUtils.centerCrop, then redraws it with rounded corners through a clamped bitmap shader.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Each instance keeps the radius it was built with.
     */
    public float radius = 0f;

    /**
     * Uses a default radius of 4 dp.
     */
    public GlideRoundTransform() {
        this(4);
    }


    public GlideRoundTransform(int dp) {
        super();
        // Converts dp to pixels with the system display density, not an Activity's resources; for
        // example, 4 dp at density 3.0 gives a 12-pixel radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    public Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The target has the source's size, so the shader lines up pixel for pixel with it. A
        // pooled bitmap is reused when one is available, and a new one is created otherwise.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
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
