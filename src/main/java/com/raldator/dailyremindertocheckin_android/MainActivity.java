/*
 * Hosts the four main tabs as fragments in a single container, with a bottom bar of four labels to
 * switch between them. initData sets the update and red-dot badges from remote config and creates
 * the fragments in a fixed order: check-in, habits, focus, settings. It shows the first fragment
 * and marks is_first false, which GuideActivity reads. selectTab then hides the current fragment
 * and shows or adds the chosen one, tracking currentIndex. EventBus messages flash one of two tip
 * banners for two seconds or hide the red dot, and non-VIP users get a full-screen ad. Permission
 * results for request codes 4 and 5 save DialogUtil.topBitmap as a picture, and code 4 also shares
 * it.
 */
package com.raldator.dailyremindertocheckin_android;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.app.app;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.fragment.CheckInFragment;
import com.raldator.dailyremindertocheckin_android.fragment.FocusFragment;
import com.raldator.dailyremindertocheckin_android.fragment.MyHabbyFragment;
import com.raldator.dailyremindertocheckin_android.fragment.SettingFragment;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.ToastUtils;
import com.denghuo.daka.R;
import com.gyf.immersionbar.BarHide;
import com.umeng.analytics.MobclickAgent;

import app.ui.listener.MainClickListener;
import app.ui.listener.MainFullScreenAdCallback;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    @BindView(R.id.rtl_main)
    public RelativeLayout rtl_main;
    @BindView(R.id.tv_check_in)
    public TextView tv_check_in;
    @BindView(R.id.tv_my_habby)
    public TextView tv_my_habby;
    @BindView(R.id.tv_focus)
    public TextView tv_focus;
    @BindView(R.id.tv_setting)
    public TextView tv_setting;

    @BindView(R.id.iv_point)
    public ImageView iv_point;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;

    @BindView(R.id.rtl_tips_pass)
    public RelativeLayout rtl_tips_pass;
    @BindView(R.id.rtl_tips)
    public RelativeLayout rtl_tips;

    public FragmentManager fragmentManager;
    /**
     * Position in fragmentList of the fragment currently shown; selectTab reads it to know what to
     * hide before overwriting it.
     */
    public int currentIndex = 0;

    public ArrayList<Fragment> fragmentList;
    public CheckInFragment checkInFragment;
    public MyHabbyFragment myHabbyFragment;
    public FocusFragment focusFragment;
    public SettingFragment settingFragment;

    /**
     * Time in ms of the last back press that only showed the toast; it starts at 0, so the first
     * press can never exit.
     */
    public long lastBackPressTime;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //app 获取更新红点
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
            // True only when the configured update version is numerically greater than the
            // installed version code, e.g. 12 > 11; equal values give false. Both strings must
            // parse as integers, or parseInt throws NumberFormatException and initData stops here.
            app.enabled = true;
        } else {
            app.enabled = false;
        }

        // The red dot stays hidden while the update badge is shown, or when the stored
        // HomeFragment_point value matches the PrivacyPolicy config parameter; a remote value that
        // differs from the stored one shows it.
        if (app.enabled || PreferenceUtil.getString("HomeFragment_point", "0").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"))) {
            iv_point.setVisibility(View.INVISIBLE);
        } else {
            iv_point.setVisibility(View.VISIBLE);
        }
        if (app.enabled) {
            iv_new_update.setVisibility(View.VISIBLE);
        } else {
            iv_new_update.setVisibility(View.INVISIBLE);
        }

        mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR);

        setSwipeBackEnable(false);

        // The list order fixes the index each tab uses in selectTab: 0 check-in, 1 habits, 2
        // focus, 3 settings. The null checks reuse fragments already created on this instance.
        fragmentList = new ArrayList<>();
        if (checkInFragment == null) {
            checkInFragment = new CheckInFragment();
        }

        if (myHabbyFragment == null) {
            myHabbyFragment = new MyHabbyFragment();
        }
        if (focusFragment == null) {
            focusFragment = new FocusFragment();
        }
        if (settingFragment == null) {
            settingFragment = new SettingFragment();
        }
        fragmentList.add(checkInFragment);
        fragmentList.add(myHabbyFragment);
        fragmentList.add(focusFragment);
        fragmentList.add(settingFragment);

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only the current tab's fragment goes into flt_main here; the others are added by
        // selectTab on their first visit, which is why it checks isAdded.
        transaction.replace(R.id.flt_main, fragmentList.get(currentIndex));
        transaction.commit();

        setOnClickListeners(new int[]{
                        R.id.iv_close_pass,
                        R.id.iv_close,
                        R.id.tv_check_in,
                        R.id.tv_my_habby,
                        R.id.tv_focus,
                        R.id.tv_setting},
                new MainClickListener(this));
        // Clearing the flag here makes GuideActivity use its returning-user layout from now on.
        if (PreferenceUtil.getBoolean("is_first", true)) {
            PreferenceUtil.put("is_first", false);
        }
        EventBus.getDefault().register(this);
        messageHandler = new MessageHandler() {
            @Override
            public void handleMessage(MessageEvent message) {
                if (message.getMessage() == MessageEvent.UpdateSetting) {

                } else if (message.getMessage() == MessageEvent.UpdateTips) {
                    // A banner that is already visible is not shown again, so repeated events
                    // inside the 2000 ms window do not start extra timers. The Runnable's null
                    // check covers fields that unbind has cleared by the time it runs.
                    if (rtl_tips != null && rtl_tips.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    rtl_tips.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rtl_tips != null) {
                                rtl_tips.setVisibility(View.GONE);
                            }
                        }
                    }, 2000);
                } else if (message.getMessage() == MessageEvent.UpdateTipsPass) {
                    // Same pattern as the tips banner: show once, then hide after 2000 ms unless
                    // it is already visible.
                    if (rtl_tips_pass != null && rtl_tips_pass.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    rtl_tips_pass.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rtl_tips_pass != null) {
                                rtl_tips_pass.setVisibility(View.GONE);
                            }
                        }
                    }, 2000);
                } else if (message.getMessage() == MessageEvent.point) {    // 移除红点
                    iv_point.setVisibility(View.GONE);
                }
            }
        };

        BFYAdMethod.MainShowEyeData(this);

        // 全屏广告
        if (!CommonUtil.isVip()) {
            // The ad setup comes from the adJson config parameter, and MainFullScreenAdCallback
            // receives the result.
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(),
                    BFYConfig.getOtherParamsForKey("adJson", ""), new MainFullScreenAdCallback(this));
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 4 saves the bitmap and then offers it to share; code 5 only saves it. Both
        // need the permission granted and a bitmap in DialogUtil.topBitmap.
        if (requestCode == 4) {
            // Only the first permission result is checked. If it is denied or no bitmap is held,
            // nothing happens.
            if (permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && DialogUtil.topBitmap != null) {
                try {
                    String fileName = System.currentTimeMillis() + ".png";
                    CommonUtil.saveFile(DialogUtil.topBitmap, fileName, this);
                    // The share path assumes CommonUtil.saveFile wrote the file under the SD
                    // card's Pictures folder with exactly this name, because only the name is
                    // passed between them.
                    File file = new File(CommonUtil.getSDCardPath() + "/Pictures/" + fileName);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    // FileProvider needs a provider whose authority is the package name plus
                    // ".fileprovider"; the resulting content Uri is what the receiving app reads
                    // through EXTRA_STREAM.
                    Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);   //插入文件
                    startActivity(intent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (requestCode == 5) {
            // 保存图片
            if (permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && DialogUtil.topBitmap != null) {
                try {
                    String fileName = System.currentTimeMillis() + ".png";
                    CommonUtil.saveFile(DialogUtil.topBitmap, fileName, this);
                    // The success toast appears only if saveFile returned without throwing.
                    Toast.makeText(this, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        // Two presses less than 1000 ms apart exit. For example, presses at 5000 and 5600 exit;
        // presses at 5000 and 6200 only re-arm the timer and show the toast again.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort(R.string.toast_exist_app);
        }
    }

    // 切换底部标签页
    public static void selectTab(MainActivity activity, int index) {
        // Depends on initData having set fragmentManager and fragmentList; an index outside 0–3
        // makes get throw IndexOutOfBoundsException.
        FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
        Fragment fragment = activity.fragmentList.get(index);
        if (fragment.isAdded()) {
            transaction.hide(activity.fragmentList.get(activity.currentIndex)).show(fragment);
        } else {
            transaction.hide(activity.fragmentList.get(activity.currentIndex)).add(R.id.flt_main, fragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state is
        // saved, at the cost of that switch possibly not being restored.
        transaction.commitAllowingStateLoss();
        activity.currentIndex = index;
        // Only the habits tab reports an analytics event.
        if(index == 1){
            MobclickAgent.onEvent(activity, "009_.1.0.0_function9");
        }

        // Each label's color and top icon switch to the "on" version only for the selected index,
        // so exactly one tab appears active for 0–3.
        activity.tv_check_in.setTextColor(activity.getResources().getColor(index == 0 ? R.color.color_ff4c4c_100 : R.color.color_999999_100));
        activity.tv_my_habby.setTextColor(activity.getResources().getColor(index == 1 ? R.color.color_ff4c4c_100 : R.color.color_999999_100));
        activity.tv_focus.setTextColor(activity.getResources().getColor(index == 2 ? R.color.color_ff4c4c_100 : R.color.color_999999_100));
        activity.tv_setting.setTextColor(activity.getResources().getColor(index == 3 ? R.color.color_ff4c4c_100 : R.color.color_999999_100));

        activity.tv_check_in.setCompoundDrawablesRelativeWithIntrinsicBounds(null, activity.getResources().getDrawable(index == 0 ? R.mipmap.icon_everyday_check_in_on : R.mipmap.icon_everyday_check_in_off), null, null);
        activity.tv_my_habby.setCompoundDrawablesRelativeWithIntrinsicBounds(null, activity.getResources().getDrawable(index == 1 ? R.mipmap.icon_habby_on : R.mipmap.icon_habby_off), null, null);
        activity.tv_focus.setCompoundDrawablesRelativeWithIntrinsicBounds(null, activity.getResources().getDrawable(index == 2 ? R.mipmap.icon_focus_on : R.mipmap.icon_focus_off), null, null);
        activity.tv_setting.setCompoundDrawablesRelativeWithIntrinsicBounds(null, activity.getResources().getDrawable(index == 3 ? R.mipmap.icon_setting_on : R.mipmap.icon_setting_off), null, null);
    }

}
