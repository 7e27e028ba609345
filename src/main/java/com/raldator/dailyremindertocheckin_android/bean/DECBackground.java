package com.raldator.dailyremindertocheckin_android.bean;

/**
 * A day the month picker fills with a coloured circle. The day is a (year, one-based month, day)
 * array, or, when that is null, the time string with the year at 0-4, the month at 5-7 and the
 * day at 8-10.
 */
public class DECBackground {
    public int type;
    public int num;
    public String time;
    public int[] a;

    /**
     * These getters only read the public fields. Callers may use either, and writes always go to
     * the fields directly.
     */
    public int getType() {
        return this.type;
    }

    public int getNum() {
        return this.num;
    }

    public String getTime() {
        return this.time;
    }

    public int[] getA() {
        return this.a;
    }
}
