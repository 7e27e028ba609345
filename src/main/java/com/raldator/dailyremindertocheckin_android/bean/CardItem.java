/*
 * Plain serializable holder for one card: a day label, a date string and a cycle number, all
 * public and changeable through setters, with no validation or formatting.
 */
package com.raldator.dailyremindertocheckin_android.bean;

import java.io.Serializable;

public class CardItem implements Serializable {
    public int cycleNum;
    public String date;
    public String day;

    /**
     * Arguments come as day, date, cycleNum, which is not the order the fields are declared in, so
     * callers must pass the two strings in this order.
     */
    public CardItem(String day, String date, int cycleNum) {
        this.day = day;
        this.date = date;
        this.cycleNum = cycleNum;
    }

    public int getCycleNum() {
        return this.cycleNum;
    }

    public String getDate() {
        return this.date;
    }

    public String getDay() {
        return this.day;
    }

    public void setCycleNum(int cycleNum) {
        this.cycleNum = cycleNum;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
