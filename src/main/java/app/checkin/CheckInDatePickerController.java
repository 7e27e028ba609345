/*
 * Implements DatePickerController and only keeps a reference to the check-in fragment; it declares
 * no methods of its own.
 */
package app.checkin;

import com.raldator.dailyremindertocheckin_android.fragment.CheckInFragment;
import com.raldator.dailyremindertocheckin_android.view.DatePickerController;

public class CheckInDatePickerController implements DatePickerController {
    public final CheckInFragment fragment; // 打卡Fragment

    public CheckInDatePickerController(CheckInFragment fragment) {
        this.fragment = fragment;
    }
}
