/*
 * Abstract base for fragments that links the library base hooks to subclasses. getBaseLayoutId
 * forwards to getLayoutResId, and initBaseView opens the default Realm into db before calling
 * initView, so subclasses can query db during setup. EventBus registration happens only through
 * setMessageListener; after that, MessageEvent posts reach the listener on the main thread.
 * onDestroyView unregisters the fragment and closes db. isDoubleClick is static, so every click in
 * every subclass shares one 500 ms debounce window.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.base.BFYBaseFragment;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class EventBaseFragment extends BFYBaseFragment {
    // 数据库操作对象
    public Realm db;
    // 消息事件监听回调
    public MessageListener messageListener;
    // 上次点击时间戳，用于防抖动判断
    public static long lastClickTime;

    // 布局资源ID，由子类实现
    @LayoutRes
    public abstract int getLayoutResId();

    // 子类实现视图初始化逻辑
    public abstract void initView(Bundle savedInstanceState);

    // 发送简单消息事件
    public void postMessage(int type) {
        EventBus.getDefault().post(new MessageEvent(type));
    }

    // 设置消息监听器并注册EventBus
    public void setMessageListener(MessageListener listener) {
        EventBus.getDefault().register(this);
        this.messageListener = listener;
    }


    
    // 批量设置视图点击监听器
    public void setClickListeners(@IdRes int[] viewIds, final ClickListener listener) {
        for (int viewId : viewIds) {
            // Views are looked up in the whole activity, not in the fragment's own view, so each
            // id must exist in the activity hierarchy when this runs or findViewById returns null.
            requireActivity().findViewById(viewId).setOnClickListener(listener::onClick);
        }
    }

    @Override
    public int getBaseLayoutId() {
        return getLayoutResId();
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        db = Realm.getDefaultInstance();
        initView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 关闭initBaseView打开的数据库
        db.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // This is reached only after setMessageListener has registered the fragment, and that call
        // also sets messageListener.
        messageListener.handleMessage(event);
    }

    // 同步判断是否为双击操作，防抖动时间500ms
    public static synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isDoubleClick;
        // lastClickTime moves only on accepted clicks. With taps at t, t+300 and t+600 ms, the tap
        // at t+300 is rejected and the tap at t+600 is accepted, because 600 is not under 500.
        // Math.abs also rejects a click if the clock stepped back by less than 500 ms.
        if (Math.abs(currentTime - lastClickTime) < 500) {
            isDoubleClick = true;
        } else {
            isDoubleClick = false;
            lastClickTime = currentTime;
        }
        return isDoubleClick;
    }

    // 消息事件监听接口
    public interface MessageListener {
        void handleMessage(MessageEvent messageEvent);
    }

    // 视图点击事件监听接口
    public interface ClickListener {
        void onClick(View view);
    }
}
