/*
 * Forwards a click to DialogUtil.setText with the activity and text view captured when the
 * listener was built.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;

public final class DialogTextClickListener implements View.OnClickListener {
    private final AddHobbyActivity activity;
    private final TextView textView;

    public DialogTextClickListener(AddHobbyActivity addHobbyActivity, TextView textView) {
        this.activity = addHobbyActivity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so every click acts on the captured text view, whichever
        // view it was attached to.
        DialogUtil.setText(activity, textView);
    }
}
