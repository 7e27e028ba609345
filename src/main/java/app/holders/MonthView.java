/*
 * Draws one month of a calendar grid on a canvas and turns a tap on a day cell into a chosen date.
 * The constructor reads sizes and colours from the styled attributes, takes the invalid, busy and
 * tag day lists from the picker's data model, and builds the paints. It does not set year, month,
 * daysInMonth, firstDayIndex or numRows; measuring and drawing read these public fields. onMeasure
 * sizes the view from rowHeight and numRows, and onDraw lays days out row by row from the
 * first-day column with marks for cycles, today, the stored chosen day and events. onTouchEvent
 * maps a tap back to a day with the same geometry, filters it, stores it in preferences, posts
 * events to the hosting MainActivity and refreshes the adapter.
 */
package app.holders;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.checkin.CheckInDatePickerController;
import app.text.TextJoiner;

import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.bean.CardItem;
import com.raldator.dailyremindertocheckin_android.bean.DECBackground;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.view.DatePickerController;
import com.raldator.dailyremindertocheckin_android.view.DayPickerView;
import com.raldator.dailyremindertocheckin_android.view.SimpleMonthAdapter;
import com.raldator.dailyremindertocheckin_android.view.SimpleMonthAdapter.CalendarDay;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.denghuo.daka.R;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 日历月视图
 * A calendar-like view displaying a specified month and the appropriate selectable day numbers
 * within the specified month.
 */
public class MonthView extends View {

    /**
     * Read only by onTouchEvent, which casts it to SimpleMonthAdapter; when null, a tap still
     * updates preferences and posts events but stops before the adapter refresh.
     */
    public MonthListener listener;

    /**
     * These sizes are static, so they are shared by every MonthView, and each new instance
     * overwrites them with the values from its own attributes.
     */
    public static int dayNameTextSize;
    public static int monthTextSize;
    public static int dayTextSize;
    public static int dayNumberTextSize;
    public static int headerMonthHeight;
    public static int selectedDayRadius;
    /**
     * Year shown by this view. Drawing and tapping compare it with parsed years and with the Time
     * snapshot.
     */
    public int year;
    /**
     * Zero-based month, as in Calendar: onDraw compares it with parsed one-based months minus 1,
     * and onTouchEvent accepts only 0 to 11.
     */
    public int month;
    /**
     * Empty means no chosen date. Otherwise it is read by fixed offsets 0-4, 5-7 and 8-10, so it
     * needs a zero-padded "yyyy.MM.dd" shape of at least ten characters.
     */
    public String chosenDate;
    /**
     * Each entry is cut at offsets 0-4, 5-7 and 8-10, so every entry must be a zero-padded year,
     * month and day with one separator between them.
     */
    public List<String> markedDates;
    /**
     * Each event gives its date either as an int array of year, one-based month and day, or as a
     * time string read at fixed offsets; the array wins when present.
     */
    public List<DECBackground> dayEvents;
    /**
     * Each item's date is split on dots into year, one-based month and day; its cycle number picks
     * one of three dot colours in onDraw (0, 1, or anything else).
     */
    public List<CardItem> cycleItems;

    public int dayTextColor;
    public int nextMonthColor;
    public int previousMonthColor;

    public String defaultTag = "标签";
    public int monthTextColor;
    public int dayNameColor;
    public String regularFontName;
    public String boldFontName;

    /**
     * Horizontal inset on both sides; onDraw and onTouchEvent both subtract it, so drawn and
     * tapped columns stay aligned.
     */
    public int padding = 0;
    /**
     * Year and one-based month at construction time, used only to compare against the month title.
     * They are not refreshed while the view lives.
     */
    public int currentYear;
    public int currentMonth;

    /**
     * Cleared by getMonthTitle on each call.
     */
    public final StringBuilder stringBuilder;
    public boolean hasMarker;
    /**
     * When enabled, the day equal to highlightDay is drawn by its own branch in onDraw; -1 matches
     * no day.
     */
    public boolean highlightEnabled = false;
    public int highlightDay = -1;
    /**
     * Uses Calendar.DAY_OF_WEEK numbering; getFirstDayColumn shifts the first day's column by it
     * so the grid starts on this weekday.
     */
    public int firstDayOfWeek = 1;


