/*
 * Application class. A static initializer runs once when the class loads: it stores
 * TouchEffectsWholeType.SCALE in b.b, maps eight view class names to that type in b.c, and sets
 * b.f to NONE. At startup, onCreate publishes the instance and sets up the default Realm
 * configuration. It then initialises BFYConfig with the app name, package, version name, version
 * code and channel. Crash reporting, ads and analytics start only when a stored app_version
 * preference is non-empty.
 */
package com.raldator.dailyremindertocheckin_android.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.DataRealmMigration;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.lky.toucheffectsmodule.types.TouchEffectsWholeType;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import app.holders.DensityUtil;
import com.blankj.utilcode.util.StringUtils;
import e.j.a.b;
import e.j.a.c.a;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;

public class app extends Application {

    /**
     * Set in onCreate and null before it, so static users must run after the Application is
     * created.
     */
    public static app instance;
    public boolean ready = false;
    public boolean isRejectionButton = false;
    public static boolean enabled = false;

    static {
        b.b = TouchEffectsWholeType.SCALE;//全局按压效果
        if (b.e == null) {
            b.e = new a(1023410176, 1023410176);
        }
        if (b.a() == null) {
            throw null;
        }
        TouchEffectsWholeType touchEffectsWholeType = b.b;
        // Clearing b.c first leaves it holding exactly the eight names below, each mapped to the
        // SCALE value read back from b.b.
        b.c.clear();
        // 应用全局按压效果的控件类型
        ArrayList<String> viewNames = new ArrayList<>();
        viewNames.add("TextView");
        viewNames.add("Button");
        viewNames.add("ImageView");
        viewNames.add("ImageButton");
        viewNames.add("FrameLayout");
        viewNames.add("LinearLayout");
        viewNames.add("RelativeLayout");
        viewNames.add("androidx.constraintlayout.widget.ConstraintLayout");
        for (String viewName : viewNames) {
            b.c.put(viewName, touchEffectsWholeType);
        }
        if (b.a == null) {
            throw null;
        }
        b.f = TouchEffectsWholeType.NONE;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Realm.init must come before building the configuration. The default set here is what
        // BaseActivity opens through Realm.getDefaultInstance().
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // Changing the stored model classes needs a higher schema version here, so that
        // DataRealmMigration runs on existing database files.
        builder.schemaVersion(0);
        builder.migration(new DataRealmMigration());
        Realm.setDefaultConfiguration(builder.build());

        String appName = DensityUtil.getAppName();
        String packageName = this.getPackageName();
        String versionName = DensityUtil.getVersionName();
        // This stays -1 when the package name is blank or the lookup throws, and is then passed on
        // as the string "-1".
        int versionCode = -1;
        if (!StringUtils.isSpace(packageName)) {
            try {
                PackageInfo packageInfo = this.getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        BFYConfig.init(
                appName,
                packageName,
                "YOUR_BFY_APP_ID",
                "YOUR_BFY_APP_SECRET",
                versionName,
                String.valueOf(versionCode),
                "huawei",
                this
        );
        // When the preference is missing, the default "" is returned, and none of the three SDKs
        // start during onCreate.
        if (!PreferenceUtil.getString("app_version", "").equals("")) {
            initThirdPartySdks();
        }
    }

    /**
     * Reads instance, so it must run after onCreate has set it. The ad library gets the app name
     * plus "_android" and the location ad JSON.
     */
    public void initThirdPartySdks() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        BFYAdMethod.initAd(instance, DensityUtil.getAppName() + "_android", true, CommonUtil.getLocationAdJson(), false);
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "huawei");
    }
}
