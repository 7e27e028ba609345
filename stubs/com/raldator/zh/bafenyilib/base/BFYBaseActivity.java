/**
 * Stand-in for the maker's server-backed SDK base activity (plain stand-in, no network): installs
 * the subclass's inflater factory before super.onCreate, sets and binds the layout, then lets the
 * subclass set up its views; the bar settings the subclass made are applied afterwards.
 */
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

public abstract class BFYBaseActivity extends AppCompatActivity {
    public ImmersionBar mImmersionBar;

    public abstract int getBaseLayout();

    public abstract void onPrepareCreate();

    public abstract void initBaseView(Bundle savedInstanceState);

    public abstract void initAnylayerShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onPrepareCreate();
        super.onCreate(savedInstanceState);
        setContentView(getBaseLayout());
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        initBaseView(savedInstanceState);
        initAnylayerShow();
        mImmersionBar.init();
    }

    public void setSwipeBackEnable(boolean enable) {
    }
}
