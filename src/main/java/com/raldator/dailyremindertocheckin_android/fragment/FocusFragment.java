/*
 * Shows a paged, scaling banner of focus items and keeps a title in step with the selected page.
 * initView loads the items from UIUtil.FocusDataInit, sets the title for currentIndex, then
 * configures and starts the banner at that same page. Each page selection updates currentIndex and
 * the title. Clicks on the overlay and the start button go to FocusClickListener, and an UpdateSP
 * message re-reads sp_layout to show or hide the overlay.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.dailyremindertocheckin_android.util.ScalePageTransformerTwo;
import com.raldator.dailyremindertocheckin_android.util.UIUtil;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.denghuo.daka.R;
import com.ms.banner.Banner;
import com.ms.banner.transformer.ScaleTransformer;

import app.base.EventBaseFragment;
import app.checkin.FocusClickListener;
import app.holders.FocusBannerHolder;

import java.util.ArrayList;
import java.util.List;

public class FocusFragment extends EventBaseFragment {
    @BindView(R.id.banner)
    public Banner banner;
    public int currentIndex = 0;
    @BindView(R.id.rtl_foreground_focus)
    public RelativeLayout rtl_foreground_focus;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    /**
     * Replaced in initView, which reads the item at currentIndex before any page is shown, so the
     * list from FocusDataInit needs at least one item.
     */
    public List<Integer> focusItems = new ArrayList();

    @Override
    public void initView(Bundle bundle) {
        this.focusItems = UIUtil.FocusDataInit();
        this.tv_title.setText(UIUtil.getTitle(this.focusItems.get(this.currentIndex).intValue()));
        // Offscreen limit equals the item count so all pages stay created, and the banner opens on
        // currentIndex, the page the title already describes.
        this.banner.setPages(this.focusItems, new FocusBannerHolder()).setOffscreenPageLimit(this.focusItems.size()).setBannerStyle(0).setBannerAnimation(ScaleTransformer.class).setPageTransformer(true, new ScalePageTransformerTwo(true)).setCurrentPage(this.currentIndex).start();
        this.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The stored index and the title both follow the newly selected page.
                currentIndex = position;
                tv_title.setText(UIUtil.getTitle(focusItems.get(position).intValue()));
            }
        });
        // One FocusClickListener instance, given this fragment, handles both ids.
        setClickListeners(new int[]{R.id.rtl_foreground_focus, R.id.start_focus}, new FocusClickListener(this));
        setMessageListener(new EventBaseFragment.MessageListener() {
            @Override
            public void handleMessage(MessageEvent messageEvent) {
                // Message 4 means the layout preference changed, with the overlay shown by default.
                if (messageEvent.getMessage() == MessageEvent.UpdateSP) {
                    // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
                    rtl_foreground_focus.setVisibility(PreferenceUtil.getBoolean("sp_layout", true) ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_focus;
    }
}
