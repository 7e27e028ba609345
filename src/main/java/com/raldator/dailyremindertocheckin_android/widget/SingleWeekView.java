/*
 * Draws each day cell of a calendar week row. Under each date number it draws a small dot whose
 * colour depends on the scheme string "0", "1" or "2". The selected day gets a filled red circle
 * with a white number, and today (when not selected) gets a red ring. The constructor prepares the
 * paints once. The drawing methods then recolour the shared paint j and the scheme paint on every
 * call, so each branch must set a colour before it draws.
 */
package com.raldator.dailyremindertocheckin_android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.denghuo.daka.R;
import com.haibin.calendarview.WeekView;

import app.holders.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SingleWeekView extends WeekView {

    public Paint strokePaint = new Paint();
    public Paint fillPaint = new Paint();
    public Paint thickStrokePaint = new Paint();
    public Paint schemePaint;
    public Paint selectedPaint;
    /**
     * Gives an unpadded year.month.day string, the same shape as formattedDate in the drawing
     * method, so the "choose_day" default can equal a cell's string.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");
    public SingleWeekView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, i);
        setLayerType(LAYER_TYPE_SOFTWARE, h);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(h.getColor());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(context, 2));
        thickStrokePaint.setAntiAlias(true);
        thickStrokePaint.setStyle(Paint.Style.STROKE);
        thickStrokePaint.setStrokeWidth(dpToPx(context, 4)); // 设置厚的画笔线条宽度
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(1);
        dpToPx(context, 18);
        Calendar instance = Calendar.getInstance();
        int month = instance.get(Calendar.MONTH);
        schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        schemePaint.setColor(Color.parseColor("#369ed2"));
        schemePaint.setStrokeWidth(DensityUtil.dpToPx(3));
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 初始化选中状态的画笔
        selectedPaint.setColor(Color.parseColor("#ff4c4c")); // 设置背景颜色
        // 设置文字的字体
        j.setTypeface(ResourcesCompat.getFont(context, R.font.futura));
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 2dp at density 1.5 gives 3.5,
     * which becomes 3.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
    @Override
    public boolean a(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, boolean isSelected) {
        Log.e("1904", "onDrawSelected: ");
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        int cx = q / 2; // 或者 x + q / 2，取决于点的位置
        int cy = p / 2;

        return true;
    }
    @Override
    public void a(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        int cx = q / 2; // 或者 x + q / 2，取决于点的位置
        int cy = p / 2;
    }

    @Override
    public void a(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // 日期文字的水平中心位置
        float cx = x + q / 2;
        // Baseline of the date text, pulled 1dp above r; the selection and today circles are
        // placed relative to this value.
        float cy = r - dpToPx(getContext(), 1); // 日期文字的基线位置
        int centerY = p / 2;


        String formattedDate = calendar.getYear() + "." + calendar.getMonth() + "." + calendar.getDay();
        // A null or any other scheme value matches none of the three branches, so no dot is drawn
        // for that cell.
        if ("0".equals(calendar.getScheme())) {
            schemePaint.setColor(Color.parseColor("#ffffff")); // 设置圆形的颜色
            j.setColor(Color.parseColor("#4d000000")); // 设置文字的颜色
            float radius = DensityUtil.dpToPx(2);
            // The dot sits below the vertical centre by 10/9 of the text size, e.g. 36px text puts
            // it 40px below centerY.
            canvas.drawCircle(cx, centerY + j.getTextSize() * 10 / 9f, radius, schemePaint); // 在日期数字下方绘制圆点

        }  else if ("1".equals(calendar.getScheme())) {
            schemePaint.setColor(Color.parseColor("#4dff4c4c")); // 设置圆形的颜色
            j.setColor(Color.parseColor("#000000")); // 设置文字的颜色

            float radius = DensityUtil.dpToPx(2);
            canvas.drawCircle(cx, centerY + j.getTextSize() * 10 / 9f, radius, schemePaint); // 在日期数字下方绘制圆点

        } else if ("2".equals(calendar.getScheme())) {
            schemePaint.setColor(Color.parseColor("#ff4c4c")); // 设置圆形的颜色
            j.setColor(Color.parseColor("#000000")); // 设置文字的颜色
            float radius = DensityUtil.dpToPx(2);
            canvas.drawCircle(cx, centerY + j.getTextSize() * 10 / 9f, radius, schemePaint); // 在日期数字下方绘制圆点
        }
        // This branch also forces white text, replacing whatever colour the scheme branch set
        // above.
        if (isSelected) {
            j.setColor(Color.WHITE);
            // The circle's radius equals the text size and its centre is half a text height above
            // the baseline, so it roughly surrounds the number drawn on top of it.
            canvas.drawCircle(cx, cy - j.getTextSize() / 2, j.getTextSize(), selectedPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, j);
        } else {
        if (hasScheme) {
            // Reads the preference on every cell draw. With nothing stored, the default is today's
            // formatted date, so today's number is drawn white.
            if (formattedDate.equals(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())))) {
                j.setColor(Color.WHITE);
            } else {
                j.setColor(Color.parseColor("#000000"));
            }
        }else {
            calendar.getMonth();
            calendar.isCurrentMonth();
            if (formattedDate.equals(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())))) {
                j.setColor(Color.WHITE);
            } else {
                j.setColor(Color.parseColor("#4d000000"));
            }
        }
        canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, j);// 显示正常的日期数字
    }
        // Runs after the number was already drawn, so today's digits are painted again in black
        // over a red ring with a 5px stroke.
        if (calendar.isCurrentDay() && !isSelected) {
            j.setColor(Color.parseColor("#000000"));
            // A fresh Paint is built on each call here rather than kept as a field.
            Paint circlePaint = new Paint();
            circlePaint.setAntiAlias(true);
            circlePaint.setTextAlign(Paint.Align.CENTER);
            circlePaint.setStyle(Paint.Style.STROKE); // 设置为只有边框
            circlePaint.setStrokeWidth(5); // 设置边框宽度
            circlePaint.setColor(Color.parseColor("#ffff4c4c")); // 设置边框颜色
            canvas.drawCircle(cx, cy - j.getTextSize() / 2, j.getTextSize(), circlePaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, j);
        }
    }

    @Override
    public void e() {
        int minSize = Math.min(q, p);
        // Integer division happens before the multiply, e.g. a minimum of 103 gives 103/5=20, then
        // 40.
        int mRadius = Math.min(q, p) / 5 * 2;
        int mSchemeBaseLine = Math.min(q, p) / 7 * (2 + 2);
        // Sets paint k's text size from 17dp using the same rounding as dpToPx.
        k.setTextSize(dpToPx(getContext(), 17));
    }
}
