/*
 * Holds only a nested enum of named failure cases, with no methods declared.
 */
package com.raldator.dailyremindertocheckin_android.view;

/**
 * 日期选择器
 */
public interface DatePickerController {
    enum FailEven{
        CONTAIN_NO_SELECTED,
        CONTAIN_INVALID,
        NO_REACH_LEAST_DAYS,
        NO_REACH_MOST_DAYS,
        END_MT_START
    }
}
