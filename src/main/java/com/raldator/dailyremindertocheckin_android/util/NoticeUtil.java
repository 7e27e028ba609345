/*
 * Builds the privacy-consent dialogs and their clickable agreement links. showNoticeDialog shows
 * the first prompt; refusing there opens showNoticeDialog2, which forwards its choices to the
 * caller's DialogClickInterface. Both dialogs build their text with setClickableSpan, whose spans
 * open the agreement or privacy URL under a shared 500 ms click throttle. setTipsExit shows a
 * separate tips dialog that reports refusal through OnClickCallBack, and checkPermission tests
 * runtime permissions.
 */
package com.raldator.dailyremindertocheckin_android.util;

import android.animation.Animator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.raldator.dailyremindertocheckin_android.app.app;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.denghuo.daka.R;

import app.clicks.NoOpBinder;
import app.holders.DensityUtil;
import e.j.a.j.b;

import l.a.a.d_2;
import l.a.a.s;

public class NoticeUtil {

    /**
     * Link span whose position selects the page it opens. It draws in textColor with an underline.
     */
    public static class SpannableClickable extends ClickableSpan {
        public Context context;
        public int textColor;
        public int position;

        public SpannableClickable(Context context, int textColor, int position) {
            this.context = context;
            this.textColor = textColor;
            this.position = position;
        }

        @Override
        public void onClick(@NonNull View view) {
            if (isFastClick()) {
                return;
            }
            // Position 1 opens the user agreement, and any other value opens the privacy policy.
            // The cast requires the context to be a BFYBaseActivity.
            BFYMethod.openUrl((BFYBaseActivity) context, position == 1 ? UrlType.UrlTypeUserAgreement : UrlType.UrlTypePrivacy);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint textPaint) {
            super.updateDrawState(textPaint);
            textPaint.setColor(textColor);
            textPaint.setUnderlineText(true);
            // Removes any shadow layer so the link text draws without a shadow.
            textPaint.clearShadowLayer();
        }

        // 两次点击按钮之间的点击间隔不能少于500毫秒
        private  static final int MIN_CLICK_DELAY_TIME = 500;
        /**
         * This value is static, so every SpannableClickable shares one throttle window.
         */
        public  static long lastClickTime;

        /**
         * Returns true for a click within 500 ms of the last accepted one. Only accepted clicks
         * move lastClickTime. For example, clicks at 1000, 1300 and 1600 ms: 1300 is rejected (300
         * < 500), while 1600 is accepted (600 from 1000). Math.abs also rejects a click whose
         * clock reads up to 500 ms earlier than the stored time.
         */
        public static synchronized boolean isFastClick() {
            boolean flag = false;
            long curClickTime = System.currentTimeMillis();
            if (Math.abs(curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
                flag = true;
            } else {
                lastClickTime = curClickTime;
            }
            return flag;
        }

    }

    public static void setTipsExit(BaseActivity baseActivity, OnClickCallBack onClickCallBack) {
        d_2 tipsDialog = new d_2(baseActivity);
        tipsDialog.b(R.layout.dialog_tips2);//加载布局文件
        tipsDialog.b(false);//back不消失
        tipsDialog.a(false);//点背景不消失
        tipsDialog.a(baseActivity.getResources().getColor(R.color.color_000000_60));//阴影
        tipsDialog.d(Gravity.CENTER);//弹窗位置
        tipsDialog.a(new s.a() {
            @Override
            public Animator inAnim(View view) {
                return b.a(view);
            }

            @Override
            public Animator outAnim(View view) {
                return b.b(view);
            }
        });
        tipsDialog.a(dialog -> {//绑定数据到弹窗
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // This text has no spans, so unlike the notice dialogs it shows no clickable links.
            builder.append("我们非常重视对您个人信息的保护，承诺严格按照《用户协议》和《隐私政策》");
            builder.append("保护及处理您的信息。如果您不同意该政策，很遗憾，我们将无法为您提供服务。\n");

            TextView msgText = dialog.c(R.id.tvContent);
            msgText.setMovementMethod(LinkMovementMethod.getInstance());
            msgText.setHighlightColor(0);
            msgText.setText(builder);
        });
        tipsDialog.a_4.d.a(new s.c_2() {
            @Override
            public void onClick(d_2 noticeDialog, View v) {
                if (BaseActivity.isFastClick()) {
                    return;
                }
                noticeDialog.a_4.a();
            }
        }, R.id.tvKnow, new int[0]);
        tipsDialog.a_4.d.a(new s.c_2() {
            @Override
            public void onClick(d_2 noticeDialog, View v) {
                if (BaseActivity.isFastClick()) {
                    return;
                }
                // OnRejection runs before noticeDialog.a_4.a(). The tvKnow handler above calls
                // only a_4.a() and no callback.
                onClickCallBack.OnRejection();
                noticeDialog.a_4.a();
            }
        }, R.id.tvNotKnow, new int[0]);
        tipsDialog.a();
    }

