/*
 * Shows a grid of icons grouped into five category tabs, and changes its look depending on whether
 * the app has launched before. initData loads the icons for tab 0 into a four-column grid. It
 * gives the adapter a GuideAdapterListener and sends clicks on the confirm button, the close
 * button and the five category labels to a GuideClickListener. selectTab swaps the adapter's list
 * for the chosen category, highlights that label and shows only its indicator view. The current
 * choice is kept in selectedTab, selectedLabel and the static selectedIconIndex, where -1 means no
 * icon is picked. The screen finishes itself when an UpdateGuide event arrives through EventBus.
 */
package com.raldator.dailyremindertocheckin_android;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.adapter.IconAdapter;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.bean.IconBean;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.dailyremindertocheckin_android.util.UIUtil;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.denghuo.daka.R;
import com.umeng.analytics.MobclickAgent;

import app.ui.listener.GuideAdapterListener;
import app.ui.listener.GuideClickListener;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.llt_tips)
    public LinearLayout llt_tips;
    @BindView(R.id.tv_tips)
    public TextView tv_tips;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_background)
    public ImageView iv_background;

    @BindView(R.id.recycleView)
    public RecyclerView recycleView;

    @BindView(R.id.tv_confirm)
    public TextView tv_confirm;

    @BindView(R.id.tv_one)
    public TextView tv_one;
    @BindView(R.id.tv_two)
    public TextView tv_two;
    @BindView(R.id.tv_three)
    public TextView tv_three;
    @BindView(R.id.tv_four)
    public TextView tv_four;
    @BindView(R.id.tv_five)
    public TextView tv_five;

    @BindView(R.id.tv_student)
    public TextView tv_student;
    @BindView(R.id.tv_white_collar)
    public TextView tv_white_collar;
    @BindView(R.id.tv_sport)
    public TextView tv_sport;
    @BindView(R.id.tv_health)
    public TextView tv_health;
    @BindView(R.id.tv_daily)
    public TextView tv_daily;

    /**
     * Used only to build the first icon list, so the screen always opens on category 0; later
     * category changes are tracked in selectedTab, which also starts at 0.
     */
    public int tabIndex = 0;
    /**
     * Static, so one value is shared by every GuideActivity instance and survives after one
     * closes; -1 means no icon is chosen.
     */
    public static int selectedIconIndex;
    public List<IconBean> iconList;
    public IconAdapter iconAdapter;
    public int selectedTab = 0;
    /**
     * An empty string means no label is chosen; it is cleared together with selectedIconIndex
     * whenever the category changes.
     */
    public String selectedLabel = "";
    public int selectedIconImage;

    @Override
    public void initData(Bundle savedInstanceState) {
        setSwipeBackEnable(false);

        // Reset on entry so that an icon picked on an earlier visit to this screen does not carry
        // over through the static field.
        GuideActivity.selectedIconIndex = -1;

        iconList = UIUtil.getIconArrryList(tabIndex);

        // Four icons per row, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recycleView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setOrientation((RecyclerView.VERTICAL));

        // The adapter holds its own iconList reference, which selectTab later replaces directly
        // instead of building a new adapter.
        iconAdapter = new IconAdapter(this, iconList, new GuideAdapterListener(this));
        recycleView.setAdapter(iconAdapter);

        setOnClickListeners(new int[]{R.id.tv_confirm,
                        R.id.iv_close,
                        R.id.tv_student,
                        R.id.tv_white_collar,
                        R.id.tv_sport,
                        R.id.tv_health,
                        R.id.tv_daily,
                },
                new GuideClickListener(this));

        MobclickAgent.onEvent(GuideActivity.this, "005_.1.0.0_function5");

        // "is_first" stays true until MainActivity.initData writes false. The first run shows the
        // tips panel and the first-guide image with a white confirm label; later runs show the
        // title and the add-check image instead.
        if (PreferenceUtil.getBoolean("is_first", true)) {
            iv_background.setImageResource(R.mipmap.icon_first_guide);
            llt_tips.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            tv_confirm.setText(getString(R.string.confirm));
            tv_confirm.setTextColor(getResources().getColor(R.color.color_ffffff_100));
            tv_confirm.setBackgroundResource(R.drawable.button_fefault);
        } else {
            iv_background.setImageResource(R.mipmap.icon_add_check);
            llt_tips.setVisibility(View.GONE);
            tv_tips.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
        }

        // Registering lets the MessageHandler below receive events; the isFinishing check stops a
        // repeated UpdateGuide from calling finish on a screen that is already closing.
        EventBus.getDefault().register(this);
        messageHandler = new MessageHandler() {
            @Override
            public void handleMessage(MessageEvent message) {
                if (message.getMessage() == MessageEvent.UpdateGuide) {
                    if (isFinishing()) {
                        return;
                    }
                    finish();
                }
            }
        };
        }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    // 分类选中
    public static void selectTab(GuideActivity activity, int index) {
        // The confirm button and the selection are reset only when the category really changes,
        // but the list is reloaded either way. Example: on tab 2 with an icon picked, tapping tab
        // 2 keeps selectedIconIndex, while tapping tab 3 sets it to -1 and restores the unselected
        // confirm style, chosen by is_first as in initData.
        if (activity.selectedTab != index) {
            GuideActivity.selectedIconIndex = -1;
            activity.selectedLabel = "";
            if (PreferenceUtil.getBoolean("is_first", true)) {
                activity.tv_confirm.setText(activity.getString(R.string.confirm));
                activity.tv_confirm.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
                activity.tv_confirm.setBackgroundResource(R.drawable.button_fefault);
            } else {
                activity.tv_confirm.setText(activity.getString(R.string.self_hobby));
                activity.tv_confirm.setTextColor(activity.getResources().getColor(R.color.color_ff4c4c_100));
                activity.tv_confirm.setBackground(activity.getDrawable(R.drawable.dialog_background_cancle));
            }
        }
        activity.selectedTab = index;
        // A full notifyDataSetChanged is used because the whole list object is replaced, not
        // individual items.
        activity.iconList = UIUtil.getIconArrryList(activity.selectedTab);
        activity.iconAdapter.iconList = activity.iconList;
        activity.iconAdapter.notifyDataSetChanged();

        // Exactly one label is highlighted for an index from 0 to 4; any other index leaves all
        // five dimmed and, below, hides all five indicators.
        activity.tv_student.setTextColor(activity.getResources().getColor(index == 0 ? R.color.color_ff4c4c_100 : R.color.color_000000_40));
        activity.tv_white_collar.setTextColor(activity.getResources().getColor(index == 1 ? R.color.color_ff4c4c_100 : R.color.color_000000_40));
        activity.tv_sport.setTextColor(activity.getResources().getColor(index == 2 ? R.color.color_ff4c4c_100 : R.color.color_000000_40));
        activity.tv_health.setTextColor(activity.getResources().getColor(index == 3 ? R.color.color_ff4c4c_100 : R.color.color_000000_40));
        activity.tv_daily.setTextColor(activity.getResources().getColor(index == 4 ? R.color.color_ff4c4c_100 : R.color.color_000000_40));


        activity.tv_one.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        activity.tv_two.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        activity.tv_three.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        activity.tv_four.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
        activity.tv_five.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
    }

}