    /**
     * False by default. When false, every day number is drawn by the past-day branch of onDraw,
     * and taps on past days return before the adapter refresh.
     */
    public final Boolean allowPast;
    // 无效天数
    public List<SimpleMonthAdapter.CalendarDay> invalidDays;
    // 繁忙日
    public List<SimpleMonthAdapter.CalendarDay> busyDays;
    /**
     * A tapped day equal to an entry here (by compareTo) is replaced by that entry, so its own tag
     * is kept instead of defaultTag.
     */
    public List<SimpleMonthAdapter.CalendarDay> tags;
    /**
     * Only updated in onDraw's weekday loop.
     */
    public final Calendar weekCalendar;
    /**
     * Source of the month title, so it must hold a time inside the displayed month.
     */
    public final Calendar monthCalendar;
    /**
     * In onTouchEvent, an invalid or busy day equal to previousDay is let through only while
     * selectedDay is null.
     */
    public SimpleMonthAdapter.CalendarDay selectedDay;
    public SimpleMonthAdapter.CalendarDay previousDay;
    /**
     * One instance reset for each drawn day, so onDraw does not allocate a CalendarDay per cell.
     */
    public SimpleMonthAdapter.CalendarDay reusableDay;

    /**
     * Pattern "yyyy.M.d" has no zero padding, so onDraw splits its output on dots rather than
     * cutting at fixed offsets.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");
    /**
     * Snapshot taken once in the constructor. isPastDate compares against it, so "past" is fixed
     * to the moment the view was built. Time's month is zero-based like the month field.
     */
    public final Time currentTime;


    public Paint headerPaint;
    public Paint monthPaint;
    public Paint dayNamePaint;
    public Paint weekPaint;

    public Paint previousMonthPaint;

    public Paint nextMonthPaint;

    public Paint dayPaint;
    public Paint spacerPaint;

    public int width;
    public int daysInMonth;

    /**
     * Overwritten in the constructor; the 32 is only the initial field value.
     */
    public int rowHeight = 32;
    /**
     * Row count set from outside; onMeasure multiplies it by rowHeight.
     */
    public int numRows;

    public int daysPerWeek = 7;

    /**
     * DAY_OF_WEEK value of the month's first day; getFirstDayColumn turns it into a grid column.
     */
    public int firstDayIndex = 0;
    public Context context;

