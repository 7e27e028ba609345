/*
 * Builds and shows the app's dialogs on d_2 instances. There is a permission notice gated by one
 * preference flag per caller code, a repeat-duration picker, a weekday picker and a start-date
 * picker for AddHobbyActivity, delete and exit confirmations, and share cards that snapshot a view
 * into a PNG to save or send. There are also a record-filter dialog and update, share, score and
 * push prompts. Each dialog method configures a fresh d_2 with a layout resource, backdrop color,
 * gravity, animators, a binder and click handlers, and calls a() last. Choices pass through public
 * static fields that later click handlers read, so that state belongs to whichever dialog was
 * opened most recently.
 */
package com.raldator.dailyremindertocheckin_android.util;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.FocusActivity;
import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.denghuo.daka.R;
import com.itheima.wheelpicker.WheelPicker;

import app.clicks.DialogTextClickListener;
import app.holders.DensityUtil;
import e.j.a.j.b;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import l.a.a.d_2;
import l.a.a.s;

/**
 * Every member is static and the class is never instantiated in this code; its static fields carry
 * values from a dialog's setup into its later click and scroll handlers.
 */
public class DialogUtil {

    /**
     * Formatters that setSelectTuimeDialog uses to split today's date into numbers. "MM" and "dd"
     * give zero-padded text, which Integer.valueOf strips, so "03" and "05" become 3 and 5 and
     * then match wheel labels like "3月" and "5日".
     */
    public static SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
    public static SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
    public static SimpleDateFormat sdfDay = new SimpleDateFormat("dd");


    /**
     * True while a dialog from setPermission is up; it stops another from being built and is
     * cleared by that dialog's dismiss callbacks.
     */
    public static boolean isAnylayer;
    /**
     * Assigned from the application's vibrator service by each picker method before its dialog is
     * built, and used for a 10 ms pulse on every wheel change, so the wheel listeners depend on
     * that assignment having run.
     */
    public static Vibrator vibrator;

