/*
 * Flat view-model for one habit. MyHabbyFragment.loadRecords copies name, icon, repeat, time and
 * timeLong from each DataDB row, then sets checkDay to the number of checked-in moments and
 * position to the habit's state.
 */
package com.raldator.dailyremindertocheckin_android.bean;

public class RecordBean {
    public int checkDay;
    /**
     * Boxed Long, so it stays null until set; loadRecords copies it from the same DataDB value it
     * uses to look up the habit's moments.
     */
    public Long create_date;
    public int icon;
    public String name;
    /**
     * Holds the state chosen in MyHabbyFragment.loadRecords (0 ongoing or permanent, 1 completed,
     * 2 failed), not a page index.
     */
    public int position;
    public String repeat;
    public String time;
    /**
     * The duration label that loadRecords matches against its fixed strings to pick the period
     * length.
     */
    public String timeLong;

    public int getCheckDay() {
        return this.checkDay;
    }

    public Long getCreate_date() {
        return this.create_date;
    }

    public int getIcon() {
        return this.icon;
    }

    public String getName() {
        return this.name;
    }

    public int getPosition() {
        return this.position;
    }

    public String getRepeat() {
        return this.repeat;
    }

    public String getTime() {
        return this.time;
    }

    public String getTimeLong() {
        return this.timeLong;
    }

    public void setCheckDay(int checkDay) {
        this.checkDay = checkDay;
    }

    public void setCreate_date(Long create_date) {
        this.create_date = create_date;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeLong(String timeLong) {
        this.timeLong = timeLong;
    }
}
