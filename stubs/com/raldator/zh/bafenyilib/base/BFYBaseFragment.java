/**
 * Stand-in for the maker's server-backed SDK base fragment (plain stand-in, no network): inflates
 * and binds getBaseLayoutId(), then runs initBaseView once the view sits in its container, so ids
 * can be looked up through the activity.
 */
package com.raldator.zh.bafenyilib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BFYBaseFragment extends Fragment {

    public abstract int getBaseLayoutId();

    public abstract void initBaseView(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getBaseLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBaseView(savedInstanceState);
    }
}
