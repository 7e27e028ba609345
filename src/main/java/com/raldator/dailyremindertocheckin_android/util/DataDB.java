/*
 * Realm model that keeps two kinds of record in one table, told apart by type: 0 is an event
 * (name, time, repeat, timeLong, icon) and 1 is a check-in (Date, isCheckIn, eventCreateDate).
 * Both save methods stamp create_date with System.currentTimeMillis(). A check-in links to its
 * event by storing that event's create_date in eventCreateDate. The static queries filter on these
 * fields, and the getters and setters reach the public fields through the realmGet$/realmSet$
 * pairs at the end.
 */
package com.raldator.dailyremindertocheckin_android.util;

import android.annotation.SuppressLint;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataDB extends RealmObject {
    /**
     * Save time in milliseconds; getTheMomentDate(Realm, Long) looks records up by it, and
     * check-ins point to their event through it.
     */
    public Long create_date;
    /**
     * 0 for events, 1 for check-ins; every query except getTheMomentDate(Realm, Long) filters on
     * it.
     */
    public int type;
    public String name;
    public String time;
    public String repeat;
    public String timeLong;
    public int icon;
    /**
     * Day of a check-in as text; getTheMomentDate(Realm, String) matches it exactly.
     */
    public String Date;
    public boolean isCheckIn;
    /**
     * create_date of the event a check-in belongs to; it stays 0 on events, since saveEvent never
     * sets it.
     */
    public long eventCreateDate;

    public DataDB() {
    }

    public static RealmResults<DataDB> getAllDate(Realm realm) {
        return realm.where(DataDB.class)
                .equalTo("type", 0)
                .findAll();
    }

    /**
     * Same records as getAllDate, with the newest save first.
     */
    public static RealmResults<DataDB> getAllDateLifetime(Realm realm) {
        return realm.where(DataDB.class)
                .equalTo("type", 0)
                .findAll().sort("create_date", Sort.DESCENDING);
    }

    public static RealmResults<DataDB> getAllDateTodayYear(Realm realm) {
        // Formats the current year, e.g. "2024". The query then keeps the events whose start date
        // ("yyyy.M.d") is in that year.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = sdf.format(new Date());
        return realm.where(DataDB.class)
                .equalTo("type", 0)
                .beginsWith("time", date + ".")
                .findAll().sort("time", Sort.ASCENDING);
    }

    /**
     * Not filtered by type, so a check-in with that create_date also matches; first() throws when
     * nothing matches.
     */
    public static DataDB getTheMomentDate(Realm realm, Long create_date) {
        return realm.where(DataDB.class)
                .equalTo("create_date", create_date)
                .findAll().first();
    }

    /**
     * All check-in records of one event, checked or not; getTheMomentListTrue narrows this to
     * isCheckIn true.
     */
    public static RealmResults<DataDB> getTheMomentList(Realm realm, long eventCreateDate) {
        return realm.where(DataDB.class)
                .equalTo("type", 1)
                .equalTo("eventCreateDate", eventCreateDate)
                .findAll();
    }

    public static RealmResults<DataDB> getTheMomentListTrue(Realm realm, long eventCreateDate) {
        return realm.where(DataDB.class)
                .equalTo("type", 1)
                .equalTo("isCheckIn", true)
                .equalTo("eventCreateDate", eventCreateDate)
                .findAll();
    }

    /**
     * True when at least one record of the given type exists; for example, isHave(realm, 0) is
     * true once any event has been saved.
     */
    public static boolean isHave(Realm realm, int type) {
        RealmResults<DataDB> all = realm.where(DataDB.class).equalTo("type", type).findAll();
        return all.size() > 0;
    }

    /**
     * Every check-in on that day across all events; the string must equal the stored Date exactly.
     */
    public static RealmResults<DataDB> getTheMomentDate(Realm realm, String Date) {
        return realm.where(DataDB.class)
                .equalTo("type", 1)
                .equalTo("Date", Date)
                .findAll();
    }

    /**
     * Always inserts a new record, so saving twice for the same day and event leaves two rows, and
     * both count in getTheMomentListTrue when checked.
     */
    public static void saveCheckIn(Realm realm, String Date, long eventCreateDate, boolean isCheckIn) {
        DataDB dataDB = new DataDB();
        dataDB.setType(1);
        dataDB.setCreate_date(System.currentTimeMillis());
        dataDB.setEventCreateDate(eventCreateDate);
        dataDB.setCheckIn(isCheckIn);
        dataDB.setDate(Date);
        // Realm writes must run inside a transaction; copyToRealm stores a managed copy, and the
        // dataDB object built above stays unmanaged.
        realm.beginTransaction();
        realm.copyToRealm(dataDB);
        realm.commitTransaction();
    }

    /**
     * Event fields are stored as given, while Date, isCheckIn and eventCreateDate keep their
     * defaults of null, false and 0.
     */
    public static void saveEvent(Realm realm, String title, String time, String repeat, String timeLong, int icon) {
        DataDB dataDB = new DataDB();
        dataDB.setType(0);
        dataDB.setCreate_date(System.currentTimeMillis());
        dataDB.setName(title);
        dataDB.setTime(time);
        dataDB.setRepeat(repeat);
        dataDB.setTimeLong(timeLong);
        dataDB.setIcon(icon);
        realm.beginTransaction();
        realm.copyToRealm(dataDB);
        realm.commitTransaction();
    }

    public Long getCreate_date() {
        return realmGet$create_date();
    }

    public void setCreate_date(Long create_date) {
        realmSet$create_date(create_date);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getTime() {
        return realmGet$time();
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    public String getRepeat() {
        return realmGet$repeat();
    }

    public void setRepeat(String repeat) {
        realmSet$repeat(repeat);
    }

    public String getTimeLong() {
        return realmGet$timeLong();
    }

    public void setTimeLong(String timeLong) {
        realmSet$timeLong(timeLong);
    }

    public int getIcon() {
        return realmGet$icon();
    }

    public void setIcon(int icon) {
        realmSet$icon(icon);
    }

    public String getDate() {
        return realmGet$Date();
    }

    public void setDate(String date) {
        realmSet$Date(date);
    }

    public boolean isCheckIn() {
        return realmGet$isCheckIn();
    }

    public void setCheckIn(boolean checkIn) {
        realmSet$isCheckIn(checkIn);
    }

    public long getEventCreateDate() {
        return realmGet$eventCreateDate();
    }

    public void setEventCreateDate(long eventCreateDate) {
        realmSet$eventCreateDate(eventCreateDate);
    }

    /**
     * Each pair below reads or writes the public field of the same name directly.
     */
    public Long realmGet$create_date() {
        return this.create_date;
    }

    public void realmSet$create_date(Long value) {
        this.create_date = value;
    }

    public int realmGet$type() {
        return this.type;
    }

    public void realmSet$type(int value) {
        this.type = value;
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public String realmGet$time() {
        return this.time;
    }

    public void realmSet$time(String value) {
        this.time = value;
    }

    public String realmGet$repeat() {
        return this.repeat;
    }

    public void realmSet$repeat(String value) {
        this.repeat = value;
    }

    public String realmGet$timeLong() {
        return this.timeLong;
    }

    public void realmSet$timeLong(String value) {
        this.timeLong = value;
    }

    public int realmGet$icon() {
        return this.icon;
    }

    public void realmSet$icon(int value) {
        this.icon = value;
    }

    public String realmGet$Date() {
        return this.Date;
    }

    public void realmSet$Date(String value) {
        this.Date = value;
    }

    public boolean realmGet$isCheckIn() {
        return this.isCheckIn;
    }

    public void realmSet$isCheckIn(boolean value) {
        this.isCheckIn = value;
    }

    public long realmGet$eventCreateDate() {
        return this.eventCreateDate;
    }

    public void realmSet$eventCreateDate(long value) {
        this.eventCreateDate = value;
    }
}
