/*
 * Refreshes every part of the check-in page from one Runnable, moving the work onto the activity's
 * UI thread so it can be run from a Handler or a background thread. Items and the adapter reload
 * first, then UpdateRecord is posted, and the calendar's scheme map is rebuilt before it is passed
 * to calendarView.
 */
package app.checkin;

import com.raldator.dailyremindertocheckin_android.fragment.CheckInFragment;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;

public class DelayedRefreshTask implements Runnable {

    public final EventAdapterListener host; // 宿主适配器监听器

    public DelayedRefreshTask(EventAdapterListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        host.fragment.requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CheckInFragment.loadCardItems(host.fragment);
                host.fragment.eventAdapter.notifyDataSetChanged();
                host.fragment.postMessage(MessageEvent.UpdateRecord);
                host.fragment.loadDayPickerCards();
                host.fragment.dayPickerView.refreshAdapter();
                host.fragment.buildSchemeMap();
                host.fragment.calendarView.setSchemeDate(host.fragment.schemeMap);
                host.fragment.calendarView.update();
                host.fragment.calendarView.a();
            }
        });
    }
}