    /**
     * Shows the permission explanation for caller code from, 0 to 12, unless that code's
     * preference flag is already true; then it only toasts a request to enable the permission in
     * system settings. Both buttons set the flag, so after either press later calls with the same
     * code only toast. clickCallBack receives OnConfirm or OnRejection, and the caller decides
     * whether to request the permission. A code outside 0 to 12 matches no key, is never recorded
     * and is shown each time.
     */
    public static void setPermission(BaseActivity mContext, int from, OnClickCallBack clickCallBack) {
        // Every key is read with default false, so on a fresh install each code gets its dialog
        // once before being recorded.
        switch (from) {
            case 0:
                if (PreferenceUtil.getBoolean("is_splash_phone", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 1:
                if (PreferenceUtil.getBoolean("is_home_location", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 2:
                if (PreferenceUtil.getBoolean("is_Shard_Activity", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 3:
                if (PreferenceUtil.getBoolean("is_Shard_Activity1", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 4:
                if (PreferenceUtil.getBoolean("apk_permission", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 5:
                if (PreferenceUtil.getBoolean("is_SettingFragment", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 6:
                if (PreferenceUtil.getBoolean("is_WallPaperActivity", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 7:
                if (PreferenceUtil.getBoolean("CutDiagramFragment", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 8:
                if (PreferenceUtil.getBoolean("CropActivity", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 9:
                if (PreferenceUtil.getBoolean("CutDiagramFragment1", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 10:
                if (PreferenceUtil.getBoolean("CropActivity1", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 11:
                if (PreferenceUtil.getBoolean("CropActivity2", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
            case 12:
                if (PreferenceUtil.getBoolean("CropActivity3", false)) {
                    ToastUtils.showShort("请到系统设置中开启相关权限！");
                    return;
                }
                break;
        }

        // Returning here keeps a second call from stacking another notice while one is showing,
        // regardless of its code.
        if (isAnylayer) {
            return;
        }
        // Set before the dialog is built, so any further call returns at the check above until a
        // dismiss callback clears it.
        isAnylayer = true;
        d_2 permissionDialog = new d_2(mContext);
        permissionDialog.b(R.layout.dialog_permission);
        permissionDialog.b(false);
        permissionDialog.a(false);
        permissionDialog.a(mContext.getResources().getColor(R.color.color_000000_60));
        permissionDialog.d(Gravity.CENTER);
        // Both dismiss callbacks clear the flag, so it is released as soon as dismissal starts
        // rather than only when it completes.
        permissionDialog.a(new s.d_2() {
            @Override
            public void onDismissed(final d_2 holder) {
                isAnylayer = false;
            }

            @Override
            public void onDismissing(d_2 holder) {
                isAnylayer = false;
            }
        });
        permissionDialog.a(new s.a() {
            @Override
            public Animator inAnim(View target) {
                return b.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return b.b(target);
            }
        });
        permissionDialog.a(new s.b() {
            @Override
            public void bind(d_2 holder) {
                // Body text by caller code: 0 explains storage plus phone-state use, 1 to 4
                // storage for saving and sharing images, 5 and 9 app-usage statistics, 10 install
                // permission, 12 camera. Codes 6, 7, 8, 11 and out-of-range codes fall to the
                // default storage-scanning text.
                TextView tvContent = holder.c(R.id.tvContent);
                String content;
                switch (from) {
                    case 0:
                        content = "存储权限：用于图片存储及上传、个人设置信息缓存读写、系统及日志文件创建。如您拒绝授权，一些必要的信息与文件将无法在设备上保存，您的使用体验将显著降低，但这不影响您继续使用。\n" +
                                "\n" +
                                "读取电话状态权限：用于综合判断检测及防范安全事件、诈骗检测、存档和备份。将会读取您的个人常用设备信息（IMEI/Mac/android ID/IDFA/OPENUDID/GUID/SIM 卡 IMSI 信息/设备硬件序列号/已安装应用列表）；如您拒绝授权，检测出存在或疑似存在安全风险时，我们无法使用相关信息进行安全验证与风险排除，但这不影响您的继续使用；\n";
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        content = "存储权限：用于图片的存储和分享！";
                        break;
                    case 5:
                    case 9:
                        content = "允许访问应用使用情况：获取统计软件数据以便于您直观的了解各软件的使用情况！";
                        break;
                    case 10:
                        content = "安装权限：需要打开允许来自此来源，请去设置中开启此权限";
                        break;
                    case 12:
                        content = "相机权限：用于读取手机相机的像素信息";
                        break;
                    default:
                        content = "存储权限：用于扫描本地文件，以便于清理和进行下一步操作！";
                        break;
                }
                tvContent.setText(content);
            }
        });
        // Handler for tvKnow: rapid repeat taps are dropped by BaseActivity.isFastClick, OnConfirm
        // runs before holder.a_4.a(), and then the code's flag is recorded so later calls for this
        // code only toast.
        permissionDialog.a_4.d.a(new s.c_2() {
            @Override
            public void onClick(d_2 holder, View view) {
                if (BaseActivity.isFastClick()) return;
                clickCallBack.OnConfirm();
                holder.a_4.a();
                switch (from) {
                    case 0:
                        // Only code 0 also writes isFirst_show as false; it happens on either
                        // button.
                        PreferenceUtil.put("isFirst_show", false);
                        PreferenceUtil.put("is_splash_phone", true);
                        break;
                    case 1:
                        PreferenceUtil.put("is_home_location", true);
                        break;
                    case 2:
                        PreferenceUtil.put("is_Shard_Activity", true);
                        break;
                    case 3:
                        PreferenceUtil.put("is_Shard_Activity1", true);
                        break;
                    case 4:
                        PreferenceUtil.put("apk_permission", true);
                        break;
                    case 5:
                        PreferenceUtil.put("is_SettingFragment", true);
                        break;
                    case 6:
                        PreferenceUtil.put("is_WallPaperActivity", true);
                        break;
                    case 7:
                        PreferenceUtil.put("CutDiagramFragment", true);
                        break;
                    case 8:
                        PreferenceUtil.put("CropActivity", true);
                        break;
                    case 9:
                        PreferenceUtil.put("CutDiagramFragment1", true);
                        break;
                    case 10:
                        PreferenceUtil.put("CropActivity1", true);
                        break;
                    case 11:
                        PreferenceUtil.put("CropActivity2", true);
                        break;
                    case 12:
                        PreferenceUtil.put("CropActivity3", true);
                        break;
                }
            }
        }, R.id.tvKnow, new int[0]);
        // Handler for tvNotKnow differs from tvKnow only in calling OnRejection; it records the
        // same flag, so refusing also keeps this code's notice from returning.
        permissionDialog.a_4.d.a(new s.c_2() {
            @Override
            public void onClick(d_2 holder, View view) {
                if (BaseActivity.isFastClick()) return;
                clickCallBack.OnRejection();
                holder.a_4.a();
                switch (from) {
                    case 0:
                        PreferenceUtil.put("isFirst_show", false);
                        PreferenceUtil.put("is_splash_phone", true);
                        break;
                    case 1:
                        PreferenceUtil.put("is_home_location", true);
                        break;
                    case 2:
                        PreferenceUtil.put("is_Shard_Activity", true);
                        break;
                    case 3:
                        PreferenceUtil.put("is_Shard_Activity1", true);
                        break;
                    case 4:
                        PreferenceUtil.put("apk_permission", true);
                        break;
                    case 5:
                        PreferenceUtil.put("is_SettingFragment", true);
                        break;
                    case 6:
                        PreferenceUtil.put("is_WallPaperActivity", true);
                        break;
                    case 7:
                        PreferenceUtil.put("CutDiagramFragment", true);
                        break;
                    case 8:
                        PreferenceUtil.put("CropActivity", true);
                        break;
                    case 9:
                        PreferenceUtil.put("CutDiagramFragment1", true);
                        break;
                    case 10:
                        PreferenceUtil.put("CropActivity1", true);
                        break;
                    case 11:
                        PreferenceUtil.put("CropActivity2", true);
                        break;
                    case 12:
                        PreferenceUtil.put("CropActivity3", true);
                        break;
                }
            }
        }, R.id.tvNotKnow, new int[0]);
        permissionDialog.a();
    }

    /**
     * Shared selection text for the repeat and weekday pickers. setRepeatDialog stores one
     * duration label in it, while setChooseWeek seeds it with the stored rule and setText appends
     * or removes weekday labels with no separator, for example "每周一每周三".
     */
    public static String repeat = "";

    /**
     * Lets the user choose how long a reminder repeats from four fixed labels (forever, one week,
     * one month, one year), and writes the choice to activity.tv_remain_time when tv_save is
     * tapped. A repName equal to one label preselects that row; anything else leaves the first
     * row, forever, selected.
     */
    public static void setRepeatDialog(AddHobbyActivity activity, String repName) {
        repeat = repName;
        vibrator = (Vibrator) activity.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        d_2 repeatDialog = new d_2(activity);
        repeatDialog.b(R.layout.dialog_repeat);
        repeatDialog.b(true);
        repeatDialog.a(false);
        repeatDialog.a(activity.getResources().getColor(R.color.color_000000_60));
        repeatDialog.d(Gravity.CENTER);
        repeatDialog.a(1000L);
        repeatDialog.a(new s.a() {
            @Override
            public Animator inAnim(View target) {
                return b.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return b.b(target);
            }
        });
        repeatDialog.a(new s.b() {
            @Override
            public void bind(d_2 holder) {
                WheelPicker wheelPicker = holder.c(R.id.wheelpicker_remind);
                List<String> durations = new ArrayList<>();
                durations.add("永远");
                durations.add("一周");
                durations.add("一个月");
                durations.add("一年");
                wheelPicker.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                wheelPicker.setData(durations);
                // Reset to the first label before matching, so an empty or unmatched repName
                // leaves "永远" as the pending choice instead of the raw argument stored at the top
                // of the method.
                repeat = durations.get(0);
                wheelPicker.setSelectedItemPosition(0);
                // The loop has no break, but labels are distinct so at most one row matches; for
                // example "一个月" selects index 2.
                if (!TextUtils.isEmpty(repName)) {
                    for (int i = 0; i < durations.size(); i++) {
                        if (durations.get(i).equals(repName)) {
                            repeat = repName;
                            wheelPicker.setSelectedItemPosition(i);
                        }
                    }
                }
                // Each scroll updates repeat at once, so tv_save writes whichever row was selected
                // last; scrolling without saving changes repeat but leaves tv_remain_time as it
                // was.
                wheelPicker.setOnItemSelectedListener(new WheelPicker.a() {
                    @Override
                    public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                        repeat = durations.get(i);
                        vibrator.vibrate(10);
                    }
                });
                holder.c(R.id.tv_save).setOnClickListener(v -> {
                    // Reads the shared repeat at tap time, so it reflects the latest scroll.
                    activity.tv_remain_time.setText(repeat);
                    holder.a_4.a();
                });
            }
        });
        repeatDialog.a(R.id.rtl_bottom, new s.c_2() {
            @Override
            public void onClick(d_2 holder, View view) {

            }
        });
        repeatDialog.a(R.id.csl_top, new int[0]);
        repeatDialog.a();

    }

    /**
     * Last snapshot of a share card's rtl_center view; each share or save tap replaces it before
     * passing it to CommonUtil.saveFile.
     */
    public static Bitmap topBitmap = null;


    //周选择
    public static String temp;

    /**
     * Opens the weekday picker, seeding repeat from the argument and clearing temp. Each of the
     * seven day views is shown as selected when repeat contains its text. Taps go to
     * DialogTextClickListener instances, and tv_save rebuilds the rule in Monday-to-Sunday order
     * into activity.repeatRule and tv_frequency. While the preference "edit" is true, saving is
     * refused with a toast saying started and finished habits may not change their repeat time.
     */
    public static void setChooseWeek(AddHobbyActivity activity, String repeat) {
        DialogUtil.repeat = repeat;
        // tv_save only appends to temp, so it is emptied here once per opened dialog.
        temp = "";
        vibrator = (Vibrator) activity.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        d_2 weekDialog = new d_2(activity);
        weekDialog.b(R.layout.dialog_choose_week);
        weekDialog.b(true);
        weekDialog.a(false);
        weekDialog.a(activity.getResources().getColor(R.color.color_000000_60));
        weekDialog.d(Gravity.CENTER);
        weekDialog.a(1000L);
        weekDialog.a(new s.a() {
            @Override
            public Animator inAnim(View target) {
                return b.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return b.b(target);
            }
        });
        weekDialog.a(new s.b() {
            @Override
            public void bind(d_2 holder) {
                TextView tv_week_one = holder.c(R.id.tv_week_one);
                TextView tv_week_two = holder.c(R.id.tv_week_two);
                TextView tv_week_three = holder.c(R.id.tv_week_three);
                TextView tv_week_four = holder.c(R.id.tv_week_four);
                TextView tv_week_five = holder.c(R.id.tv_week_five);
                TextView tv_week_six = holder.c(R.id.tv_week_six);
                TextView tv_week_seven = holder.c(R.id.tv_week_seven);
                List<String> weekDays = new ArrayList<>();
                weekDays.add("每周一");
                weekDays.add("每周二");
                weekDays.add("每周三");
                weekDays.add("每周四");
                weekDays.add("每周五");
                weekDays.add("每周六");
                weekDays.add("每周日");
                // An empty incoming rule becomes "每周一" (Monday) in repeat; the recoloring below
                // runs only when a rule was passed in.
                if (DialogUtil.repeat.equals("")) {
                    DialogUtil.repeat = "每周一";
                } else {
                    // contains matches the view's text anywhere in repeat, so both the stored form
                    // "每周一、每周三" and the unseparated form "每周一每周三" mark Monday and Wednesday. The
                    // view text must equal a weekDays label for this check and the save loop to
                    // agree.
                    if (DialogUtil.repeat.contains(tv_week_one.getText().toString())) {
                        tv_week_one.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
                        tv_week_one.setBackground(activity.getDrawable(R.drawable.background_week));
                    } else {
                        tv_week_one.setTextColor(activity.getResources().getColor(R.color.color_ff4c4c_100));
                        tv_week_one.setBackground(activity.getDrawable(R.drawable.background_choose_not));
                    }

                    if (DialogUtil.repeat.contains(tv_week_two.getText().toString())) {
                        tv_week_two.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
                        tv_week_two.setBackground(activity.getDrawable(R.drawable.background_week));
                    } else {
                        tv_week_two.setTextColor(activity.getResources().getColor(R.color.color_ff4c4c_100));
                        tv_week_two.setBackground(activity.getDrawable(R.drawable.background_choose_not));
                    }
                    if (DialogUtil.repeat.contains(tv_week_three.getText().toString())) {
                        tv_week_three.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
                        tv_week_three.setBackground(activity.getDrawable(R.drawable.background_week));
                    } else {
                        tv_week_three.setTextColor(activity.getResources().getColor(R.color.color_ff4c4c_100));
                        tv_week_three.setBackground(activity.getDrawable(R.drawable.background_choose_not));
                    }
                    if (DialogUtil.repeat.contains(tv_week_four.getText().toString())) {
                        tv_week_four.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
                        tv_week_four.setBackground(activity.getDrawable(R.drawable.background_week));
                    } else {
                        tv_week_four.setTextColor(activity.getResources().getColor(R.color.color_ff4c4c_100));
                        tv_week_four.setBackground(activity.getDrawable(R.drawable.background_choose_not));
                    }
                    if (DialogUtil.repeat.contains(tv_week_five.getText().toString())) {
                        tv_week_five.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
                        tv_week_five.setBackground(activity.getDrawable(R.drawable.background_week));
                    } else {
                        tv_week_five.setTextColor(activity.getResources().getColor(R.color.color_ff4c4c_100));
                        tv_week_five.setBackground(activity.getDrawable(R.drawable.background_choose_not));
                    }
                    if (DialogUtil.repeat.contains(tv_week_six.getText().toString())) {
                        tv_week_six.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
                        tv_week_six.setBackground(activity.getDrawable(R.drawable.background_week));
                    } else {
                        tv_week_six.setTextColor(activity.getResources().getColor(R.color.color_ff4c4c_100));
                        tv_week_six.setBackground(activity.getDrawable(R.drawable.background_choose_not));
                    }
                    if (DialogUtil.repeat.contains(tv_week_seven.getText().toString())) {
                        tv_week_seven.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
                        tv_week_seven.setBackground(activity.getDrawable(R.drawable.background_week));
                    } else {
                        tv_week_seven.setTextColor(activity.getResources().getColor(R.color.color_ff4c4c_100));
                        tv_week_seven.setBackground(activity.getDrawable(R.drawable.background_choose_not));
                    }

                }
                tv_week_one.setOnClickListener(new DialogTextClickListener(activity, tv_week_one));
                tv_week_two.setOnClickListener(new DialogTextClickListener(activity, tv_week_two));
                tv_week_three.setOnClickListener(new DialogTextClickListener(activity, tv_week_three));
                tv_week_four.setOnClickListener(new DialogTextClickListener(activity, tv_week_four));
                tv_week_five.setOnClickListener(new DialogTextClickListener(activity, tv_week_five));
                tv_week_six.setOnClickListener(new DialogTextClickListener(activity, tv_week_six));
                tv_week_seven.setOnClickListener(new DialogTextClickListener(activity, tv_week_seven));
                holder.c(R.id.tv_save).setOnClickListener(v -> {
                    // setText checks the same "edit" preference, so a locked habit can neither
                    // toggle a day nor save a new rule.
                    if(PreferenceUtil.getBoolean("edit",false)){
                        ToastUtils.showShort("开始和完成的习惯禁止修改重复时间");
                        return;
                    }
                    // The result follows the Monday-to-Sunday order of weekDays, not the order of
                    // clicks, and joins the labels with "、".
                    for (String val : weekDays) {
                        if (DialogUtil.repeat.contains(val)) {
                            if (temp.equals("")) {
                                temp += val;
                            }else {
                                temp = temp + "、" + val;
                            }
                        }
                    }
                    // Example: repeat "每周三每周一" yields temp "每周一、每周三", which is stored and shown as
                    // is. Only when all seven labels are present does tv_frequency read "每天"
                    // (every day), while repeatRule keeps the full seven-label list.
                    activity.repeatRule = temp;
                    if (activity.repeatRule.equals("每周一、每周二、每周三、每周四、每周五、每周六、每周日")){
                        activity.tv_frequency.setText("每天");
                    }else {
                        activity.tv_frequency.setText(activity.repeatRule);
                    }
                    holder.a_4.a();
                });
            }
        });
        weekDialog.a(R.id.rtl_bottom, new s.c_2() {
            @Override
            public void onClick(d_2 holder, View view) {

            }
        });
        weekDialog.a(R.id.csl_top, new int[0]);
        weekDialog.a();

    }

    /**
     * Toggles one weekday view against the shared repeat. An absent label is appended without a
     * separator and the view gets the white text and week background. A present label is removed,
     * every "、" in repeat is stripped, and the view gets red text on the unselected background.
     * The "edit" preference blocks both directions with the same toast as setChooseWeek.
     */
    public static void setText(AddHobbyActivity activity, TextView textView) {
        if(PreferenceUtil.getBoolean("edit",false)){
            ToastUtils.showShort("开始和完成的习惯禁止修改重复时间");
            return;
        }
        if (!repeat.contains(textView.getText().toString())) {
            repeat += textView.getText().toString();
            textView.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
            textView.setBackground(activity.getDrawable(R.drawable.background_week));
        } else {
            // Removal is refused when repeat is 3 or 4 characters long; a lone label such as "每周一"
            // is three characters, so the only selected day cannot be turned off, and the user
            // sees "至少选中一天" (select at least one day).
            if(repeat.length() == 3 || repeat.length() == 4){
                ToastUtils.showShort("至少选中一天");
                return;
            }
            // After a seeded rule like "每周一、每周三" loses Monday, stripping "、" leaves "每周三".
            // setChooseWeek's save adds the separators back by scanning weekDays, so the stored
            // format does not change.
            repeat = repeat.replace(textView.getText().toString(), "");
            repeat = repeat.replace("、", "");
            textView.setTextColor(activity.getResources().getColor(R.color.color_ff4c4c_100));
            textView.setBackground(activity.getDrawable(R.drawable.background_choose_not));
        }
    }


    /**
     * Labels for the three date wheels: a year number followed by "年", a month followed by "月", a
     * day followed by "日". dataInit, dataMonth and DayInit rebuild them, and yearM, monthM and
     * dayM hold the label currently selected on each wheel.
     */
    public static List<String> year;
    public static List<String> month;
    public static List<String> day;
    public static String yearM, monthM, dayM;
    /**
     * Today's date as numbers, captured at the start of each setSelectTuimeDialog call. The year
     * list starts at todayYear, and the month and day lists start at todayMonth and todayDay when
     * the current year and month are selected, so earlier dates are not offered.
     */
    public static int todayYear;
    public static int todayMonth;
    public static int todayDay;

    //起始时间选择
    public static void setSelectTuimeDialog(AddHobbyActivity activity, String time) {
        // Start-date picker. The lists and defaultDay are reset, today is captured, and dataInit
        // fills 100 years from this year. The binder then sets year, month and day in that order,
        // because dataMonth reads yearM and DayInit reads yearM and monthM. A non-empty time
        // preselects its parts through CommonUtil.getYearMonthDay with indexes 0, 1 and 2, and an
        // empty time preselects today. tv_save writes the choice to activity.tv_start_time.
        defaultDay = 0;
        year = new ArrayList<>();
        month = new ArrayList<>();
        day = new ArrayList<>();
        //获取当前日期
        todayYear = Integer.valueOf(sdfYear.format(new Date()));
        todayMonth = Integer.valueOf(sdfMonth.format(new Date()));
        todayDay = Integer.valueOf(sdfDay.format(new Date()));
        //初始化年月日
        dataInit();
        // Assigned before the wheel listeners exist; each of them calls vibrator.vibrate(10).
        vibrator = (Vibrator) activity.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        d_2 selectTimeDialog = new d_2(activity);
        selectTimeDialog.b(R.layout.item_wheelview_time);
        selectTimeDialog.a(ContextCompat.getColor(activity, R.color.color_000000_40));
        selectTimeDialog.d(Gravity.BOTTOM);
        selectTimeDialog.b(true);
        selectTimeDialog.a(new s.a() {
            @Override
            public Animator inAnim(View target) {
                return b.c(target);
            }

            @Override
            public Animator outAnim(View target) {
                return b.d(target);
            }
        });
        selectTimeDialog.a(new s.b() {
            @Override
            public void bind(d_2 holder) {
                WheelPicker wheelPicker_three = holder.c(R.id.whellpicker_threed);
                wheelPicker_three.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                WheelPicker wheelPicker_one = holder.c(R.id.whellpicker_time);
                wheelPicker_one.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                wheelPicker_one.setData(year);
                // The first year is assigned before matching, so dataMonth always has a label to
                // compare with. A stored year outside the hundred listed, such as one before this
                // year, falls back to this year.
                yearM = year.get(0);
                if(!time.equals("")){
                    if (year != null && year.size() != 0) {
                        for (int i = 0; i < year.size(); i++) {
                            // getYearMonthDay(time, 0) plus "年" must equal a label exactly; the
                            // month and day lookups below work the same way, so a part like "03"
                            // would not match "3月" and the first month would stay selected.
                            if (year.get(i).equals(CommonUtil.getYearMonthDay(time,0) + "年")) {
                                yearM = year.get(i);
                                wheelPicker_one.setSelectedItemPosition(i);
                                break;
                            }
                        }
                    }
                }else{
                    if (year != null && year.size() != 0) {
                        for (int i = 0; i < year.size(); i++) {
                            if (year.get(i).equals(todayYear + "年")) {
                                yearM = year.get(i);
                                wheelPicker_one.setSelectedItemPosition(i);
                                break;
                            }
                        }
                    }
                }
                // Runs only after yearM is settled: for the current year it lists months from this
                // month to 12, otherwise 1 to 12.
                dataMonth();
                WheelPicker wheelPicker_two = holder.c(R.id.whellpicker_two);
                wheelPicker_two.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                wheelPicker_two.setData(month);
                // monthM starts at the first month and DayInit builds its days now, so day is
                // filled before either branch below searches it.
                monthM = month.get(0);
                DayInit();
                wheelPicker_three.setData(day);
                if(!time.equals("")){
                    if (month != null && month.size() != 0) {
                        for (int i = 0; i < month.size(); i++) {
                            if (month.get(i).equals(CommonUtil.getYearMonthDay(time,1) + "月")) {
                                monthM = month.get(i);
                                wheelPicker_two.setSelectedItemPosition(i);
                                break;
                            }
                        }
                    }
                    // The stored month may not be the first one, so its own days are rebuilt; the
                    // first day stands in until the stored day is found, so dayM is never left
                    // from an earlier dialog.
                    DayInit();
                    wheelPicker_three.setData(day);
                    dayM = day.get(0);
                    if (day != null && day.size() != 0) {
                        for (int i = 0; i < day.size(); i++) {
                            if (day.get(i).equals(CommonUtil.getYearMonthDay(time,2) + "日")) {
                                dayM = day.get(i);
                                defaultDay = i;
                                wheelPicker_three.setSelectedItemPosition(i);
                                break;
                            }
                        }
                    }
                }else{
                    // With no stored time, yearM is this year, so months start at todayMonth and
                    // days start at todayDay. Both matches land on index 0; for example,
                    // todayMonth 5 gives "5月" to "12月", and today is the first day label.
                    if (month != null && month.size() != 0) {
                        for (int i = 0; i < month.size(); i++) {
                            if (month.get(i).equals(todayMonth + "月")) {
                                monthM = month.get(i);
                                wheelPicker_two.setSelectedItemPosition(i);
                                break;
                            }
                        }
                    }
                    if (day != null && day.size() != 0) {
                        for (int i = 0; i < day.size(); i++) {
                            if (day.get(i).equals(todayDay + "日")) {
                                dayM = day.get(i);
                                defaultDay = i;
                                wheelPicker_three.setSelectedItemPosition(i);
                                break;
                            }
                        }
                    }
                }

                // Changing the year rebuilds the months and keeps monthM if it is still listed,
                // otherwise it falls back to the first month; days are then rebuilt and dayM is
                // kept the same way. Example: with today in May, moving from next year's "3月" back
                // to this year finds no "3月" among "5月" to "12月", so the month becomes "5月" and
                // the days start at today.
                wheelPicker_one.setOnItemSelectedListener(new WheelPicker.a() {
                    @Override
                    public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                        yearM = year.get(i);
                        vibrator.vibrate(10);
                        dataMonth();
                        wheelPicker_two.setData(month);
                        // Both flags start true and turn false on a match, so true means not found
                        // and triggers the fallback to index 0.
                        boolean isHave = true;
                        boolean isHaveDay = true;
                        if (month != null && month.size() != 0) {
                            for (int j = 0; j < month.size(); j++) {
                                if (month.get(j).equals(monthM)) {
                                    isHave = false;
                                    monthM = month.get(j);
                                    wheelPicker_two.setSelectedItemPosition(j);
                                    break;
                                }
                            }
                        }
                        if (isHave) {
                            monthM = month.get(0);
                            wheelPicker_two.setSelectedItemPosition(0);
                        }
                        DayInit();
                        wheelPicker_three.setData(day);

                        if (day != null && day.size() != 0) {
                            for (int j = 0; j <day.size(); j++) {
                                if (day.get(j).equals(dayM)) {
                                    isHaveDay = false;
                                    dayM = day.get(j);
                                    wheelPicker_three.setSelectedItemPosition(j);
                                    break;
                                }
                            }
                        }
                        if (isHaveDay) {
                            dayM = day.get(0);
                            wheelPicker_three.setSelectedItemPosition(0);
                        }
                    }
                });
                // Only the days depend on the month. For example, dayM "31日" moved to a 30-day
                // month is not found, so the day falls back to the first label: "1日", or today's
                // day in the current month.
                wheelPicker_two.setOnItemSelectedListener(new WheelPicker.a() {
                    @Override
                    public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                        monthM = month.get(i);
                        vibrator.vibrate(10);
                        //获取当前选择月份的天数
                        DayInit();
                        wheelPicker_three.setData(day);
                        boolean isHaveDay = true;
                        if (day != null && day.size() != 0) {
                            for (int j = 0; j < day.size(); j++) {
                                if (day.get(j).equals(dayM)) {
                                    isHaveDay = false;
                                    dayM = day.get(j);
                                    wheelPicker_three.setSelectedItemPosition(j);
                                    break;
                                }
                            }
                        }
                        if (isHaveDay) {
                            dayM = day.get(0);
                            wheelPicker_three.setSelectedItemPosition(0);
                        }
                    }
                });
                wheelPicker_three.setOnItemSelectedListener(new WheelPicker.a() {
                    @Override
                    public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                        // dayM and defaultDay follow the day wheel's index.
                        dayM = day.get(i);
                        defaultDay = i;
                        vibrator.vibrate(10);
                    }
                });
            }
        });
        selectTimeDialog.a(R.id.csl_outside, new int[0]);
        // Joins the three labels and turns 年 and 月 into dots and drops 日; a year label with "3月"
        // and "7日" gives the year followed by ".3.7", with no zero padding.
        selectTimeDialog.a(R.id.tv_save, (holder, view) -> {
            String text = yearM + monthM + dayM;
            text = text.replace("年", ".").replace("月", ".").replace("日", "");
            activity.tv_start_time.setText(text);
            holder.a_4.a();
        });
        selectTimeDialog.a();

    }

    /**
     * Index of the chosen day label; reset to 0 when the start-date picker opens and updated on
     * preselection or when a day is picked.
     */
    public static int defaultDay = 0;

    /**
     * Rebuilds day for yearM and monthM, so both must be set first. CommonUtil.returnNumber
     * supplies the int year and month from the labels. In the current year and month the list runs
     * from todayDay, otherwise from 1, and it ends at getMonthOfDay's count. Example: on the 20th
     * of a current 30-day month it gives "20日" to "30日", 11 labels, while the same month in a
     * later year gives 30.
     */
    public static void DayInit() {
        day = new ArrayList<>();
        // Compares labels with today's numbers, which setSelectTuimeDialog captures; before that
        // first call they are 0 and no label matches.
        if (yearM.equals(todayYear + "年") && monthM.equals(todayMonth + "月")) {
            int date = getMonthOfDay(CommonUtil.returnNumber(yearM), CommonUtil.returnNumber(monthM));
            for (int i = todayDay; i < date + 1; i++) {
                day.add(i + "日");
            }
        }else{
            int date = getMonthOfDay(CommonUtil.returnNumber(yearM), CommonUtil.returnNumber(monthM));
            for (int i = 1; i < date + 1; i++) {
                day.add(i + "日");
            }
        }
    }

    /**
     * Appends 100 year labels, todayYear to todayYear + 99. It adds to the existing list rather
     * than replacing it, so year must be a fresh list first, as setSelectTuimeDialog makes it.
     */
    public static void dataInit() {
        for (int i = todayYear; i < todayYear + 100; i++) {
            year.add(i + "年");
        }
    }

    /**
     * Replaces month with a new list. For the current year it starts at todayMonth (9 gives "9月"
     * to "12月", four labels); any other year gives all twelve.
     */
    public static void dataMonth() {
        month = new ArrayList<>();
        if (yearM.equals(todayYear + "年")) {
            for (int i = todayMonth; i < 13; i++) {
                month.add(i + "月");
            }
        }else{
            for (int i = 1; i < 13; i++) {
                month.add(i + "月");
            }
        }
    }
    // 获取某年某月的天数
    public static int getMonthOfDay(int year, int month) {
        // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. So 2000 gives
        // February 29 days and 1900 gives 28. The initial 30 is overwritten in every branch, and a
        // month outside 1 to 12 returns 0, which makes DayInit add no labels.
        int day = 30;
        boolean leapYear = false;
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            leapYear = true;  //闰年
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            case 2:
                if (leapYear) {
                    day = 29;
                } else {
                    day = 28;
                }
                break;
            default:
                day = 0;
                break;
        }
        return day;
    }

    //删除提醒习惯
    public static void setDeleteDialog(AddHobbyActivity activity, deleteReturn deleteReturn) {
        // Delete confirmation: tv_cancel only calls holder.a_4.a(). tv_delete calls
        // deleteReturn.finish() first, then holder.a_4.a(), then finishes the activity, so the
        // caller's callback runs while the activity is still alive.
        d_2 deleteDialog = new d_2(activity);
        deleteDialog.b(R.layout.dialog_delete);
        deleteDialog.a(ContextCompat.getColor(activity, R.color.color_000000_60));
        deleteDialog.d(Gravity.BOTTOM);
        deleteDialog.b(true);
        deleteDialog.a(new s.a() {
            @Override
            public Animator inAnim(View target) {
                return b.c(target);
            }

            @Override
            public Animator outAnim(View target) {
                return b.d(target);
            }
        });
        deleteDialog.a(new s.b() {
            @Override
            public void bind(d_2 holder) {
            }
        });
        deleteDialog.a(R.id.tv_cancel, (holder, view) -> {
            holder.a_4.a();
        });
        deleteDialog.a(R.id.tv_delete, (holder, view) -> {
            deleteReturn.finish();
            holder.a_4.a();
            activity.finish();
        });
        deleteDialog.a();
    }

    /**
     * Callback that setDeleteDialog invokes from tv_delete before finishing the activity.
     */
    public interface deleteReturn {
        void finish();
    }

    /**
     * Exit confirmation for FocusActivity. tv_cancel is the button that finishes the activity and
     * then calls holder.a_4.a(); tv_delete only calls holder.a_4.a() and leaves the activity open.
     */
    public static void setFocusCancel(FocusActivity activity) {
        d_2 cancelDialog = new d_2(activity);
        cancelDialog.b(R.layout.dialog_focus_cancel);
        cancelDialog.a(ContextCompat.getColor(activity, R.color.color_000000_60));
        cancelDialog.d(Gravity.BOTTOM);
        cancelDialog.b(true);
        cancelDialog.a(new s.a() {
            @Override
            public Animator inAnim(View target) {
                return b.c(target);
            }

            @Override
            public Animator outAnim(View target) {
                return b.d(target);
            }
        });
        cancelDialog.a(new s.b() {
            @Override
            public void bind(d_2 holder) {

            }
        });
        cancelDialog.a(R.id.tv_cancel, (holder, view) -> {
            activity.finish();
            holder.a_4.a();
        });
        cancelDialog.a(R.id.tv_delete, (holder, view) -> {
            holder.a_4.a();
        });
        cancelDialog.a();
    }

    /**
     * One-entry array passed to ActivityCompat.requestPermissions by the share-card handlers.
     * Request codes 4 and 5 come from showShareDialog's share and save, and 6 and 7 from
     * setFocusFinish's share and save.
     */
    public static String[] writePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Keeps a card from being saved twice. Every share or focus card resets it when it opens, and
     * the save handlers set it before calling CommonUtil.saveFile.
     */
    public static boolean isSave = false;

    /**
     * Focus-result card: time in tv_times with unit "min", title followed by "-专注时长" (focus
     * duration), and resId as the icon. Share and save both snapshot rtl_center into topBitmap.
     * Without WRITE_EXTERNAL_STORAGE they go through setPermission codes 3 and 4, whose OnConfirm
     * requests the permission with codes 6 and 7; with it they write a PNG named by the current
     * millisecond. The close handler finishes the activity.
     */
    public static void setFocusFinish(FocusActivity activity,  String time, String title, int resId) {
        isSave = false;
        d_2 focusDialog = new d_2(activity);
        focusDialog.b(R.layout.dialog_hobby_share);
        focusDialog.a_4.j.f = 0.05F;
        focusDialog.a(ContextCompat.getColor(activity, R.color.color_000000_30));
        focusDialog.d(Gravity.BOTTOM);
        focusDialog.b(false);
        focusDialog.a(false);
        focusDialog.a(new s.a() {
            @Override
            public Animator inAnim(View target) {
                return b.c(target);
            }

            @Override
            public Animator outAnim(View target) {
                return b.d(target);
            }
        });
        focusDialog.a(new s.b() {
            @Override
            public void bind(d_2 holder) {
                TextView tv_times = holder.c(R.id.tv_times);
                TextView tv_title = holder.c(R.id.tv_title);
                ImageView iv_icon = holder.c(R.id.iv_icon);
                TextView tv_share = holder.c(R.id.tv_share);
                TextView tv_check_hobby = holder.c(R.id.tv_check_hobby);
                tv_check_hobby.setText(DensityUtil.getText());
                TextView tv_save = holder.c(R.id.tv_save);
                TextView tv_unit = holder.c(R.id.tv_unit);
                TextView tv_focus = holder.c(R.id.tv_focus);
                tv_focus.setVisibility(View.VISIBLE);
                RelativeLayout rtl_center = holder.c(R.id.rtl_center);
                tv_times.setText(time);
                tv_unit.setText("min");
                tv_title.setText(title + "-" +"专注时长");
                iv_icon.setImageResource(resId);
                tv_share.setOnClickListener(v -> {
                    // The background is swapped to background_dialog_corror_0 only for the
                    // snapshot and restored right after, so the bitmap uses that drawable while
                    // the screen keeps background_dialog.
                    rtl_center.setBackgroundResource(R.drawable.background_dialog_corror_0);
                    topBitmap = CommonUtil.viewConversionBitmap(rtl_center);
                    rtl_center.setBackgroundResource(R.drawable.background_dialog);
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // This branch only shows the notice and possibly requests the permission;
                        // it saves nothing itself, though topBitmap keeps the snapshot just taken.
                        setPermission(activity, 3, new OnClickCallBack() {
                            @Override
                            public void OnConfirm() {
                                ActivityCompat.requestPermissions(activity, writePermissions, 6);
                            }

                            @Override
                            public void OnRejection() {

                            }
                        });
                    } else {
                        try {
                            // The share path is rebuilt as the SD card path plus the Pictures
                            // directory plus the name, so it has to match where
                            // CommonUtil.saveFile writes for the URI to reach the image.
                            // getUriForFile uses the authority package name + ".fileprovider",
                            // which must be declared as a FileProvider for the call to succeed.
                            String fileName = System.currentTimeMillis() + ".png";
                            CommonUtil.saveFile(topBitmap, fileName, activity);
                            File share = new File(CommonUtil.getSDCardPath() + "/" + Environment.DIRECTORY_PICTURES + "/" + fileName);
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);//setAction设置动作为ACTION_SEND即分享
                            intent.setType("image/*");//设置分享内容的类型为图片
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", share));
                            activity.startActivity(Intent.createChooser(intent, "分享到"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                tv_save.setOnClickListener(v -> {
                    // A second save tap in the same card only toasts "请勿重复保存！" (do not save
                    // again).
                    if (isSave) {
                        ToastUtils.showShort("请勿重复保存！");
                        return;
                    }
                    rtl_center.setBackgroundResource(R.drawable.background_dialog_corror_0);
                    topBitmap = CommonUtil.viewConversionBitmap(rtl_center);
                    rtl_center.setBackgroundResource(R.drawable.background_dialog);
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        setPermission(activity, 4, new OnClickCallBack() {
                            @Override
                            public void OnConfirm() {
                                ActivityCompat.requestPermissions(activity, writePermissions, 7);
                            }

                            @Override
                            public void OnRejection() {

                            }
                        });
                    } else {
                        try {
                            // Set before saving, so another tap in this card is refused even when
                            // saveFile throws.
                            isSave = true;
                            String fileName = System.currentTimeMillis() + ".png";
                            CommonUtil.saveFile(topBitmap, fileName, activity);
                            Toast.makeText(activity, activity.getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
        // Closing finishes FocusActivity; this handler does not call holder.a_4.a() itself.
        focusDialog.b(R.id.iv_close, (holder, view) -> {
            activity.finish();
        });
        focusDialog.a();
    }

    //打卡分享
    public static void showShareDialog(Context activity, String title, int day, int resId) {
        // Check-in share card: the day count in tv_times, title formatted into
        // R.string.already_remain, and resId as the icon. It accepts any Context, but the
        // no-permission path casts it to BaseActivity for setPermission (codes 1 and 2) and to
        // MainActivity for the request (codes 4 and 5). Callers that can reach that path must pass
        // a MainActivity that is also a BaseActivity, or the cast throws ClassCastException.
        isSave = false;
        d_2 shareDialog = new d_2(activity);
        shareDialog.b(R.layout.dialog_hobby_share);
        shareDialog.a_4.j.f = 0.05F;
        shareDialog.a(ContextCompat.getColor(activity, R.color.color_000000_30));
        shareDialog.d(Gravity.BOTTOM);
        shareDialog.b(true);
        shareDialog.a(new s.a() {
            @Override
            public Animator inAnim(View target) {
                return b.c(target);
            }

            @Override
            public Animator outAnim(View target) {
                return b.d(target);
            }
        });
        shareDialog.a(new s.b() {
            @Override
            public void bind(d_2 holder) {
                TextView tv_times = holder.c(R.id.tv_times);
                TextView tv_title = holder.c(R.id.tv_title);
                ImageView iv_icon = holder.c(R.id.iv_icon);
                TextView tv_share = holder.c(R.id.tv_share);
                TextView tv_save = holder.c(R.id.tv_save);
                TextView tv_check_hobby = holder.c(R.id.tv_check_hobby);
                tv_check_hobby.setText(DensityUtil.getText());
                RelativeLayout rtl_center = holder.c(R.id.rtl_center);
                // The int is turned into text by concatenation, because setText with an int would
                // be read as a resource id.
                tv_times.setText(day + "");
                tv_title.setText(activity.getString(R.string.already_remain,title));
                iv_icon.setImageResource(resId);
                tv_share.setOnClickListener(v -> {
                    rtl_center.setBackgroundResource(R.drawable.background_dialog_corror_0);
                    // Same snapshot order as in setFocusFinish: swap the background, capture it,
                    // then restore it.
                    topBitmap = CommonUtil.viewConversionBitmap(rtl_center);
                    rtl_center.setBackgroundResource(R.drawable.background_dialog);
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        setPermission((BaseActivity) activity, 1, new OnClickCallBack() {
                            @Override
                            public void OnConfirm() {
                                ActivityCompat.requestPermissions((MainActivity) activity, writePermissions, 4);
                            }

                            @Override
                            public void OnRejection() {

                            }
                        });
                    } else {
                        try {
                            String fileName = System.currentTimeMillis() + ".png";
                            CommonUtil.saveFile(topBitmap, fileName, activity);
                            File share = new File(CommonUtil.getSDCardPath() + "/" + Environment.DIRECTORY_PICTURES + "/" + fileName);
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);//setAction设置动作为ACTION_SEND即分享
                            intent.setType("image/*");//设置分享内容的类型为图片
                            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", share));
                            activity.startActivity(Intent.createChooser(intent, "分享到"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                tv_save.setOnClickListener(v -> {
                    // isSave was reset when this card opened, so the first save is always allowed
                    // and the next tap only toasts.
                    if (isSave) {
                        ToastUtils.showShort("请勿重复保存！");
                        return;
                    }
                    rtl_center.setBackgroundResource(R.drawable.background_dialog_corror_0);
                    topBitmap = CommonUtil.viewConversionBitmap(rtl_center);
                    rtl_center.setBackgroundResource(R.drawable.background_dialog);
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        setPermission((BaseActivity) activity, 2, new OnClickCallBack() {
                            @Override
                            public void OnConfirm() {
                                ActivityCompat.requestPermissions((MainActivity) activity, writePermissions, 5);
                            }

                            @Override
                            public void OnRejection() {

                            }
                        });
                    } else {
                        try {
                            isSave = true;
                            String fileName = System.currentTimeMillis() + ".png";
                            CommonUtil.saveFile(topBitmap, fileName, activity);
                            Toast.makeText(activity, activity.getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
        shareDialog.a(R.id.iv_close, new int[0]);
        shareDialog.a();
    }

    /**
     * The "choose_record" value when setselectState opened; on dismissal a different stored value
     * means another filter was picked.
     */
    public static int lastPosition = 0;

    /**
     * Filter dialog with four rows (all, ongoing, completed, failed), each with its count from the
     * arguments; the row whose index 0 to 3 equals the stored "choose_record" is shown in red. A
     * tap stores that row's index, recolors the rows and calls holder.a_4.a(). When dismissal
     * starts and the index has changed, "default_position" is reset to 0 and MainActivity posts
     * MessageEvent.UpdateRecord, so context must be a MainActivity in that case.
     */
    public static void setselectState(Activity context, int all, int ongoing, int completed, int failed) {
        lastPosition = PreferenceUtil.getInt("choose_record", 0);
        d_2 builder = new d_2(context);
        builder.b(R.layout.dialog_state);
        builder.b(true);
        builder.a(false);
        builder.a(context.getResources().getColor(R.color.color_000000_60));
        builder.d(Gravity.CENTER);
        builder.a(1000L);
        builder.a(new s.d_2() {
            @Override
            public void onDismissed(final d_2 holder) {
            }

            @Override
            public void onDismissing(d_2 holder) {
                // Comparing with the value read at opening means that tapping the row already
                // selected posts nothing. Example: opened on 1, tap 1 gives no event, tap 2 gives
                // one.
                if (lastPosition != PreferenceUtil.getInt("choose_record", 0)) {
                    PreferenceUtil.put("default_position", 0);
                    ((MainActivity) context).postEvent(MessageEvent.UpdateRecord);
                }

            }
        });
        builder.a(new s.a() {
            @Override
            public Animator inAnim(View target) {
                return b.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return b.b(target);
            }
        });
        builder.a(new s.b() {
            @Override
            public void bind(d_2 holder) {
                TextView tv_all_hobby = holder.c(R.id.tv_all_hobby);
                TextView tv_remaining_number = holder.c(R.id.tv_remaining_number);
                TextView tv_fininsh_number = holder.c(R.id.tv_fininsh_number);
                TextView tv_error_number = holder.c(R.id.tv_error_number);
                // The stored index picks the red row; an index outside 0 to 3 leaves all four rows
                // black.
                tv_all_hobby.setTextColor(context.getResources().getColor(PreferenceUtil.getInt("choose_record", 0) == 0 ? R.color.color_ff4c4c_100 : R.color.color_000000_100));
                tv_remaining_number.setTextColor(context.getResources().getColor(PreferenceUtil.getInt("choose_record", 0) == 1 ? R.color.color_ff4c4c_100 : R.color.color_000000_100));
                tv_fininsh_number.setTextColor(context.getResources().getColor(PreferenceUtil.getInt("choose_record", 0) == 2 ? R.color.color_ff4c4c_100 : R.color.color_000000_100));
                tv_error_number.setTextColor(context.getResources().getColor(PreferenceUtil.getInt("choose_record", 0) == 3 ? R.color.color_ff4c4c_100 : R.color.color_000000_100));
                tv_all_hobby.setText(context.getString(R.string.all_hobby, all));
                tv_remaining_number.setText(context.getString(R.string.remaining_number, ongoing));
                tv_fininsh_number.setText(context.getString(R.string.fininsh_number, completed));
                tv_error_number.setText(context.getString(R.string.error_number, failed));
                // Each row's handler writes its index before holder.a_4.a(), so the preference
                // already holds the new value when the onDismissing check reads it.
                tv_all_hobby.setOnClickListener(v -> {
                    PreferenceUtil.put("choose_record", 0);
                    tv_all_hobby.setTextColor(context.getResources().getColor(R.color.color_ff4c4c_100));
                    tv_remaining_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_fininsh_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_error_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    holder.a_4.a();
                });
                tv_remaining_number.setOnClickListener(v -> {
                    PreferenceUtil.put("choose_record", 1);
                    tv_all_hobby.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_remaining_number.setTextColor(context.getResources().getColor(R.color.color_ff4c4c_100));
                    tv_fininsh_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_error_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    holder.a_4.a();
                });
                tv_fininsh_number.setOnClickListener(v -> {
                    PreferenceUtil.put("choose_record", 2);
                    tv_all_hobby.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_remaining_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_fininsh_number.setTextColor(context.getResources().getColor(R.color.color_ff4c4c_100));
                    tv_error_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    holder.a_4.a();

                });
                tv_error_number.setOnClickListener(v -> {
                    PreferenceUtil.put("choose_record", 3);
                    tv_all_hobby.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_remaining_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_fininsh_number.setTextColor(context.getResources().getColor(R.color.color_000000_100));
                    tv_error_number.setTextColor(context.getResources().getColor(R.color.color_ff4c4c_100));
                    holder.a_4.a();
                });
            }
        });
        builder.a(R.id.csl_main, new int[0]);
        builder.a();
    }

    /**
     * Update prompt. When is_forceUpdate is true, iv_cancle is invisible and neither handler calls
     * holder.a_4.a(); otherwise both do. btn_update calls BFYMethod.updateApk either way, after
     * the optional holder.a_4.a() call.
     */
    public static void set_update(BaseActivity mContext, boolean is_forceUpdate) {
        d_2 builder = new d_2(mContext);
        builder.b(R.layout.dialog_update);
        builder.b(true);
        builder.a(false);
        builder.a(mContext.getResources().getColor(R.color.black_30));
        builder.d(Gravity.CENTER);
        builder.a(1000L);
        builder.a(new s.a() {
            @Override
            public Animator inAnim(View target) {
                return b.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return b.b(target);
            }
        });
        builder.a(new s.b() {
            @Override
            public void bind(d_2 holder) {
                ImageView iv_cancle = holder.c(R.id.iv_cancle);
                iv_cancle.setVisibility(is_forceUpdate ? View.INVISIBLE : View.VISIBLE);
            }
        });
        builder.a(R.id.iv_cancle, (holder, view) -> {
            if (is_forceUpdate) {
            } else {
                holder.a_4.a();
            }
        });
        builder.a(R.id.btn_update, (holder, view) -> {
            if (is_forceUpdate) {

            } else {
                holder.a_4.a();
            }
            BFYMethod.updateApk(mContext);
        });
        builder.a();
    }

    /**
     * Share prompt: tv_share passes the activity to BFYMethod.share, and its handler does not call
     * holder.a_4.a().
     */
    public static void set_share(BaseActivity activity) {
        d_2 builder = new d_2(activity);
        builder.b(R.layout.dialog_share);
        builder.b(true);
        builder.a(false);
        builder.a(activity.getResources().getColor(R.color.black_30));
        builder.d(Gravity.CENTER);
        builder.a(1000L);
        builder.a(new s.a() {
            @Override
            public Animator inAnim(View target) {
                return b.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return b.b(target);
            }
        });
        builder.a(R.id.iv_cancle, new int[0]);
        builder.b(R.id.tv_share, (holder, view) -> {
            BFYMethod.share(activity);
        });
        builder.a();
    }

    /**
     * Rating prompt: tv_sure calls BFYMethod.score and tv_feedback calls BFYMethod.openUrl with
     * the feedback URL type; neither handler calls holder.a_4.a().
     */
    public static void set_score(BaseActivity mContext) {
        d_2 builder = new d_2(mContext);
        builder.b(R.layout.dialog_score);
        builder.b(true);
        builder.a(false);
        builder.a(mContext.getResources().getColor(R.color.black_30));
        builder.d(Gravity.CENTER);
        builder.a(1000L);
        builder.a(new s.a() {
            @Override
            public Animator inAnim(View target) {
                return b.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return b.b(target);
            }
        });
        builder.a(R.id.iv_cancle, new int[0]);
        builder.b(R.id.tv_sure, (holder, view) -> {
            BFYMethod.score(mContext);
        });
        builder.b(R.id.tv_feedback, (holder, view) -> {
            BFYMethod.openUrl(mContext, com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypeFeedBack);
        });
        builder.a();
    }

    /**
     * Notification prompt: tv_sure passes the activity to PreferenceUtil.toSetting, and its
     * handler does not call holder.a_4.a().
     */
    public static void set_push(BaseActivity mContext) {
        d_2 builder = new d_2(mContext);
        builder.b(R.layout.dialog_push);
        builder.b(true);
        builder.a(false);
        builder.a(mContext.getResources().getColor(R.color.black_30));
        builder.d(Gravity.CENTER);
        builder.a(1000L);
        builder.a(new s.a() {
            @Override
            public Animator inAnim(View target) {
                return b.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return b.b(target);
            }
        });
        builder.a(R.id.iv_cancle, new int[0]);
        builder.b(R.id.tv_sure, (holder, view) -> {
            PreferenceUtil.toSetting(mContext);
        });
        builder.a();
    }
}
