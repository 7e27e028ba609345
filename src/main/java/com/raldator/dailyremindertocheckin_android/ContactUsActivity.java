/*
 * Shows the contact layout; tapping pop_icon, the only registered view, finishes the activity and
 * returns to the previous screen.
 */
package com.raldator.dailyremindertocheckin_android;

import android.os.Bundle;
import android.view.View;

import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.denghuo.daka.R;

public class ContactUsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setOnClickListeners(new int[]{R.id.pop_icon}, new OnViewClickListener() {
            @Override
            public void onClick(View v) {
                // The id check lets no other view close this screen.
                if (v.getId() == R.id.pop_icon) {
                    finish();
                }
            }
        });

    }
}
