/*
 * Mutable pair of a long creation stamp and a check-in flag; a new instance starts at 0 and false.
 */
package com.raldator.dailyremindertocheckin_android.bean;

public class CheckRecord {
    public long eventCreateDate;
    public boolean isCheckIn;

    public long getEventCreateDate() {
        return this.eventCreateDate;
    }

    /**
     * The getter is named after the boolean field itself, while its setter drops the "is" prefix.
     */
    public boolean isCheckIn() {
        return this.isCheckIn;
    }

    public void setCheckIn(boolean isCheckIn) {
        this.isCheckIn = isCheckIn;
    }

    public void setEventCreateDate(long eventCreateDate) {
        this.eventCreateDate = eventCreateDate;
    }
}
