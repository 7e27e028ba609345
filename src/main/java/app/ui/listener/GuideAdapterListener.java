/*
 * Icon-selection listener for the guide screen that keeps a reference to the GuideActivity it
 * serves.
 */
package app.ui.listener;

import com.raldator.dailyremindertocheckin_android.GuideActivity;
import com.raldator.dailyremindertocheckin_android.adapter.IconAdapter;

/**
 *引导页
 * */
public class GuideAdapterListener implements IconAdapter.IconSelectListener {
    public final GuideActivity activity;

    public GuideAdapterListener(GuideActivity activity) {
        this.activity = activity;
    }
}
