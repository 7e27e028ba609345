package com.raldator.dailyremindertocheckin_android.util;

import com.raldator.dailyremindertocheckin_android.bean.IconBean;
import com.denghuo.daka.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The habit icons of the guide's five categories and the focus items with their minutes.
 */
public class UIUtil {

    /**
     * One row per guide tab, in tab order: 学生, 白领, 运动, 健康, 日常.
     */
    private static final String[][] HABIT_NAMES = {
            {"背单词", "读课文", "做习题", "练字"},
            {"整理桌面", "记账", "学新技能", "按时下班"},
            {"跑步", "跳绳", "俯卧撑", "瑜伽"},
            {"喝八杯水", "早睡", "吃水果", "冥想"},
            {"早起", "读书", "写日记", "整理房间"}
    };
    /**
     * This must match HABIT_NAMES row for row and column for column, because getIconArrryList
     * pairs the two by index.
     */
    private static final int[][] HABIT_ICONS = {
            {R.mipmap.icon_student_one, R.mipmap.icon_student_two, R.mipmap.icon_student_three, R.mipmap.icon_student_four},
            {R.mipmap.icon_office_one, R.mipmap.icon_office_two, R.mipmap.icon_office_three, R.mipmap.icon_office_four},
            {R.mipmap.icon_sport_one, R.mipmap.icon_sport_two, R.mipmap.icon_sport_three, R.mipmap.icon_sport_four},
            {R.mipmap.icon_health_one, R.mipmap.icon_health_two, R.mipmap.icon_health_three, R.mipmap.icon_health_four},
            {R.mipmap.icon_daily_one, R.mipmap.icon_daily_two, R.mipmap.icon_daily_three, R.mipmap.icon_daily_four}
    };

    /**
     * The focus items: icon, title, minutes and the subtitle of the finish card, index for index.
     */
    private static final int[] FOCUS_ICONS = {R.mipmap.icon_focus_read, R.mipmap.icon_focus_study, R.mipmap.icon_focus_work, R.mipmap.icon_focus_run, R.mipmap.icon_focus_sleep};
    /**
     * These arrays and FOCUS_ICONS must keep the same length and order, because every lookup uses
     * one index across all four.
     */
    private static final String[] FOCUS_TITLES = {"阅读", "学习", "工作", "跑步", "午休"};
    private static final String[] FOCUS_MINUTES = {"30", "45", "25", "20", "15"};
    private static final String[] FOCUS_SUBTITLES = {"静心阅读", "专心学习", "高效工作", "坚持跑步", "小憩片刻"};

    public static List<IconBean> getIconArrryList(int tab) {
        List<IconBean> list = new ArrayList<>();
        // tab must be 0 to 4. Any other value throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < HABIT_NAMES[tab].length; i++) {
            list.add(new IconBean(HABIT_NAMES[tab][i], HABIT_ICONS[tab][i]));
        }
        return list;
    }

    /**
     * Every habit icon, tab by tab, for the add screen's grid.
     */
    public static List<Integer> getAllIcon() {
        List<Integer> list = new ArrayList<>();
        // The order is tab by tab, so position 4 is the first icon of the 白领 row.
        for (int[] icons : HABIT_ICONS) {
            for (int icon : icons) {
                list.add(icon);
            }
        }
        return list;
    }

    public static List<Integer> FocusDataInit() {
        List<Integer> list = new ArrayList<>();
        for (int icon : FOCUS_ICONS) {
            list.add(icon);
        }
        return list;
    }

    /**
     * The focus title of an icon, or "" for an icon that is no focus item.
     */
    public static String getTitle(int icon) {
        for (int i = 0; i < FOCUS_ICONS.length; i++) {
            if (FOCUS_ICONS[i] == icon) {
                // The first match wins. Each icon appears only once, so it maps to exactly one
                // title.
                return FOCUS_TITLES[i];
            }
        }
        return "";
    }

    /**
     * Type 1 gives the item's minutes, e.g. "25"; type 0 its subtitle.
     */
    public static String getTime(String title, int type) {
        for (int i = 0; i < FOCUS_TITLES.length; i++) {
            if (FOCUS_TITLES[i].equals(title)) {
                // Any type other than 1 gives the subtitle, not only 0.
                return type == 1 ? FOCUS_MINUTES[i] : FOCUS_SUBTITLES[i];
            }
        }
        // An unknown title gives "" for either type.
        return "";
    }
}
