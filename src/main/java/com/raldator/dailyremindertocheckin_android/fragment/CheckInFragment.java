/*
 * Drives the check-in home screen: a month calendar, a sliding day-picker panel and a list of the
 * chosen day's events, all keyed by the "choose_day" preference in "yyyy.M.d" form. initView sets
 * that preference to today, generates any missing daily records, builds per-day card states and
 * calendar marks, and then wires up the calendar, picker and list. Later changes arrive through
 * the message listener, which repeats the matching rebuilds. updateCheckInStatus inserts rows,
 * loadCardItems and loadDayPickerCards recompute picker states, and buildSchemeMap recomputes
 * calendar marks. The card and mark builders start from the first day of the month stored in
 * "start_use", which must hold a dotted date with at least a year and a month.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.adapter.EventAdapter;
import com.raldator.dailyremindertocheckin_android.bean.CardItem;
import com.raldator.dailyremindertocheckin_android.bean.DECBackground;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.dailyremindertocheckin_android.view.DayPickerView;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.denghuo.daka.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.base.EventBaseFragment;
import app.checkin.CalendarDateFilter;
import app.checkin.CalendarSelectListener;
import app.checkin.CheckInClickListener;
import app.checkin.CheckInDatePickerController;
import app.checkin.EventAdapterListener;

import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Realm handle db, setClickListeners, setMessageListener and postMessage are used without
 * being declared here, so they come from EventBaseFragment.
 */
