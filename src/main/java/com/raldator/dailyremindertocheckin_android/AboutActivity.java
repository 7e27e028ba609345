/*
 * Wires the about screen's three tappable views to one shared listener that branches on the
 * clicked view's id: the back icon ends the activity, and each row pushes a new screen on top of
 * it.
 */
package com.raldator.dailyremindertocheckin_android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.denghuo.daka.R;

/**
 * About page; its rows open the contact and attention pages, and pop_icon closes it.
 */
public class AboutActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // One listener serves all three ids, so a new row needs its id in this array and a branch
        // below; an id listed here with no branch does nothing.
        setOnClickListeners(new int[]{R.id.pop_icon, R.id.rly_contact_us, R.id.rly_attention}, new OnViewClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.pop_icon) {
                    finish();
                } else if (v.getId() == R.id.rly_contact_us) {
                    startActivity(new Intent(AboutActivity.this, ContactUsActivity.class));
                } else if (v.getId() == R.id.rly_attention) {
                    startActivity(new Intent(AboutActivity.this, AttentionActivity.class));
                }
            }
        });
    }
}
