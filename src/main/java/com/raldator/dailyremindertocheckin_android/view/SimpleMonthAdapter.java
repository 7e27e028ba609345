/*
 * Feeds a RecyclerView of month grids. The data model fixes the first month and how many months
 * follow, and each bind turns a list position into a year and zero-based month, fills the
 * MonthView's calendar fields and hands it the adapter's mark lists. The screen sets the mark
 * lists, the chosen-day string and the today flag directly as public fields. Every bound MonthView
 * receives the same list objects rather than copies, and each created view gets this adapter as
 * its listener.
 */
package com.raldator.dailyremindertocheckin_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.holders.DensityUtil;
import app.holders.MonthView;

import com.raldator.dailyremindertocheckin_android.bean.CardItem;
import com.raldator.dailyremindertocheckin_android.bean.DECBackground;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The month picker's list: one MonthView per month, from the data model's start month on. A tap
 * on a day is handled by MonthView itself, which reaches the controller through this adapter.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter implements MonthView.MonthListener {

    public final Context context;
    /**
     * Each MonthView is built from this same typed array and data model.
     */
    public final TypedArray typedArray;
    public final DayPickerView.DataModel dataModel;
    public DatePickerController controller;
    /**
     * These five are copied into each MonthView only at bind time. Editing a list in place reaches
     * every view holding it, but assigning a new list or string reaches only views bound
     * afterwards.
     */
    public List<String> highlightDates = new ArrayList<>();
    public List<DECBackground> backgrounds = new ArrayList<>();
    public List<CardItem> connectCards = new ArrayList<>();
    public String clickBg = "";
    public boolean isToday;

    public SimpleMonthAdapter(Context context, TypedArray typedArray, DatePickerController controller, DayPickerView.DataModel dataModel) {
        this.context = context;
        this.typedArray = typedArray;
        this.controller = controller;
        this.dataModel = dataModel;
        // MonthView iterates these on every tap; the check-in screen leaves them unset.
        if (dataModel.invalidDays == null) dataModel.invalidDays = new ArrayList<>();
        if (dataModel.busyDays == null) dataModel.busyDays = new ArrayList<>();
        if (dataModel.tags == null) dataModel.tags = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MonthView monthView = new MonthView(context, typedArray, dataModel);
        monthView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        monthView.listener = this;
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the view.
        return new RecyclerView.ViewHolder(monthView) {
        };
    }

    /**
     * Position 0 is the start month; each later position is one month on, e.g. a start of month
     * 10 (November) gives January of the next year at position 2.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MonthView monthView = (MonthView) holder.itemView;
        int monthIndex = dataModel.monthStart + position;
        // Integer division carries whole years. For example, monthStart 10 and position 14 give
        // index 24, so the year is two on from yearStart and the month is 0.
        monthView.year = dataModel.yearStart + monthIndex / 12;
        monthView.month = monthIndex % 12;
        monthView.monthCalendar.set(monthView.year, monthView.month, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. The set just above moves the
        // view's calendar to the first of the month, so this is the weekday of day 1.
        monthView.firstDayIndex = monthView.monthCalendar.get(Calendar.DAY_OF_WEEK);
        monthView.daysInMonth = DensityUtil.getDaysInMonth(monthView.month, monthView.year);
        // This rounds the leading cells plus the days up to whole weeks. For example, a first
        // column of 5 and 31 days give (5 + 31 + 6) / 7 = 6 rows.
        monthView.numRows = (monthView.getFirstDayColumn() + monthView.daysInMonth + 6) / 7;
        monthView.cycleItems = connectCards;
        monthView.dayEvents = backgrounds;
        monthView.markedDates = highlightDates;
        monthView.chosenDate = clickBg;
        Calendar today = Calendar.getInstance();
        // Views of any month other than the current one get the flag false, even when isToday is
        // set.
        monthView.highlightEnabled = isToday && today.get(Calendar.YEAR) == monthView.year && today.get(Calendar.MONTH) == monthView.month;
        monthView.highlightDay = today.get(Calendar.DAY_OF_MONTH);
        // A recycled view may move between months with different row counts, so it is measured
        // again as well as redrawn.
        monthView.requestLayout();
        monthView.invalidate();
    }

    @Override
    public int getItemCount() {
        return dataModel.monthCount;
    }

    /**
     * A day of the picker; the month is zero-based.
     */
    public static class CalendarDay {
        public int year;
        public int month;
        public int day;
        public String tag;

        public CalendarDay() {
        }

        public CalendarDay(int year, int month, int day) {
            setDay(year, month, day);
        }

        public void setDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /**
         * GregorianCalendar is lenient, so out-of-range fields roll over: month 1, day 30 of a
         * non-leap year becomes March 2.
         */
        public Date getDate() {
            return new GregorianCalendar(year, month, day).getTime();
        }

        /**
         * This orders by year, then month, then day, and ignores tag. Because equals uses it, two
         * days that differ only in tag are equal.
         */
        public int compareTo(CalendarDay other) {
            return year != other.year ? Integer.compare(year, other.year) : month != other.month ? Integer.compare(month, other.month) : Integer.compare(day, other.day);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
        }
    }

    /**
     * A chosen range of days; nothing chooses one yet.
     */
    public static class SelectedDays<K> {
    }
}