public class CheckInFragment extends EventBaseFragment {
    @BindView(R.id.calendarView)
    public CalendarView calendarView;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.tv_add_two)
    public TextView tv_add_two;
    @BindView(R.id.tv_line_data)
    public TextView tv_line_data;
    @BindView(R.id.tv_back_today)
    public TextView tv_back_today;
    @BindView(R.id.recycleview)
    public RecyclerView recycleview;
    @BindView(R.id.calendarLayout)
    public CalendarLayout calendarLayout;
    @BindView(R.id.rtl_no_data)
    public RelativeLayout rtl_no_data;
    @BindView(R.id.rtl_data)
    public RelativeLayout rtl_data;
    @BindView(R.id.csl_data)
    public ConstraintLayout csl_data;
    @BindView(R.id.ll_dec_top)
    public LinearLayout ll_dec_top;
    @BindView(R.id.sly_day)
    public SlidingUpPanelLayout sly_day;
    @BindView(R.id.dpv_calendar)
    public DayPickerView dayPickerView;
    /**
     * This pattern is unpadded, so a day looks like Y.7.1. It is the format of the "choose_day"
     * preference and of the day strings passed to DataDB lookups, and splitting it on dots gives
     * the year, month and day parts.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");
    /**
     * It is handed to the picker's setBg in initView, and this class never adds anything to it.
     */
    public List<DECBackground> DECBackgroundList = new ArrayList<>();
    public DayPickerView.DataModel dataModel;
    public EventAdapter eventAdapter;
    public int currentYear;
    public int currentMonth;
    /**
     * Holds the last result of DataDB.getAllDate and is replaced on each updateCheckInStatus call.
     * Local variables named dataList in the methods below shadow it.
     */
    public RealmResults<DataDB> dataList;
    /**
     * The day strings behind cardItemList, one per card, running from the start month's first day
     * to the end of the window.
     */
    public List<String> dayStrings = new ArrayList<>();
    public String startDate = "";
    /**
     * This zero-padded variant is used only inside loadDayPickerCards, for today and for the
     * choose_day fallback.
     */
    public SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    public List<CardItem> cardItemList = new ArrayList<>();
    public long lastUpdateTime = 0;
    /**
     * Calendar marks for days that have records, keyed by a Calendar's toString(). buildSchemeMap
     * replaces the whole map each time it runs.
     */
    public Map<String, Calendar> schemeMap = new HashMap<>();
    public String startUseDate = "";
    /**
     * The day strings behind cardItems, set in initView and again in loadCardItems.
     */
    public List<String> rangeDays = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.frgament_check_in;
    }
    /**
     * The card states given to the picker last in initView. loadCardItems rebuilds them, while
     * loadDayPickerCards fills the separate cardItemList.
     */
    public List<CardItem> cardItems = new ArrayList<>();
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(Bundle savedInstanceState) {
        // 初始化今日为选中日期
        PreferenceUtil.put("choose_day", dateFormat.format(new Date()));
        tv_date.setText(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())));

        // 设置点击事件
        setClickListeners(new int[]{R.id.tv_back_today, R.id.iv_add, R.id.tv_add_two, R.id.tv_date}, new CheckInClickListener(this));

        // Rows for repeating events are generated before any list or card is built, so the chosen
        // day's list and the card states already include them.
        updateCheckInStatus();

        // Three message kinds are handled: records changed, chosen day changed, and a request to
        // recheck the back-to-today button.
        setMessageListener(new MessageListener() {
            @Override
            public void handleMessage(MessageEvent event) {
                // Views are touched only while the fragment is attached. Messages that arrive
                // after it is detached are dropped.
                if (!isAdded()) {
                    return;
                }

                // When records change, missing rows are regenerated, picker cards rebuilt, the
                // list reloaded for the chosen day and the calendar marks refreshed. UpdateRecord
                // is then posted so other listeners can follow.
                if (event.getMessage() == MessageEvent.updateHome) {
                    refreshCheckInState();
                    loadCardItems();
                    RealmResults<DataDB> dataList = DataDB.getTheMomentDate(db, PreferenceUtil.getString("choose_day", dateFormat.format(new Date())));
                    eventAdapter.setNewData(dataList);
                    if (dataList == null || dataList.size() == 0) {
                        rtl_data.setVisibility(View.GONE);
                        rtl_no_data.setVisibility(View.VISIBLE);
                        // The add shortcut shows only when the empty day is today. An empty past
                        // or future day just shows the no-data panel.
                        if (dateFormat.format(new Date()).equals(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())))) {
                            tv_add_two.setVisibility(View.VISIBLE);
                        } else {
                            tv_add_two.setVisibility(View.GONE);
                        }
                    } else {
                        rtl_no_data.setVisibility(View.GONE);
                        rtl_data.setVisibility(View.VISIBLE);
                    }
                    buildSchemeMap();
                    calendarView.setSchemeDate(schemeMap);
                    calendarView.update();
                    postMessage(MessageEvent.UpdateRecord);
                } else if (event.getMessage() == MessageEvent.UpdateToday) {
                    tv_date.setText(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())));

                    updateCheckInStatus();
                    loadCardItems();
                    RealmResults<DataDB> dataList = DataDB.getTheMomentDate(db, PreferenceUtil.getString("choose_day", dateFormat.format(new Date())));
                    eventAdapter.setNewData(dataList);
                    if (dataList == null || dataList.size() == 0) {
                        rtl_data.setVisibility(View.GONE);
                        rtl_no_data.setVisibility(View.VISIBLE);
                    } else {
                        rtl_no_data.setVisibility(View.GONE);
                        rtl_data.setVisibility(View.VISIBLE);
                    }
                    dayPickerView.refreshAdapter();

                    // Collapsing the panel brings the month calendar back, because the slide
                    // listener shows it only below a sixth of the slide.
                    sly_day.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

                    // choose_day has the form Y.M.D, so the three parts parse to year, month and
                    // day.
                    String[] chosenDay = PreferenceUtil.getString("choose_day", dateFormat.format(new Date())).split("\\.");
                    calendarView.a(Integer.parseInt(chosenDay[0]), Integer.parseInt(chosenDay[1]), Integer.parseInt(chosenDay[2]));

                    updateBackTodayVisibility(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())));
                } else if (event.getMessage() == MessageEvent.UpdateDateBackToday) {
                    // Only the back-to-today button is refreshed. It hides when the gap helper
                    // returns zero for today and the chosen day.
                    if (CommonUtil.getGapCount(dateFormat.format(new Date()), PreferenceUtil.getString("choose_day", dateFormat.format(new Date()))) == 0) {
                        tv_back_today.setVisibility(View.GONE);
                    } else {
                        tv_back_today.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


         // The start date is cut to the first of its month, so Y.7.19 becomes Y.7.1. The cards,
         // marks and calendar range then all begin on a month boundary.
         startUseDate = PreferenceUtil.getString("start_use", "");
        String[] split = startUseDate.split("\\.");
        startUseDate = (split[0]) + "." + (split[1]) + ".1";
        int day = Math.abs(
                CommonUtil.getGapCount(
                        startUseDate,
                        dateFormat.format(new Date())
                )
        );
        String todayDate = dateFormat.format(new Date());
        // Cards run 60 days past today so the picker can also show upcoming days.
        String laterDate = CommonUtil.getDateAfter(todayDate, 60);
        List<String> days = CommonUtil.getDays(startUseDate, laterDate);
         rangeDays = days;


        // Each day gets a card state: 0 when it has no records, 2 when every record is checked in,
        // and 1 otherwise. For example, three records with one unchecked give 1.
        for (String dayStr : days
        ) {
            RealmResults<DataDB> dataList = DataDB.getTheMomentDate(db, dayStr);
            CardItem cardItem = new CardItem("", "", 0);
            cardItem.setDate(dayStr);
            if (dataList != null && dataList.size() != 0) {
                boolean isCheckIn = true;
                for (DataDB record : dataList) {
                    if (!record.isCheckIn()) {
                        isCheckIn = false;
                    }
                }
                if (isCheckIn) {
                    cardItem.setCycleNum(2);
                } else {
                    cardItem.setCycleNum(1);
                }
            } else {
                cardItem.setCycleNum(0);
            }
            cardItems.add(cardItem);
        }

        calendarView.f.a(calendarView.a.b);

        calendarView.setCalendarItemHeight((int) getResources().getDimension(R.dimen.home_log_item_height));

        // The marks must exist before setSchemeDate hands the map to the calendar.
        buildSchemeMap();
        calendarView.setSchemeDate(schemeMap);

        String[] date = startUseDate.split("\\.");

        Log.e("313131", "setRecyclerView: " + startUseDate
        );
        Log.e("313131", "setRecyclerView: " + Integer.parseInt(date[0]) + "/" + Integer.parseInt(date[1]));
        // Selectable days run from day 1 of the start month to the last day of 2099.
        calendarView.setRange(Integer.parseInt(date[0]), Integer.parseInt(date[1]), 1, 2099, 12, 31);


        calendarView.update();


        calendarView.a();

        // The filter and selection handlers receive this fragment so they can call back into it,
        // for example through the static entry points below.
        calendarView.setOnCalendarInterceptListener(new CalendarDateFilter(this));
        calendarView.setOnCalendarSelectListener(new CalendarSelectListener(this));

        // The list starts on the chosen day, which at this point is always today because of the
        // reset at the top.
        RealmResults<DataDB> dataList = DataDB.getTheMomentDate(db, PreferenceUtil.getString("choose_day", dateFormat.format(new Date())));


        if (dataList == null || dataList.size() == 0) {
            rtl_data.setVisibility(View.GONE);
            rtl_no_data.setVisibility(View.VISIBLE);
            if (dateFormat.format(new Date()).equals(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())))) {
                tv_add_two.setVisibility(View.VISIBLE);
            } else {
                tv_add_two.setVisibility(View.GONE);
            }
        } else {
            rtl_no_data.setVisibility(View.GONE);
            rtl_data.setVisibility(View.VISIBLE);
        }
        // The adapter is created here, after the message listener was registered. The listener's
        // update branches call setNewData on it.
        eventAdapter = new EventAdapter(requireActivity(), dataList, db, new EventAdapterListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(eventAdapter);


        // This fills cardItemList and connects it to the picker, but setConnect(cardItems) further
        // down is called afterwards, so the picker is last given cardItems.
        loadDayPickerCards();

        String startTime = PreferenceUtil.getString("start_use", "");
        String[] ds = startTime.split("\\.");
        Log.e("3213131", "setDate: " + startTime);
        Log.e("3213131", "setDate: " + Integer.parseInt(ds[0]));
        java.util.Calendar c = java.util.Calendar.getInstance();
        currentYear = c.get(java.util.Calendar.YEAR);
        currentMonth = c.get(java.util.Calendar.MONTH) + 1;
        int currentDay = c.get(java.util.Calendar.DAY_OF_MONTH);
        dataModel = new DayPickerView.DataModel();
        // monthStart is zero-based. With a start in month 3 of year Y and today in month 5 of year
        // Y+1, monthCount = 12(Y+1)+5 − 12Y − 2 = 15 months, and adding 24 for the months ahead
        // gives 39.
        dataModel.yearStart = Integer.parseInt(ds[0]);
        dataModel.monthStart = Integer.parseInt(ds[1]) - 1;
        dataModel.monthCount = currentYear * 12 + currentMonth - dataModel.yearStart * 12 - dataModel.monthStart;
        dataModel.monthCount = dataModel.monthCount + 24;

        dataModel.defTag = "";
        dataModel.leastDaysNum = 2;
        dataModel.mostDaysNum = 100;
        // Counting from 0 at the start month, position monthCount − 25 is the current month: 39 −
        // 24 − 1 = 14 in the example above.
        dayPickerView.scrollToPosition(dataModel.monthCount - 24 - 1);
        dayPickerView.setUp(dataModel, new CheckInDatePickerController(this));
        dayPickerView.setBg(DECBackgroundList);


        dayPickerView.setConnect(cardItems);

        sly_day.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

            }

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The panel contents fade in three times faster than the slide and reach full
                // opacity at a third of the way. At offset 0.1 the alpha is 0.3.
                tv_line_data.setAlpha(slideOffset * 3 >= 1 ? 1 : slideOffset * 3);
                csl_data.setAlpha(slideOffset * 3 >= 1 ? 1 : slideOffset * 3);
                ll_dec_top.setAlpha(slideOffset * 3 >= 1 ? 1 : slideOffset * 3);

                // The calendar fades the opposite way, to 0.7 at offset 0.1 and to 0 from one
                // third onward.
                calendarLayout.setAlpha(slideOffset * 3 >= 1 ? 0 : 1 - slideOffset * 3);

                // Visibility switches at a sixth of the slide. At offset 0.1 (0.6 < 1) the
                // calendar stays visible, and at 0.2 (1.2 ≥ 1) the detail views show and the
                // calendar is removed from layout.
                if (slideOffset * 6 >= 1) {
                    csl_data.setVisibility(View.VISIBLE);
                    ll_dec_top.setVisibility(View.VISIBLE);
                    calendarLayout.setVisibility(View.GONE);
                } else {
                    csl_data.setVisibility(View.GONE);
                    ll_dec_top.setVisibility(View.GONE);
                    calendarLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    // 根据打卡日期更新打卡状态
    private void refreshCheckInState() {
        updateCheckInStatus();
    }

    /**
     * For every stored record, a not-checked-in row is inserted for each day from its start up to
     * today that falls inside its duration and on one of its repeat weekdays. Afterwards the
     * panels are toggled for the chosen day.
     */
    public final void updateCheckInStatus() {
        this.dataList = DataDB.getAllDate(db);

        if (this.dataList.size() != 0) {
            // The loop variable db shadows the Realm field, so this.db is the database handle and
            // db is the current record.
            for (DataDB db : this.dataList) {
                // days runs from the record's start time up to today, so rows are generated only
                // through today.
                List<String> days = CommonUtil.getDays(db.getTime(), dateFormat.format(new Date()));

        String lastDay = "";
                // Each duration label sets the last day rows may be generated for. The first ends
                // today, the next two end 6 and 29 days after the start day (seven and thirty days
                // counting the start), and any other label ends 364 days after the start.
                if (db.getTimeLong().equals("永远")) {
                    lastDay = dateFormat.format(new Date());
                    Log.e("231313121", "DataInit:111 " + db.getTime() + lastDay);
                } else if (db.getTimeLong().equals("一周")) {
                    lastDay = CommonUtil.getDateAfter(db.getTime(), 6);
                    Log.e("231313122", "DataInit:111 " + db.getTime() + lastDay);
                } else if (db.getTimeLong().equals("一个月")) {
                    lastDay = CommonUtil.getDateAfter(db.getTime(), 29);
                    Log.e("231313123", "DataInit:111 " + db.getTime() + lastDay);
                } else {
                    lastDay = CommonUtil.getDateAfter(db.getTime(), 364);
                    Log.e("231313124", "DataInit:111 " + db.getTime() + lastDay);
                }
                if (days.size() != 0) {
                    for (int i = 0; i < days.size(); i++) {
                        Log.e("2313131", "DataInit:111 " + days.get(i) + lastDay);
                        // The loop stops at the first day for which the comparison against lastDay
                        // returns the marker string, so all later days are skipped for this
                        // record.
                        if (CommonUtil.isDateOneBiggerDate(days.get(i), lastDay).equals("大于")) {
                            break;
                        }
                        String repeat = db.getRepeat();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy.M.d");
                        Date dayDate;
                        try {
                            dayDate = format.parse(days.get(i));
                        } catch (ParseException e) {
                            e.printStackTrace();
                            dayDate = null;
                        }
                        String week = CommonUtil.getWeek(dayDate);
                        // 将星期转换为重复规则中的写法
                        if (repeat.contains(week.equals("星期日") ? "周日" : week.equals("星期六") ? "周六" : week.equals("星期五") ? "周五" : week.equals("星期四") ? "周四" : week.equals("星期三") ? "周三" : week.equals("星期二") ? "周二" : "周一")) {

                            RealmResults<DataDB> dataList = DataDB.getTheMomentDate(this.db, days.get(i));

                            // An existing row is one with the same event creation date and exactly
                            // this day string. Checking for it keeps repeated calls from inserting
                            // duplicates.
                            boolean isSave = true;
                            if (dataList.size() != 0) {
                                for (DataDB data : dataList
                                ) {
                                    if (data.getEventCreateDate() == db.getCreate_date()) {
                                        if (data.getDate().equals(days.get(i))) {
                                            isSave = false;
                                        }
                                    }
                                }

                            }
                            if (isSave) {
                                // New rows start out not checked in, which makes their day's card
                                // state 1 until they are checked.
                                DataDB.saveCheckIn(this.db, days.get(i), db.getCreate_date(), false);
                            }
                        }
                    }
                }
            }
        }

        RealmResults<DataDB> dataList = DataDB.getTheMomentDate(db, PreferenceUtil.getString("choose_day", dateFormat.format(new Date())));


        if (dataList == null || dataList.size() == 0) {
            rtl_data.setVisibility(View.GONE);
            rtl_no_data.setVisibility(View.VISIBLE);
            if (dateFormat.format(new Date()).equals(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())))) {
                tv_add_two.setVisibility(View.VISIBLE);
            } else {
                tv_add_two.setVisibility(View.GONE);
            }
        } else {
            rtl_no_data.setVisibility(View.GONE);
            rtl_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds cardItemList with the same state rules as initView and connects it to the picker. The
     * window is widened when the chosen day lies ahead of today.
     */
    public final void loadDayPickerCards() {
        cardItemList = new ArrayList<>();
        startDate = PreferenceUtil.getString("start_use", "");
        String[] split = startUseDate.split("\\.");
        // startDate is first read from start_use but then rebuilt from startUseDate, which
        // initView has already cut to the month's first day. parseInt drops any leading zero in
        // the month.
        startDate = (split[0]) + "." + (Integer.parseInt(split[1])) + ".1";
        int day = Math.abs(CommonUtil.getGapCount(startDate, PreferenceUtil.getString("choose_day", dateFormat.format(new Date()))));

        String todayDate = fullDateFormat.format(new Date());
        String laterDate = CommonUtil.getDateAfter(todayDate, 60);

        // When the chosen day is after today, the window ends 60 days past the chosen day instead,
        // so that day always has a card.
        if (CommonUtil.isDateOneBiggerDate(PreferenceUtil.getString("choose_day", fullDateFormat.format(new Date())), fullDateFormat.format(new Date())).equals("大于")) {
            laterDate = CommonUtil.getDateAfter(PreferenceUtil.getString("choose_day", fullDateFormat.format(new Date())), 60);
        }
        List<String> days = CommonUtil.getDays(startDate, laterDate);
        dayStrings = days;


        for (String dayStr : days
        ) {
            RealmResults<DataDB> dataList = DataDB.getTheMomentDate(db, dayStr);
            CardItem cardItem = new CardItem("", "", 0);
            cardItem.setDate(dayStr);
            if (dataList != null && dataList.size() != 0) {
                boolean isCheckIn = true;
                for (DataDB record : dataList) {
                    if (!record.isCheckIn()) {
                        isCheckIn = false;
                    }
                }
                if (isCheckIn) {
                    cardItem.setCycleNum(2);
                } else {
                    cardItem.setCycleNum(1);
                }
            } else {
                cardItem.setCycleNum(0);
            }
            cardItemList.add(cardItem);
        }
        dayPickerView.setConnect(cardItemList);

    }

    // 只为有打卡事件的日期生成日历标记
    public final void buildSchemeMap() {
        // A fresh map is built on each call, so marks for records that no longer exist disappear.
        schemeMap = new HashMap<>();


        // Only days from the start month up to today are scanned, so future days never get a mark
        // even if rows exist for them.
        List<String> days = CommonUtil.getDays(startUseDate, dateFormat.format(new Date()));

        if (days.size() != 0) {
            for (String dayStr : days
            ) {

                RealmResults<DataDB> dataList = DataDB.getTheMomentDate(db, dayStr);
                String[] dateParts = dayStr.split("\\.");
                int year = Integer.parseInt(dateParts[0]);
                int month = Integer.parseInt(dateParts[1]);
                int day = Integer.parseInt(dateParts[2]);
                CardItem cardItem = new CardItem("", "", 0);
                cardItem.setDate(dayStr);
                if (dataList != null && dataList.size() != 0) {
                    boolean isCheckIn = true;
                    for (DataDB record : dataList) {
                        if (!record.isCheckIn()) {
                            isCheckIn = false;
                        }
                    }
                    if (isCheckIn) {
                        // Scheme text "2" marks a day whose records are all checked in and "1"
                        // marks any other day with records, both in the same colour. The map key
                        // is the toString of a second Calendar with the same fields.
                        schemeMap.put(createCalendar(year, month, day, 0xFFFF878C, "2").toString(),
                                createCalendar(year, month, day, 0xFFFF878C, "2"));
                    } else {
                        schemeMap.put(createCalendar(year, month, day, 0xFFFF878C, "1").toString(),
                                createCalendar(year, month, day, 0xFFFF878C, "1"));
                    }
                }
            }
        }


    }


    /**
     * The month is passed exactly as parsed from Y.M.D strings, without the −1 applied to the
     * picker's monthStart.
     */
    public final com.haibin.calendarview.Calendar createCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    private void updateBackTodayVisibility(String currentDate) {
        int dateGap = CommonUtil.getGapCount(dateFormat.format(new Date()), currentDate);
        // The button shows whenever the gap helper reports a nonzero gap between today and
        // currentDate.
        tv_back_today.setVisibility(dateGap != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the same card rules as initView's loop but re-reads start_use and extends the window 60
     * days past the chosen day when it lies after today. It then reconnects and refreshes the
     * picker.
     */
    private void loadCardItems() {
        cardItems = new ArrayList<>();
        startUseDate = PreferenceUtil.getString("start_use", "");
        String[] split = startUseDate.split("\\.");
        // The start is cut to the first of the month again because start_use was just re-read and
        // still holds the full start day.
        startUseDate = (split[0]) + "." + (split[1]) + ".1";
        int day = Math.abs(
                CommonUtil.getGapCount(
                        startUseDate,
                        PreferenceUtil.getString("choose_day", dateFormat.format(new Date()))
                )
        );
        String todayDate = dateFormat.format(new Date());
        String laterDate = CommonUtil.getDateAfter(todayDate, 60);

        if (CommonUtil.isDateOneBiggerDate(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())), dateFormat.format(new Date())).equals("大于")) {
            laterDate = CommonUtil.getDateAfter(PreferenceUtil.getString("choose_day", dateFormat.format(new Date())), 60);
        }
        List<String> days = CommonUtil.getDays(startUseDate, laterDate);
        // rangeDays and cardItems are replaced together, so both always describe the same window.
        this.rangeDays = days;
        for (String dayStr : days
        ) {
            RealmResults<DataDB> dataList = DataDB.getTheMomentDate(db, dayStr);
            CardItem cardItem = new CardItem("", "", 0);
            cardItem.setDate(dayStr);
            if (dataList != null && dataList.size() != 0) {
                boolean isCheckIn = true;
                for (DataDB record : dataList) {
                    if (!record.isCheckIn()) {
                        isCheckIn = false;
                    }
                }
                if (isCheckIn) {
                    cardItem.setCycleNum(2);
                } else {
                    cardItem.setCycleNum(1);
                }
            } else {
                cardItem.setCycleNum(0);
            }
            cardItems.add(cardItem);
        }
        // The picker shows the rebuilt cards, so its day states follow the records.
        dayPickerView.setConnect(cardItems);
        dayPickerView.refreshAdapter();
    }

    /**
     * Static entry points used by the calendar and click listeners.
     */
    public static void loadCardItems(CheckInFragment fragment) {
        fragment.loadCardItems();
    }

    public static void updateBackTodayVisibility(CheckInFragment fragment, String currentDate) {
        fragment.updateBackTodayVisibility(currentDate);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
