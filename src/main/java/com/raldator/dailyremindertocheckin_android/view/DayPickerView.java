/*
 * Shows a vertically scrolling calendar as a RecyclerView whose rows come from a
 * SimpleMonthAdapter. The constructor reads the styled attributes, installs a linear layout
 * manager and registers the internal scroll listener. setUp stores the model and controller, then
 * calls refreshAdapter, which builds the adapter on the first call and on later calls only pushes
 * new backgrounds and connect lists. setClickBg and setIsToday write straight to the adapter, so
 * they need setUp to have run first.
 */
package com.raldator.dailyremindertocheckin_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.dailyremindertocheckin_android.bean.CardItem;
import com.raldator.dailyremindertocheckin_android.bean.DECBackground;
import com.denghuo.daka.R;

import app.ui.listener.Styleables;
import app.holders.DayPickerScrollListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 日历界面
 */
public class DayPickerView extends RecyclerView {
    public TypedArray styleAttrs; //写在styleable里面的属性值集合,context.obtainStyledAttributes()方法获取
    public DatePickerController controller;//日期选择器
    public int selectedIndex = 0;
    public DataModel dataModel;
    public SimpleMonthAdapter adapter;


    /**
     * Only this one-argument path sets the background resource; the other constructors do not.
     */
    public DayPickerView(Context context) {
        this(context, null);
        setBackgroundResource(R.color.color_ffffff_0);
    }


    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The adapter receives these attributes once, when refreshAdapter creates it.
        styleAttrs = context.obtainStyledAttributes(attrs, Styleables.DayPickerView);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        setLayoutManager(new LinearLayoutManager(context));
        setVerticalScrollBarEnabled(false);
        // 先创建监听器再注册
        internalScrollListener = new DayPickerScrollListener(this);
        setOnScrollListener(internalScrollListener);
        setFadingEdgeLength(0);
        // This entry is added during construction, so the list is never empty when the adapter is
        // first built, and it is always handed over.
        highlightDates.add("2018.11.01");
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional; while it is null, scroll changes only reach the superclass.
        if (scrollViewListener != null) {
            scrollViewListener.onScroll(this, l, t, oldl, oldt);
        }
    }

    // 首次调用时创建并设置adapter，之后只更新数据
    public void refreshAdapter() {
        if (adapter == null) {
            adapter = new SimpleMonthAdapter(getContext(), styleAttrs, controller, dataModel);
            // An empty list leaves the matching adapter field as it was, so passing an empty list
            // cannot clear earlier data.
            if (highlightDates.size() != 0) {
                adapter.highlightDates = highlightDates;
            }

            if (backgrounds.size() != 0) {
                adapter.backgrounds = backgrounds;
            }

            if (connectCards.size() != 0) {
                adapter.connectCards = connectCards;
            }

            setAdapter(adapter);
        } else {
            if (backgrounds.size() != 0) {
                adapter.backgrounds = backgrounds;
            }
            if (connectCards.size() != 0) {
                adapter.connectCards = connectCards;
            }
        }
        // Runs on both branches, so every call redraws all rows.
        adapter.notifyDataSetChanged();
    }

    public void setUp(DataModel dataModel, DatePickerController controller) {
        // Both fields must be set before refreshAdapter, because the adapter constructor reads
        // them on the first call.
        this.dataModel = dataModel;
        this.controller = controller;
        refreshAdapter();
    }

    public String clickBg = "";

    public void setClickBg(String clickBg) {
        this.clickBg = clickBg;
        // An empty string is stored here but not pushed to the adapter, so the adapter keeps its
        // previous value.
        if (!clickBg.equals("")) {
            adapter.clickBg = this.clickBg;
            adapter.notifyDataSetChanged();
        }
    }

    public void setIsToday(boolean isToday) {
        // No notify call follows, so the change shows only after a rebind or the next
        // refreshAdapter.
        adapter.isToday = isToday;
    }

    public List<String> highlightDates = new ArrayList<>(); //高亮的日期
    public List<DECBackground> backgrounds = new ArrayList<>(); //需要设置背景的日期

    public void setBg(List<DECBackground> backgrounds) {
        // This only stores the list. The adapter sees it on the next refreshAdapter, and only if
        // the list is non-empty.
        this.backgrounds = backgrounds;
    }

    public List<CardItem> connectCards = new ArrayList<>(); //需要设置连续项的日期

    public void setConnect(List<CardItem> connectCards) {
        // As with setBg, this takes effect on the next refreshAdapter and only if the list is
        // non-empty.
        this.connectCards = connectCards;
    }

    public interface ScrollViewListener { //滚动监听
        void onScroll(DayPickerView view, int x, int y, int oldx, int oldy);
    }

    public ScrollViewListener scrollViewListener = null;

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public long startMillis;
    public int monthOffset;
    public int lastScrollDy, previousScrollState, currentScrollState;

    public RecyclerView.OnScrollListener internalScrollListener; //RecyclerView的滚动监听器

    /**
     * 模型
     */
    public static class DataModel implements Serializable {
        public SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays; //已经选择的日期集合
        public List<SimpleMonthAdapter.CalendarDay> busyDays; //忙碌的日期集合
        public List<SimpleMonthAdapter.CalendarDay> invalidDays; //无效的日期集合
        public List<SimpleMonthAdapter.CalendarDay> tags; //标记的日期集合
        public String defTag; //默认显示的标记文字
        public int leastDaysNum, mostDaysNum; //最少选择日期数，最多选择的日期数
        public int yearStart, monthStart, monthCount; //开始日期的年份，开始日期月份，显示月份数量
    }
}
