/*
 * Event object that carries one int code. The static constants name the codes, and receivers read
 * the code back through getMessage to decide what to refresh.
 */
package com.raldator.dailyremindertocheckin_android.util;

public class MessageEvent {
    public static final int updateHome = 0;
    public static final int UpdateSetting = 1;
    public static final int UpdateRecord = 2;
    public static final int UpdateTips = 3;
    public static final int UpdateSP = 4;
    public static final int UpdateToday = 5;
    public static final int UpdateDateTips = 6;
    public static final int UpdateTipsPass = 7;
    public static final int UpdateDateBackToday = 8;
    public static final int UpdateGuide = 9;
    public static final int point = 10;
    public static final int UpdatePro = 12;
    public static final int Shake = 13;
    /**
     * 11 is not assigned.
     */
    public static final int detail = 14;
    public static final int password = 15;

    /**
     * This field is public and mutable, so the code can also be read or replaced directly without
     * the getter.
     */
    public int message;

    public MessageEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }

}
