/*
 * Subclasses supply a layout id and initData. getBaseLayout hands that layout to the BFY base,
 * onPrepareCreate installs a layout inflater factory, and initBaseView opens the Realm before
 * initData so subclasses can query it. A static click timestamp is shared by every screen and by
 * IconAddAdapter to drop repeated taps. Helpers wire click listeners, a press-scale animation, one
 * reusable broadcast receiver and EventBus posts.
 */
package com.raldator.dailyremindertocheckin_android.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.core.view.LayoutInflaterCompat;

import com.raldator.dailyremindertocheckin_android.util.DialogHelper;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import e.j.a.f.a;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for screens: opens a database handle (closed at destroy), runs initData, and routes
 * EventBus events to messageHandler.
 */
public abstract class BaseActivity extends BFYBaseActivity {

    /**
     * Starts at 0, so the first tap after launch always passes.
     */
    public static long lastClickTime;//快速点击时间

    /**
     * Non-null only after initBaseView, and closed in onDestroy.
     */
    public Realm realm;
    /**
     * Must be assigned before any MessageEvent arrives, since onMessageEvent calls it without a
     * check.
     */
    public BaseActivity.MessageHandler messageHandler;
    public BaseActivity.ActionReceiver receiver;


    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public int getBaseLayout() {
        return getLayoutId();
    }

    @Override
    public void onPrepareCreate() {
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new a());
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        realm = Realm.getDefaultInstance();
        initData(savedInstanceState);
        DialogHelper.getWaitDialog(this, "loading...");
    }

    @Override
    public void initAnylayerShow() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with getDefaultInstance in initBaseView. Realm counts open instances per thread,
        // so each open needs one close.
        realm.close();
        // Only a receiver created by registerReceiver is unregistered. Unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus事件回调，交给messageHandler处理
     *
     * @param event 抛出的事件MessageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Delivered on the main thread, so the handler may update views directly.
        messageHandler.handleMessage(event);
    }

    public class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
        }
    }

    public interface MessageHandler {
        void handleMessage(MessageEvent event);
    }

    /**
     * A null array registers nothing; one receiver instance is reused across calls and
     * unregistered at destroy.
     */
    public final void registerReceiver(String[] actions) {
        IntentFilter intentFilter;
        if (actions == null) {
            return;
        }
        intentFilter = new IntentFilter();
        // Repeated calls register the same receiver object with each new filter, and the one
        // unregisterReceiver in onDestroy removes it.
        for (String action : actions) {
            intentFilter.addAction(action);
        }
        if (receiver == null) {
            receiver = new BaseActivity.ActionReceiver();
        }
        registerReceiver(receiver, intentFilter);
    }

    /**
     * 快速点击有效期内再次点击忽略事件
     *
     * @return true为快速点击
     */
    public synchronized static boolean isFastClick() {
        // The method is synchronized on the class, so the check and update are atomic. Example:
        // taps at 1000 and 1300 ms give 300 < 500, so the second returns true without updating
        // lastClickTime. A tap at 1600 then compares against 1000, gets 600, and passes. Math.abs
        // also catches a clock that moved backwards.
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    public interface OnViewClickListener {
        void onClick(View view);
    }

    /**
     * 为View设置点击监听
     *
     * @param viewIds  需要设置监听的viewIds
     * @param listener 监听回调
     */
    public void setOnClickListeners(@IdRes int[] viewIds, OnViewClickListener listener) {
        // Each id must exist in the current content view. Otherwise findViewById returns null and
        // setOnClickListener throws NullPointerException.
        for (int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(listener::onClick);
        }
    }


    public void addScaleTouch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // On press the view shrinks to 90% over 50 ms. A new Handler on the touch
                    // thread restores full size 500 ms later, whether or not the finger is still
                    // down.
                    v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (v != null) {
                                v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                            }
                        }
                    }, 500);
                }

                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false;
            }
        });
    }

    public void postEvent(int type) {
        // Reaches every registered MessageEvent subscriber, including each registered
        // BaseActivity, whose onMessageEvent passes it to its messageHandler.
        EventBus.getDefault().post(new MessageEvent(type));
    }
}
