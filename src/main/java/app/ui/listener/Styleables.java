package app.ui.listener;

import com.denghuo.daka.R;

/**
 * Styleable arrays the views read their XML attributes with.
 */
public class Styleables {
    /**
     * The month picker's attributes; MonthView reads them by index 0 to 27 in declaration order.
     */
    public static final int[] DayPickerView = R.styleable.DayPickerView;
}