    /**
     * Reads each attribute with a resource default, fills the static sizes, computes rowHeight,
     * and keeps the data model's lists by reference, so later changes to those lists show up here.
     * Paints are built once here; onDraw changes dayPaint and monthPaint again on every pass.
     */
    public MonthView(Context context, TypedArray typedArray, DayPickerView.DataModel dataModel) {
        super(context);
        this.markedDates = new ArrayList<>();
        this.chosenDate = "";
        this.dayEvents = new ArrayList<>();
        this.cycleItems = new ArrayList<>();
        this.context = context;
        Resources resources = context.getResources();
        this.weekCalendar = Calendar.getInstance();
        this.monthCalendar = Calendar.getInstance();
        this.currentTime = new Time(Time.getCurrentTimezone());
        this.currentTime.setToNow();
        this.regularFontName = resources.getString(R.string.sans_serif);
        this.boldFontName = resources.getString(R.string.sans_serif);
        typedArray.getColor(R.styleable.DayPickerView_dpv_colorCurrentDay, resources.getColor(R.color.normal_day));
        this.monthTextColor = typedArray.getColor(R.styleable.DayPickerView_dpv_colorMonthName, resources.getColor(R.color.normal_day));
        this.dayNameColor = typedArray.getColor(R.styleable.DayPickerView_dpv_colorDayName, resources.getColor(R.color.normal_day));
        this.dayTextColor = typedArray.getColor(R.styleable.DayPickerView_dpv_colorNormalDay, resources.getColor(R.color.normal_day));
        typedArray.getColor(R.styleable.DayPickerView_dpv_colorBusyDay, resources.getColor(R.color.normal_day));
        typedArray.getColor(R.styleable.DayPickerView_dpv_colorSelectedDayBackground, resources.getColor(R.color.selected_day_background));
        typedArray.getColor(R.styleable.DayPickerView_dpv_colorSelectedDayText, resources.getColor(R.color.selected_day_text));
        this.previousMonthColor = typedArray.getColor(R.styleable.DayPickerView_dpv_colorPreviousMonth, Color.GRAY);
        this.nextMonthColor = typedArray.getColor(R.styleable.DayPickerView_dpv_colorNextMonth, Color.GRAY);
        typedArray.getColor(R.styleable.DayPickerView_dpv_colorPreviousMonthDay, resources.getColor(R.color.normal_day));
        typedArray.getColor(R.styleable.DayPickerView_dpv_colorNextMonthDay, resources.getColor(R.color.normal_day));
        this.stringBuilder = new StringBuilder(50);
        dayTextSize = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_dpv_textSizeDay, resources.getDimensionPixelSize(R.dimen.text_size_day));
        typedArray.getDimensionPixelSize(R.styleable.DayPickerView_dpv_textSizeTag, resources.getDimensionPixelSize(R.dimen.my_custom_nine_sp));
        dayNumberTextSize = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_dpv_textSizeDayNumber, resources.getDimensionPixelSize(R.dimen.my_custom_sixteen_sp));
        monthTextSize = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_dpv_textSizeMonth, resources.getDimensionPixelSize(R.dimen.text_size_month));
        dayNameTextSize = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_dpv_textSizeDayName, resources.getDimensionPixelSize(R.dimen.text_size_day_name));
        headerMonthHeight = typedArray.getDimensionPixelOffset(R.styleable.DayPickerView_dpv_headerMonthHeight, resources.getDimensionPixelOffset(R.dimen.header_month_height));
        selectedDayRadius = typedArray.getDimensionPixelSize(R.styleable.DayPickerView_dpv_selectedDayRadius, resources.getDimensionPixelOffset(R.dimen.selected_day_radius));
        typedArray.getDimensionPixelSize(R.styleable.DayPickerView_dpv_dayPadding, resources.getDimensionPixelOffset(R.dimen.my_custom_five_dp));
        typedArray.getDimensionPixelSize(R.styleable.DayPickerView_dpv_lineWidth, resources.getDimensionPixelOffset(R.dimen.my_custom_one_dp));
        typedArray.getDimensionPixelSize(R.styleable.DayPickerView_dpv_markRadius, resources.getDimensionPixelOffset(R.dimen.my_custom_two_dp));
        // Six rows share the calendar height left after the header and a fixed 12 px gap. For
        // example, height 720 and header 120 give (720 - 120 - 12) / 6 = 98, with integer division
        // dropping any remainder.
        this.rowHeight = (typedArray.getDimensionPixelSize(R.styleable.DayPickerView_dpv_calendarHeight, resources.getDimensionPixelOffset(R.dimen.calendar_height)) - headerMonthHeight - 6 - 6) / 6;
        this.allowPast = typedArray.getBoolean(R.styleable.DayPickerView_dpv_enablePreviousDay, false);
        this.invalidDays = dataModel.invalidDays;
        this.busyDays = dataModel.busyDays;
        this.tags = dataModel.tags;
        this.defaultTag = dataModel.defTag;
        this.reusableDay = new SimpleMonthAdapter.CalendarDay();
        this.monthPaint = new Paint();
        this.monthPaint.setFakeBoldText(true);
        this.monthPaint.setAntiAlias(true);
        this.monthPaint.setTextSize(monthTextSize);
        this.monthPaint.setTypeface(Typeface.create(this.boldFontName, Typeface.BOLD));
        this.monthPaint.setColor(this.monthTextColor);
        this.monthPaint.setTextAlign(Paint.Align.CENTER);
        this.monthPaint.setStyle(Paint.Style.FILL);
        this.dayNamePaint = new Paint();
        this.dayNamePaint.setAntiAlias(true);
        this.dayNamePaint.setTextSize(dayNameTextSize);
        this.dayNamePaint.setColor(this.dayNameColor);
        this.dayNamePaint.setTypeface(Typeface.create(this.regularFontName, Typeface.NORMAL));
        this.dayNamePaint.setStyle(Paint.Style.FILL);
        this.dayNamePaint.setTextAlign(Paint.Align.CENTER);
        this.dayNamePaint.setFakeBoldText(true);
        this.headerPaint = new Paint();
        this.headerPaint.setAntiAlias(true);
        this.headerPaint.setColor(Color.parseColor("#666666"));
        this.headerPaint.setTextAlign(Paint.Align.CENTER);
        this.headerPaint.setStyle(Paint.Style.FILL);
        this.headerPaint.setAlpha(128);
        this.weekPaint = new Paint();
        this.weekPaint.setAntiAlias(true);
        this.weekPaint.setColor(Color.parseColor("#666666"));
        this.weekPaint.setTextAlign(Paint.Align.CENTER);
        this.weekPaint.setStyle(Paint.Style.FILL);
        this.weekPaint.setAlpha(128);
        this.previousMonthPaint = new Paint();
        this.previousMonthPaint.setFakeBoldText(true);
        this.previousMonthPaint.setAntiAlias(true);
        this.previousMonthPaint.setColor(this.previousMonthColor);
        this.previousMonthPaint.setTextSize(0.0f);
        this.previousMonthPaint.setTextAlign(Paint.Align.CENTER);
        this.previousMonthPaint.setStyle(Paint.Style.FILL);
        this.previousMonthPaint.setAlpha(128);
        this.nextMonthPaint = new Paint();
        this.nextMonthPaint.setFakeBoldText(true);
        this.nextMonthPaint.setAntiAlias(true);
        this.nextMonthPaint.setColor(this.nextMonthColor);
        this.nextMonthPaint.setTextSize(0.0f);
        this.nextMonthPaint.setTextAlign(Paint.Align.CENTER);
        this.nextMonthPaint.setStyle(Paint.Style.FILL);
        this.nextMonthPaint.setAlpha(128);
        this.dayPaint = new Paint();
        this.dayPaint.setAntiAlias(true);
        this.dayPaint.setTypeface(ResourcesCompat.getFont(this.context, R.font.futura));
        this.dayPaint.setColor(this.dayTextColor);
        this.dayPaint.setTextSize(dayTextSize);
        this.dayPaint.setStyle(Paint.Style.FILL);
        this.dayPaint.setTextAlign(Paint.Align.CENTER);
        this.dayPaint.setFakeBoldText(false);
        this.spacerPaint = new Paint();
        this.spacerPaint.setAntiAlias(true);
        this.spacerPaint.setColor(this.dayTextColor);
        this.spacerPaint.setTextSize(0.0f);
        this.spacerPaint.setStyle(Paint.Style.FILL);
        this.spacerPaint.setTextAlign(Paint.Align.CENTER);
        this.spacerPaint.setFakeBoldText(false);
        // The view's own background is set here; onDraw only draws the title, marks and day
        // numbers over it.
        setBackgroundResource(R.color.normal_day1);
        Calendar calendar = Calendar.getInstance();
        this.currentYear = calendar.get(Calendar.YEAR);
        // Calendar's month is zero-based. Adding 1 makes currentMonth one-based like the title
        // month it is compared with.
        this.currentMonth = calendar.get(Calendar.MONTH) + 1;
        calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns the baseline that centres the text's top-to-bottom box on lineCenterY. With top -30
     * and bottom 8, the offset is 38 / 2 - 8 = 11, so the baseline sits 11 px below the centre.
     */
    public final float getTextBaseline(Paint targetPaint, int lineCenterY) {
        Paint.FontMetrics fontMetrics = targetPaint.getFontMetrics();
        return lineCenterY + ((fontMetrics.bottom - fontMetrics.top) / 2.0f - fontMetrics.bottom);
    }

    /**
     * Zero-pads an unpadded "yyyy.M.d" date. For "2024.3.5", the month slice "3." becomes "03" and
     * the day slice ".5" becomes "05", giving "2024.03.05". "2024.12.25" passes through unchanged.
     * The year must be four digits.
     */
    public String padDate(String date) {
        String year = date.substring(0, 4);
        String month = date.substring(5, 7);
        if (month.substring(1, 2).equals(".")) {
            month = TextJoiner.startBuilder("0").append(month.substring(0, 1)).toString();
        }
        String day = date.substring(date.length() - 2, date.length());
        if (day.substring(0, 1).equals(".")) {
            day = TextJoiner.startBuilder("0").append(day.substring(1, 2)).toString();
        }
        return year + "." + month + "." + day;
    }

    /**
     * 绘制
     * @param canvas The canvas to draw on
     */
    @Override
    public void onDraw(Canvas canvas) {
        // 每个日历方格 横向占位 数
        int columnNum = (this.width / 7);
        // 星期标题 高度居中
        int paddingDay = (headerMonthHeight - dayNameTextSize) / 2;
        // Title baseline: the half-gap between header height and weekday text size, plus a third
        // of the month text size, plus 30 px. With header 120 and name size 40, this gives 40 +
        // monthTextSize / 3 + 30.
        int y = paddingDay + (monthTextSize / 3) + 30;
        // Replaces the bold face chosen in the constructor on every draw.
        try {
            this.monthPaint.setTypeface(Typeface.DEFAULT_BOLD);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.monthPaint.setFakeBoldText(false);
        // 取日历月标题
        String[] split2 = getMonthTitle().replace("年", "-").replace("月", "").split("-");
        // 月份
        int titleMonth = Integer.parseInt(split2[1]);
        // 比较年月
        if ((Integer.parseInt(split2[0]) * 12) + titleMonth > (this.currentYear * 12) + this.currentMonth) {
            // The title "2025年1月" becomes "2025-1-", and split drops the trailing empty part,
            // leaving year and month. Months are compared as year * 12 + month: 2025-01 gives
            // 24301, which is above 2024-12 at 24300, so a later month takes this colour.
            this.monthPaint.setColor(Color.parseColor("#99000000"));
        } else {
            this.monthPaint.setColor(Color.parseColor("#000000"));
        }
        // 绘制年月标题
        canvas.drawText(getMonthTitle(), (this.width / 8) + 35, y, this.monthPaint);
        // 设置星期
        for (int i = 0; i < daysPerWeek; i++) {
            // Only weekCalendar changes here; no weekday names are drawn in this method.
            int calendarDay = (firstDayOfWeek + i) % daysPerWeek;
            weekCalendar.set(Calendar.DAY_OF_WEEK, calendarDay);
        }
        // Centre of the first row: half a row below the header plus the same 12 px used in
        // onMeasure and onTouchEvent. With rowHeight 98 and header 120 it is 49 + 132 = 181.
        int y2 = rowHeight / 2 + headerMonthHeight + 6 + 6;
        // Half a cell width, so column c has its centre at (2c + 1) halves. Width 1080 with no
        // padding gives 77, so column 0 is centred at 77 and column 6 at 1001.
        int halfCellWidth = (width - (padding * 2)) / (daysPerWeek * 2);
        // Column of day 1. It then advances per day and wraps at the end of this loop.
        int dayOffset = getFirstDayColumn();
        // 绘制日期
        for (int day = 1; day <= daysInMonth; day++) {
            // Centre x of the current column.
            int x = padding + (((dayOffset * 2) + 1) * halfCellWidth);
            // Colour, font and size are reset for each day because the branches below change
            // dayPaint for particular days.
            this.dayPaint.setColor(this.dayTextColor);
            this.dayPaint.setTypeface(ResourcesCompat.getFont(this.context, R.font.futura));
            this.spacerPaint.setColor(this.dayTextColor);
            this.reusableDay.setDay(this.year, this.month, day);
            // Each cycle item's date is parsed on every day; its month is made zero-based to match
            // the month field. A match draws a small dot below the cell centre.
            int cycleIndex = 0;
            while (true) {
                if (cycleIndex >= this.cycleItems.size()) {
                    break;
                }
                int cycleNum = this.cycleItems.get(cycleIndex).getCycleNum();
                String[] cycleDate = this.cycleItems.get(cycleIndex).getDate().split("\\.");
                int cycleYear = Integer.parseInt(cycleDate[0]);
                int cycleMonth = Integer.parseInt(cycleDate[1]) - 1;
                int cycleDay = Integer.parseInt(cycleDate[2]);
                if (this.year == cycleYear && this.month == cycleMonth && day == cycleDay) {
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setColor(cycleNum == 0 ? Color.parseColor("#00000000") : cycleNum == 1 ? Color.parseColor("#4dff4c4c") : Color.parseColor("#ffff4c4c"));
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setStyle(Paint.Style.FILL);
                    // The dot sits selectedDayRadius below the day's centre line, with a fixed 6
                    // px radius.
                    canvas.drawCircle(x, y2 + selectedDayRadius, 6.0f, paint);
                }
                cycleIndex++;
            }
            // 今日：红色圆圈
            String[] today = this.dateFormat.format(new Date()).split("\\.");
            // Today comes from dateFormat, so it splits into year, one-based month and day. The
            // ring uses four fifths of selectedDayRadius, e.g. 40 gives 32.
            if (this.year == Integer.parseInt(today[0]) && this.month == Integer.parseInt(today[1]) - 1 && day == Integer.parseInt(today[2])) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(5.0f);
                paint.setColor(Color.parseColor("#ffff4c4c"));
                canvas.drawCircle(x, y2, (selectedDayRadius * 4) / 5, paint);
            }
            //选中日期：红色填充+白色字体
            String[] chosenDay = PreferenceUtil.getString("choose_day", this.dateFormat.format(new Date())).split("\\.");
            // Black is the default number colour; the stored chosen day switches it to white over
            // its filled circle. "choose_day" is written by onTouchEvent in the same dotted form
            // and defaults to today.
            this.dayPaint.setColor(Color.parseColor("#000000"));
            if (this.year == Integer.parseInt(chosenDay[0]) && this.month == Integer.parseInt(chosenDay[1]) - 1 && day == Integer.parseInt(chosenDay[2])) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(3.0f);
                paint.setColor(Color.parseColor("#ffff4c4c"));
                canvas.drawCircle(x, y2, (selectedDayRadius * 4) / 5, paint);
                this.dayPaint.setColor(Color.parseColor("#ffffff"));
            }
            // Event circles use the full selectedDayRadius and are drawn after the today ring and
            // chosen-day fill, so a matching event covers them. A string time is cut at offsets
            // 0-4, 5-7 and 8-10. Type 5 draws nothing.
            for (int eventIndex = 0; eventIndex < dayEvents.size(); eventIndex++) {
                int type = dayEvents.get(eventIndex).getType();
                dayEvents.get(eventIndex).getNum();
                String time = dayEvents.get(eventIndex).getTime();
                int[] aDays = dayEvents.get(eventIndex).getA();
                int eventYear;
                int eventMonth;
                int eventDay;
                if (aDays != null) {//有值的情况下不会执行substring
                    eventYear = aDays[0];
                    eventMonth = aDays[1] - 1;
                    eventDay = aDays[2];
                } else {
                    eventYear = Integer.valueOf(time.substring(0, 4));
                    eventMonth = Integer.valueOf(stripLeadingZero(time.substring(5, 7))) - 1;
                    eventDay = Integer.valueOf(stripLeadingZero(time.substring(8, 10)));
                }
                if (year == eventYear && month == eventMonth && day == eventDay) {
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    switch (type) {
                        case 0:
                            paint.setColor(Color.parseColor("#ee4964"));
                            canvas.drawCircle(x, y2, selectedDayRadius, paint);
                            break;
                        case 1:
                            paint.setColor(Color.parseColor("#b59fed"));
                            canvas.drawCircle(x, y2, selectedDayRadius, paint);
                            break;
                        case 2:
                            paint.setColor(Color.parseColor("#8463d7"));
                            canvas.drawCircle(x, y2, selectedDayRadius, paint);
                            break;
                        case 3:
                            paint.setColor(Color.parseColor("#FF6A73"));
                            canvas.drawCircle(x, y2, selectedDayRadius, paint);
                            break;
                        case 4:
                            paint.setColor(Color.parseColor("#D29AD5"));
                            canvas.drawCircle(x, y2, selectedDayRadius, paint);
                            break;
                        case 5:
                            break;
                        default:
                            // 其他类型没有颜色，空字符串解析失败
                            paint.setColor(Color.parseColor(""));
                            canvas.drawCircle(x, y2, selectedDayRadius, paint);
                            break;
                    }
                }
            }
            int j;
            // Each marked date is parsed in full for every drawn day.
            for (j = 0; j < markedDates.size(); j++) {
                String markMonth = stripLeadingZero(markedDates.get(j).substring(5, 7));
                String markDay = stripLeadingZero(markedDates.get(j).substring(8, 10));
                int markYearValue = Integer.valueOf(markedDates.get(j).substring(0, 4));
                int markMonthValue = Integer.valueOf(markMonth) - 1;
                int markDayValue = Integer.valueOf(markDay);
                if (year == markYearValue && month == markMonthValue && day == markDayValue) {
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                }
            }
            // The empty check keeps the fixed-offset substring calls below from running on a blank
            // string.
            if (!chosenDate.equals("")) {
                String chosenMonthText = stripLeadingZero(chosenDate.substring(5, 7));
                String chosenDayText = stripLeadingZero(chosenDate.substring(8, 10));
                int chosenYearValue = Integer.valueOf(chosenDate.substring(0, 4));
                int chosenMonthValue = Integer.valueOf(chosenMonthText) - 1;
                int chosenDayValue = Integer.valueOf(chosenDayText);
                if ((year == chosenYearValue && month == chosenMonthValue && day == chosenDayValue)) {
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                }
            }
            int highlightDrawn;
            // The highlighted day is drawn in whatever colour dayPaint holds at this point: white
            // when it is the stored chosen day, black otherwise.
            if (this.highlightEnabled && this.highlightDay == day) {
                String padDate1 = this.year + "." + (this.month + 1) + "." + day;
                padDate(padDate1);
                this.dayPaint.setTypeface(ResourcesCompat.getFont(this.context, R.font.futura));
                this.dayPaint.setTextSize(dayNumberTextSize);
                this.dayPaint.setFakeBoldText(false);
                if (!this.hasMarker) {
                    Paint paint2 = new Paint();
                    paint2.setAntiAlias(true);
                    paint2.setStyle(Paint.Style.FILL);
                }
                canvas.drawText(String.format("%d", day), x, getTextBaseline(this.dayPaint, y2), this.dayPaint);
                highlightDrawn = 1;
            } else {
                highlightDrawn = 0;
            }
            int pastDrawn;
            // The number is drawn here when allowPast is false, or when the day is before
            // currentTime. Only future or current days with allowPast true fall through.
            if (this.allowPast && !isPastDate(day, this.currentTime)) {
                pastDrawn = 0;
            } else {
                String padDate2 = this.year + "." + (this.month + 1) + "." + day;
                padDate(padDate2);
                this.dayPaint.setTypeface(ResourcesCompat.getFont(this.context, R.font.futura));
                this.dayPaint.setTextSize(dayNumberTextSize);
                this.dayPaint.setFakeBoldText(false);
                canvas.drawText(String.format("%d", day), x, getTextBaseline(this.dayPaint, y2), this.dayPaint);
                pastDrawn = 1;
            }
            // Days drawn by neither branch above get a translucent grey, or white when they are
            // the stored chosen day.
            if (highlightDrawn == 0 && pastDrawn == 0) {
                if (this.year == Integer.parseInt(chosenDay[0]) && this.month == Integer.parseInt(chosenDay[1]) - 1 && day == Integer.parseInt(chosenDay[2])) {
                    this.dayPaint.setColor(Color.parseColor("#ffffff"));
                } else {
                    this.dayPaint.setColor(Color.parseColor("#4d000000"));
                }
                String padDate3 = this.year + "." + (this.month + 1) + "." + day;
                padDate(padDate3);
                this.dayPaint.setTypeface(ResourcesCompat.getFont(this.context, R.font.futura));
                this.dayPaint.setTextSize(dayNumberTextSize);
                this.dayPaint.setFakeBoldText(false);
                canvas.drawText(String.format("%d", day), x, getTextBaseline(this.dayPaint, y2), this.dayPaint);
            }
            // Moves to the next column. After column 6, j reaches 7, so the row centre moves down
            // one rowHeight and the column returns to 0.
            j = dayOffset + 1;
            if (j == this.daysPerWeek) {
                y2 += rowHeight;
                j = 0;
            }
            dayOffset = j;
        }
    }

    /**
     * Turns the first day's DAY_OF_WEEK into a grid column relative to firstDayOfWeek, wrapping
     * below it. firstDayIndex 1 with firstDayOfWeek 2 gives 1 + 7 - 2 = 6; firstDayIndex 4 with
     * firstDayOfWeek 1 gives 3.
     */
    public final int getFirstDayColumn() {
        int column = firstDayIndex;
        if (column < this.firstDayOfWeek) {
            column += this.daysPerWeek;
        }
        return column - this.firstDayOfWeek;
    }

    /**
     * Formats monthCalendar as "yyyy/MM/" and drops a leading zero from the month. "2024/03/"
     * yields year "2024" and month "03", then "3", so the title is "2024年3月". onDraw parses this
     * exact shape back.
     */
    public final String getMonthTitle() {
        this.stringBuilder.setLength(0);
        String format = DateFormat.format("yyyy/MM", this.monthCalendar.getTimeInMillis()) + "/";
        String year = format.substring(0, 4);
        String month = format.substring(5, format.length() - 1);
        if (month.substring(0, 1).equals("0") && month.length() == 2) {
            month = month.substring(1, 2);
        }
        return year + "年" + month + "月";
    }

    /**
     * Drops one leading zero: "05" gives "5" and "12" stays "12". An input starting with "0" needs
     * at least two characters.
     */
    public String stripLeadingZero(String str) {
        return !str.substring(0, 1).equals("0") ? str : str.substring(1, 2);
    }

    /**
     * 测量所需的高度
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is numRows rows plus the header plus the 12 px gap that onDraw and onTouchEvent
        // also use. The width is taken straight from the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (this.rowHeight * this.numRows) + headerMonthHeight + 6 + 6);
    }

    @Override
    public void onSizeChanged(int newWidth, int height, int oldw, int oldh) {
        // Stores the width that onDraw and onTouchEvent read; it stays 0 until the first size
        // change.
        this.width = newWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is handled, and the method returns true for every event, so the view
        // keeps receiving the whole gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            CalendarDay calendarDay = null;
            // Taps inside the left or right padding match no day.
            if (!(x < ((float) this.padding)) && !(x > ((float) (this.width - this.padding)))) {
                // The row comes from (y - header - 12) / rowHeight, as drawn, and the column from the
                // x share of the inner width. The leading blank columns are then subtracted. For
                // example, row 3, column 2 and a first-day column of 6 give 21 + 3 - 6 = 18.
                int clickedDay = (((int) (y - headerMonthHeight - 6 - 6) / rowHeight) * this.daysPerWeek) + ((((int) (((x - ((float) this.padding)) * ((float) this.daysPerWeek)) / ((float) (this.width - (this.padding * 2)))) + 1) - getFirstDayColumn()));
                // The index must be from 1 to the day count that DensityUtil.getDaysInMonth gives
                // for this month, which rejects taps on the leading blank cells and after the last
                // day.
                if (month <= 11 && month >= 0 && DensityUtil.getDaysInMonth(month, year) >= clickedDay && clickedDay >= 1) {
                    CalendarDay clickedCalendarDay = new CalendarDay(year, month, clickedDay);
                    boolean found = false;
                    // 是标签？
                    Iterator<CalendarDay> it = tags.iterator();
                    // The loop does not stop at the first match, so the last equal tag in the list
                    // is used.
                    while (it.hasNext()) {
                        CalendarDay next = it.next();
                        if ((next.compareTo(clickedCalendarDay) == 0)) {
                            found = true;
                            calendarDay = next;
                        }
                    }
                    if (!found) {
                        calendarDay = clickedCalendarDay;
                        // An untagged day gets a new CalendarDay carrying defaultTag.
                        calendarDay.tag = defaultTag;
                    }
                }
            }
            // No day under the tap: the event is consumed with no other effect.
            if (calendarDay == null) {
                return true;
            }
            // 无效日期
            Iterator<CalendarDay> it = invalidDays.iterator();
            // Any invalid day ends the tap. When selectedDay is null and the tap equals
            // previousDay, the scan just continues, so that day passes unless it is listed again.
            // The busy-day loop below follows the same rule.
            while (it.hasNext()) {
                if (calendarDay.equals(it.next())) {
                    if (this.selectedDay == null && this.previousDay != null && calendarDay.equals(this.previousDay)) {
                        continue;
                    }
                    return true;
                }
            }
            // 繁忙日期
            Iterator<CalendarDay> iter = busyDays.iterator();
            while (iter.hasNext()) {
                if (calendarDay.equals(iter.next())) {
                    if (this.selectedDay == null && this.previousDay != null && calendarDay.equals(this.previousDay)) {
                        continue;
                    }
                    return true;
                }
            }
            // CommonUtil answers with comparison words. A day after today only posts UpdateTips
            // and logs an analytics event; a day before the "start_use" preference only shows a
            // toast. Any other day is stored and announced. Each branch casts context to
            // MainActivity.
            if (CommonUtil.isDateOneBiggerDate(calendarDay.year + "." + (calendarDay.month + 1) + "." + calendarDay.day, dateFormat.format(new Date())).equals("大于")) {
                ((MainActivity) context).postEvent(MessageEvent.UpdateTips);
                MobclickAgent.onEvent(context, "004_.1.0.0_function4");
            } else if (CommonUtil.isDateOneBiggerDate(calendarDay.year + "." + (calendarDay.month + 1) + "." + calendarDay.day, PreferenceUtil.getString("start_use", "")).equals("小于")) {
                ToastUtils.showShort("该时间未开始使用打卡助手！");
            } else {
                // Stored unpadded as year.month.day with a one-based month, matching the
                // dateFormat shape that onDraw splits.
                PreferenceUtil.put("choose_day", calendarDay.year + "." + (calendarDay.month + 1) + "." + calendarDay.day);
                ((MainActivity) context).postEvent(MessageEvent.UpdateToday);
                // The extra analytics event fires only for days before today.
                if (CommonUtil.isDateOneBiggerDate(calendarDay.year + "." + (calendarDay.month + 1) + "." + calendarDay.day, dateFormat.format(new Date())).equals("小于")) {
                    MobclickAgent.onEvent(context, "003_.1.0.0_function3");
                }
                ((MainActivity) context).postEvent(MessageEvent.UpdateDateBackToday);
            }

            // Stops here when there is no listener, or when the day is past and allowPast is
            // false; the preference and events above have already run by then.
            if (this.listener == null || !(this.allowPast || !isPastDate(calendarDay.day, this.currentTime))) {
                return true;
            }
            // The listener must be a SimpleMonthAdapter, and any controller it holds must be a
            // CheckInDatePickerController, or these casts throw.
            SimpleMonthAdapter simpleMonthAdapter = (SimpleMonthAdapter) this.listener;
            DatePickerController controller = simpleMonthAdapter.controller;
            if (controller != null) {
                CheckInDatePickerController monthSelectionController = (CheckInDatePickerController) controller;
                // java.util.Date counts years from 1900 and months from 0. The text is
                // "yyyy.MM.dd" with two-digit month and day.
                String yearText = String.valueOf(calendarDay.getDate().getYear() + 1900);
                String monthText = String.valueOf(calendarDay.getDate().getMonth() + 1);
                if (monthText.length() == 1) {
                    monthText = TextJoiner.concatStrings("0", monthText);
                }
                String dayText = String.valueOf(calendarDay.getDate().getDate());
                if (dayText.length() == 1) {
                    dayText = TextJoiner.concatStrings("0", dayText);
                }
                String dateText = yearText + "." + monthText + "." + dayText;
                // 1 秒内重复点击同一天不刷新
                if (System.currentTimeMillis() - monthSelectionController.fragment.lastUpdateTime >= 1000L || !dateText.equals(PreferenceUtil.getString("aswww1", ""))) {
                    monthSelectionController.fragment.lastUpdateTime = System.currentTimeMillis();
                    PreferenceUtil.put("aswww1", dateText);
                    monthSelectionController.fragment.dayPickerView.setClickBg(dateText);
                    monthSelectionController.fragment.dayPickerView.refreshAdapter();
                }
            }
            // Runs whenever this point is reached, even when the timed refresh above was skipped
            // or the controller is null.
            simpleMonthAdapter.notifyDataSetChanged();
        }
        return true;
    }

    /**
     * Declares no methods; onTouchEvent only uses it after casting the listener to
     * SimpleMonthAdapter.
     */
    public interface MonthListener {
    }

    /**
     * 是过去的日期吗？
     */
    public final boolean isPastDate(int i, Time time) {
        // Compares the shown year and zero-based month, and the given day number i, with the
        // snapshot. An earlier year, or the same year with an earlier month, is past for any day.
        // In the same month only days before monthDay count, and later months are never past.
        int shownYear = this.year;
        if (shownYear < time.year) {
            return true;
        }
        // Example: shown 2024 month 2 against Time 2024 month 5 fails this test, so it returns
        // true. Shown month 5 with i 3 against monthDay 10 returns 3 < 10, which is true.
        if (shownYear != time.year || this.month >= time.month) {
            return this.year == time.year && this.month == time.month && i < time.monthDay;
        }
        return true;
    }
}
