/*
 * Runs the launch screen. The remote-parameter result and the getTenseCity reply may arrive in
 * either order, and checkVersionAndNotice runs on the UI thread only once both are in. It may show
 * a version notice. Accepting that notice stores the version, starts third-party SDKs on a first
 * install and can request permissions. After that, initAdsAndCountdown sets up ads and then either
 * a countdown timer or a one-second delay, and navigateToNext opens the guide on first use or the
 * main screen otherwise.
 */
package com.raldator.dailyremindertocheckin_android;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.app.app;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.DialogClickInterface;
import com.raldator.dailyremindertocheckin_android.util.NoticeUtil;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.denghuo.daka.R;

import app.ui.listener.SplashCountDownTimer;
import app.holders.DensityUtil;
import com.blankj.utilcode.util.ActivityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    public FrameLayout container;

    /**
     * Set on the first navigateToNext call so that any later call returns at once; nothing shown
     * here resets it.
     */
    public boolean jumped;
    public CountDownTimer countDownTimer;
    /**
     * Requested with request code 1315 when the remote flag asks for permissions at startup; in
     * the result handler only READ_PHONE_STATE decides the stored PhoneState.
     */
    public final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    public boolean paramsReady = false;   // 参数接口是否已回来
    public boolean adResultReady = false; // 探当城市是否已回来

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle save) {
        setSwipeBackEnable(false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 初始化大航海参数
        CommonUtil.initDaHangHaiParams(result -> {
            // Set before the check, so a city result arriving afterwards sees it and triggers the
            // notice itself. Both callbacks hold the same lock, so exactly one of them runs it.
            synchronized (this) {
                paramsReady = true;
                // 统一：只有当两路结果都到了才刷新版本说明和广告逻辑
                if (adResultReady) {
                    // Posted to the UI thread because checkVersionAndNotice may show a dialog, and
                    // this callback's thread is not known here.
                    runOnUiThread(this::checkVersionAndNotice);
                }
            }
        });
        BFYMethod.getTenseCity("YOUR_APP_ID", "YOUR_APP_SECRET", "huawei", new BFYMethodListener.ITenseCityCallback() {
            @Override
            public void onShowResult(boolean adShow, boolean isBreak, String code, String message) {
                // 统一：只有当两路结果都到了才刷新版本说明和广告逻辑
                synchronized (SplashActivity.this) {
                    // If the params are already in, this callback arrived second and runs the
                    // notice itself; otherwise it only records its arrival so the params callback
                    // can act on it.
                    if (paramsReady) {
                        runOnUiThread(() -> {
                            checkVersionAndNotice();
                        });
                    } else {
                        adResultReady = true;
                    }
                }
            }
        });
    }

    // 版本说明/权限初始化/广告逻辑
    public final void checkVersionAndNotice() {
        // container becomes null when the view binding is cleared, so a result that arrives after
        // that does nothing.
        if (container == null) return;
        // Only the exact string "true" turns ready on; a missing key reads as the empty default
        // and leaves it off.
        app.instance.ready = BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true");
        String versionStr = PreferenceUtil.getString("app_version", "");
        // 先检查程序版本是否有更新，有则展示更新内容
        if (TextUtils.isEmpty(versionStr) || !versionStr.equals(DensityUtil.getVersionName())) {
            NoticeUtil.showNoticeDialog(this, new DialogClickInterface() {
                @Override
                public void onKnow() {
                    // Checked before the version is stored below, because storing it makes this
                    // read non-empty; so the SDKs start here only on a first install, not after an
                    // upgrade.
                    if (PreferenceUtil.getString("app_version", "").equals("")) {
                        app.instance.initThirdPartySdks();
                    }
                    // 点击已知悉按钮，更新版本号
                    PreferenceUtil.put("app_version", DensityUtil.getVersionName());
                    if (!app.instance.ready) {
                        PreferenceUtil.put("PhoneState", false);
                        initAdsAndCountdown();
                    } else {
                        // 检查关键权限是否授予，若未授予，则动态申请
                        if (!NoticeUtil.checkPermission(SplashActivity.this, permissions)) {
                            ActivityCompat.requestPermissions(SplashActivity.this, permissions, 1315);
                        } else {
                            PreferenceUtil.put("PhoneState", true);
                            initAdsAndCountdown();
                        }
                    }
                }

                @Override
                public void onRefused() {
                    finish();
                }
            });
        } else {
            initAdsAndCountdown();
        }
    }

    // 只做广告和计时逻辑
    public final void initAdsAndCountdown() {
        BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));
        BFYMethod.report(this, "");
        BFYAdMethod.initAd(this, getResources().getString(R.string.app_name) + "_android", false, BFYConfig.getOtherParamsForKey("adJson", ""), false);
        boolean show = CommonUtil.isShowAd();

        if(show){
            // 加载开屏广告
            countDownTimer = new SplashCountDownTimer(SplashActivity.this, 10000, 500);
            countDownTimer.start();
        }else { // 不符合广告展示条件，延迟 1s 后进入下一页面
            new Handler().postDelayed(() -> {
                navigateToNext();
            }, 1000);
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so the Activity's default key-down handling is
        // bypassed for every key.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (container == null) return;
        // An empty array means the permission request was interrupted, and then nothing continues
        // from here.
        if (permissions.length != 0) {
            if (requestCode == 1315) {
                // Storage results are not checked. PhoneState turns true only when phone state was
                // granted and otherwise keeps its stored value, and ads start either way.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    PreferenceUtil.put("PhoneState", true);
                }
                initAdsAndCountdown();
            }
        }

    }

    public final void navigateToNext() {
        if (jumped) {
            return;
        }
        jumped = true;
        // If the guide is already on top, returns without starting or finishing anything; jumped
        // stays true, so later calls also do nothing.
        if (ActivityUtils.getTopActivity() instanceof GuideActivity) {
            return;
        }
        Intent intent;
        // is_first defaults to true, so a missing key counts as first use; it is not cleared here.
        if (PreferenceUtil.getBoolean("is_first", true)) {
            PreferenceUtil.put("start_use", dateFormat.format(new Date()));
            PreferenceUtil.put("is_form_my_hobby", false);
            intent = new Intent(SplashActivity.this, GuideActivity.class);
        } else {
            intent = new Intent(SplashActivity.this, MainActivity.class);
        }
        startActivity(intent);
        finish();

    }


}
