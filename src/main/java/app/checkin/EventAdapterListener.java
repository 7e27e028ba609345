/*
 * Implements EventAdapter.EventCallback by holding the check-in fragment, which DelayedRefreshTask
 * reaches through the fragment field.
 */
package app.checkin;

import com.raldator.dailyremindertocheckin_android.adapter.EventAdapter;
import com.raldator.dailyremindertocheckin_android.fragment.CheckInFragment;

/**
 * 实现EventAdapter的回调接口EventCallback
 */
public class EventAdapterListener implements EventAdapter.EventCallback {
    public final CheckInFragment fragment;

    public EventAdapterListener(CheckInFragment fragment) {
        this.fragment = fragment;
    }
}