    /**
     * Both handlers call noticeDialog.a_4.a() first and then move on: tvKnow reports onKnow, and
     * tvRefuse opens the second dialog instead of reporting a refusal right away.
     */
    public static void showNoticeDialog(Context context, DialogClickInterface dialogClickInterface) {
        d_2 noticeDialog = new d_2(context);
        noticeDialog.b(R.layout.dialog_notice);//加载布局文件
        noticeDialog.a(ContextCompat.getColor(context, R.color.cl_90000));
        noticeDialog.b(false);//back不消失
        noticeDialog.a(false);//点背景不消失
        noticeDialog.a(NoOpBinder.INSTANCE);
        noticeDialog.a(R.id.tvKnow, new s.c_2() {
            @Override
            public void onClick(d_2 noticeDialog, View v) {
                noticeDialog.a_4.a();
                dialogClickInterface.onKnow();
            }
        });
        noticeDialog.a(R.id.tvRefuse, new s.c_2() {
            @Override
            public void onClick(d_2 noticeDialog, View v) {
                noticeDialog.a_4.a();
                // Wraps the caller's callback so a final choice made in the second dialog reaches
                // it unchanged.
                showNoticeDialog2(context, new DialogClickInterface() {
                    @Override
                    public void onKnow() {
                        dialogClickInterface.onKnow();
                    }

                    @Override
                    public void onRefused() {
                        dialogClickInterface.onRefused();
                    }
                });
            }
        });
        noticeDialog.a(dialog -> {//绑定数据到弹窗
            TextView tvKnow = dialog.c(R.id.tvKnow);
            TextView tvRefuse = dialog.c(R.id.tvRefuse);
            ((BaseActivity) context).addScaleTouch(tvKnow);
            ((BaseActivity) context).addScaleTouch(tvRefuse);
            // The app name comes from DensityUtil and is joined into the greeting before the two
            // link spans.
            String app_name = DensityUtil.getAppName();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("感谢您使用" + app_name + "!\n为了更好的保护您的个人信息安全，希望您仔细阅读");
            builder.append(setClickableSpan(context, "《用户协议》",1));
            builder.append("和");
            builder.append(setClickableSpan(context, "《隐私政策》",2));
            builder.append("。如您同意隐私政策和用户服务协议，请点击\"同意并继续\"并开始使用我们的产品及服务。若点击\"不同意\"，则相关服务不可用。");
            TextView msgText = dialog.c(R.id.tvContent);
            msgText.setMovementMethod(LinkMovementMethod.getInstance());
            msgText.setHighlightColor(0);
            msgText.setText(builder);

            // When the app-wide isRejectionButton flag is false, the three tip views are hidden.
            if (!app.instance.isRejectionButton) {
                dialog.c(R.id.tv_tips_1).setVisibility(View.GONE);
                dialog.c(R.id.tv_tips_2).setVisibility(View.GONE);
                dialog.c(R.id.tv_tips_3).setVisibility(View.GONE);
            }
        });
        noticeDialog.a();
    }

    @NonNull
    public static SpannableString setClickableSpan(Context context, String clickString, int position) {
        SpannableString spanStr = new SpannableString(clickString);
        // The span covers the whole string. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended next to
        // it from becoming part of the link.
        spanStr.setSpan(new SpannableClickable(context, context.getResources().getColor(R.color.color_ff4c4c_100), position), 0, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * Second consent prompt, reached only from the refuse button of showNoticeDialog. It uses its
     * own layout and a shorter message with the same two links.
     */
    public static void showNoticeDialog2(Context context, DialogClickInterface dialogClickInterface) {
        d_2 noticeDialog = new d_2(context);
        noticeDialog.b(R.layout.dialog_notice_two);//加载布局文件
        noticeDialog.b(false);//back不消失
        noticeDialog.a(false);//点背景不消失
        noticeDialog.a(ContextCompat.getColor(context, R.color.cl_90000));
        noticeDialog.a(R.id.tvKnow, new s.c_2() {
            @Override
            public void onClick(d_2 noticeDialog, View v) {
                noticeDialog.a_4.a();
                dialogClickInterface.onKnow();
            }
        });
        noticeDialog.a(R.id.tvRefuse, new s.c_2() {
            @Override
            public void onClick(d_2 noticeDialog, View v) {
                // Unlike tvKnow, this handler calls only onRefused and not noticeDialog.a_4.a(),
                // so what happens to the dialog is left to the callback.
                dialogClickInterface.onRefused();
            }
        });
        noticeDialog.a(dialog -> {//绑定数据到弹窗
            TextView tvKnow = dialog.c(R.id.tvKnow);
            TextView tvRefuse = dialog.c(R.id.tvRefuse);
            ((BaseActivity) context).addScaleTouch(tvKnow);
            ((BaseActivity) context).addScaleTouch(tvRefuse);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("需同意");
            builder.append(setClickableSpan(context, "《用户协议》",1));
            builder.append("和");
            builder.append(setClickableSpan(context, "《隐私政策》",2));
            builder.append("后我们才能继续为您提供服务");
            TextView msgText = dialog.c(R.id.tvContent);
            msgText.setMovementMethod(LinkMovementMethod.getInstance());
            msgText.setHighlightColor(0);
            msgText.setText(builder);
        });

        noticeDialog.a();
    }

    /**
     * 判断是否有某项权限
     */
    public static boolean checkPermission(Context context, String[] permissions) {
        // Returns false at the first permission not granted. An empty array passes the loop and
        // returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public interface NoticeCallBack {
        void onEnd();
    }
}
