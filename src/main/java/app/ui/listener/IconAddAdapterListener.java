package app.ui.listener;

import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.adapter.IconAddAdapter;

/**
 * Icon selection listener; the constructor keeps no reference to the activity.
 */
public class IconAddAdapterListener implements IconAddAdapter.IconSelectListener {
    public IconAddAdapterListener(AddHobbyActivity addHobbyActivity) {
    }
}
