/*
 * Lists the user's habits in a banner, filtered by one of four categories, and keeps a count per
 * state. initView wires clicks, builds the list for the stored choose_record category with
 * loadRecords, then shows it with refreshBanner. On UpdateRecord the same two steps run again, and
 * on UpdateSP the overlay is shown or hidden from sp_layout. loadRecords reads every DataDB habit,
 * counts its checked-in moments, classifies it as ongoing, completed or failed, and keeps only the
 * habits that match the category. refreshBanner shows either an empty state or the banner, opened
 * at a stored default page clamped to the list.
 */
package com.raldator.dailyremindertocheckin_android.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.bean.RecordBean;
import com.raldator.dailyremindertocheckin_android.util.CommonUtil;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.dailyremindertocheckin_android.util.ScalePageTransformer;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.denghuo.daka.R;
import com.ms.banner.Banner;

import app.base.EventBaseFragment;
import app.checkin.HobbyClickListener;
import app.holders.RecordItemHolder;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MyHabbyFragment extends EventBaseFragment {
    /**
     * This and the other three counts are totals over all habits, whatever the category, from the
     * last loadRecords, which resets them to zero at its start.
     */
    public int completedCount = 0;
    @BindView(R.id.bannerView)
    public Banner bannerView;
    /**
     * Pattern without zero padding; loadRecords formats today's date with it before comparing
     * against the habit's end date.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");
    public int failedCount = 0;
    /**
     * Counts both never-ending habits and fixed-period ones still inside their period, that is
     * every position-0 habit.
     */
    public int permanentCount = 0;
    @BindView(R.id.rtl_foreground_hobby)
    public RelativeLayout rtl_foreground_hobby;
    @BindView(R.id.rtl_main_hobby)
    public RelativeLayout rtl_main_hobby;
    @BindView(R.id.rtl_no_data_hobby)
    public RelativeLayout rtl_no_data_hobby;
    /**
     * Rebuilt as a new list on each loadRecords; refreshBanner hands it to the banner.
     */
    public List<RecordBean> records = new ArrayList();
    public int totalCount = 0;
    @BindView(R.id.tv_date_hobby)
    public TextView tv_date_hobby;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @Override
    public void initView(Bundle bundle) {
        setClickListeners(new int[]{R.id.rtl_foreground_hobby, R.id.tv_date_hobby, R.id.iv_add_hobby}, new HobbyClickListener(this));
        loadRecords(PreferenceUtil.getInt("choose_record", 0));
        refreshBanner();
        setMessageListener(new EventBaseFragment.MessageListener() {
            @Override
            public void handleMessage(MessageEvent messageEvent) {
                // Skips handling while the fragment is not added, since both branches touch its
                // views.
                if (MyHabbyFragment.this.isAdded()) {
                    if (messageEvent.getMessage() == MessageEvent.UpdateRecord) {
                        // The category is re-read here, so a changed choice takes effect on
                        // reload.
                        MyHabbyFragment.reloadRecords(MyHabbyFragment.this, PreferenceUtil.getInt("choose_record", 0));
                        MyHabbyFragment.this.refreshBanner();
                    } else if (messageEvent.getMessage() == MessageEvent.UpdateSP) {
                        if (PreferenceUtil.getBoolean("sp_layout", true)) {
                            MyHabbyFragment.this.rtl_foreground_hobby.setVisibility(View.VISIBLE);
                        } else {
                            MyHabbyFragment.this.rtl_foreground_hobby.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Categories: 0 all, 1 ongoing (position 0), 2 completed, 3 failed. Any other value gets
     * category 3's header and background but keeps no records, since only 0 to 3 ever add to the
     * list.
     */
    public final void loadRecords(int category) {
        boolean allChecked;
        int backgroundRes;
        if (category == 0 || category == 1) {
            // Categories 0 and 1 share a background and differ only in the header text.
            this.tv_date_hobby.setText(category == 0 ? "全部习惯" : "坚持中");
            backgroundRes = R.drawable.background_focus_progress;
        } else if (category == 2) {
            this.tv_date_hobby.setText("已完成");
            backgroundRes = R.drawable.background_hobby;
        } else {
            this.tv_date_hobby.setText("失败啦");
            backgroundRes = R.drawable.background_hobby_three;
        }
        this.rtl_main_hobby.setBackgroundResource(backgroundRes);
        // Fresh list and zeroed counts, so repeated calls do not pile up.
        this.records = new ArrayList();
        this.totalCount = 0;
        this.permanentCount = 0;
        this.completedCount = 0;
        this.failedCount = 0;
        // A null or empty result leaves records empty, which refreshBanner shows as the no-data
        // panel.
        RealmResults<DataDB> allDate = DataDB.getAllDate(db);
        if (allDate != null && allDate.size() != 0) {
            Iterator<DataDB> iterator = allDate.iterator();
            while (iterator.hasNext()) {
                int checkDays = 0;
                DataDB dataDB = iterator.next();
                RecordBean recordBean = new RecordBean();
                recordBean.setCreate_date(dataDB.getCreate_date());
                recordBean.setName(dataDB.getName());
                recordBean.setIcon(dataDB.getIcon());
                recordBean.setRepeat(dataDB.getRepeat());
                recordBean.setTime(dataDB.getTime());
                recordBean.setTimeLong(dataDB.getTimeLong());
                // getTimeLong must be non-null here. A never-ending habit is always position 0 and
                // counted as permanent, and its checkDay is the number of moments with isCheckIn
                // true.
                if (dataDB.getTimeLong().equals("永远")) {
                    recordBean.setPosition(0);
                    // Moments belonging to this habit are looked up by its create_date.
                    RealmResults<DataDB> theMomentList = DataDB.getTheMomentList(db, dataDB.getCreate_date());
                    if (theMomentList != null && theMomentList.size() != 0) {
                        Iterator<DataDB> momentIterator = theMomentList.iterator();
                        int count = 0;
                        while (momentIterator.hasNext()) {
                            if (momentIterator.next().isCheckIn()) {
                                count++;
                            }
                        }
                        checkDays = count;
                    }
                    recordBean.setCheckDay(checkDays);
                    this.permanentCount++;
                    if (category == 1) {
                        this.records.add(recordBean);
                    }
                } else {
                    int durationDays;
                    if (dataDB.getTimeLong().equals("一周")) {
                        // Offsets are the period length minus one, with the start day as day one:
                        // a one-week habit started on day d ends on d+6, a month on d+29, and any
                        // other label falls to 364.
                        durationDays = 6;
                    } else {
                        durationDays = dataDB.getTimeLong().equals("一个月") ? 29 : 364;
                    }
                    // The habit's period is over: completed only if no day was missed
                    if (CommonUtil.isDateOneBiggerDate(CommonUtil.getDateAfter(dataDB.getTime(), durationDays), this.dateFormat.format(new Date())).equals("小于")) {
                        // Any comparison result other than the 小于 label sends the habit to the
                        // ongoing branch below instead.
                        RealmResults<DataDB> theMomentList2 = DataDB.getTheMomentList(db, dataDB.getCreate_date());
                        // With no moments at all the habit counts as completed with checkDay 0,
                        // because allChecked starts true.
                        if (theMomentList2 == null || theMomentList2.size() == 0) {
                            allChecked = true;
                        } else {
                            allChecked = true;
                            int count = 0;
                            Iterator<DataDB> momentIterator = theMomentList2.iterator();
                            while (momentIterator.hasNext()) {
                                if (momentIterator.next().isCheckIn()) {
                                    count++;
                                } else {
                                    // One unchecked moment marks the habit as failed, but the loop
                                    // keeps going so checkDay is still the full count.
                                    allChecked = false;
                                }
                            }
                            checkDays = count;
                        }
                        recordBean.setCheckDay(checkDays);
                        if (allChecked) {
                            // Example: three moments all checked give checkDay 3 and position 1;
                            // two checked and one not give checkDay 2 and position 2.
                            recordBean.setPosition(1);
                            this.completedCount++;
                            if (category == 2) {
                                this.records.add(recordBean);
                            }
                        } else {
                            recordBean.setPosition(2);
                            this.failedCount++;
                            if (category == 3) {
                                this.records.add(recordBean);
                            }
                        }
                    } else {
                        // Period still running: handled like a never-ending habit, with position 0
                        // and a place in permanentCount.
                        RealmResults<DataDB> theMomentList3 = DataDB.getTheMomentList(db, dataDB.getCreate_date());
                        if (theMomentList3 != null && theMomentList3.size() != 0) {
                            Iterator<DataDB> momentIterator = theMomentList3.iterator();
                            int count = 0;
                            while (momentIterator.hasNext()) {
                                if (momentIterator.next().isCheckIn()) {
                                    count++;
                                }
                            }
                            checkDays = count;
                        }
                        recordBean.setCheckDay(checkDays);
                        recordBean.setPosition(0);
                        this.permanentCount++;
                        if (category == 1) {
                            this.records.add(recordBean);
                        }
                    }
                }
                // totalCount and the category-0 add run for every habit on every branch, so
                // category 0 lists all habits in query order.
                this.totalCount++;
                if (category == 0) {
                    this.records.add(recordBean);
                }
            }
        }
    }

    /**
     * Static pass-through used by the message listener; it does nothing beyond calling
     * loadRecords.
     */
    public static void reloadRecords(MyHabbyFragment myHabbyFragment, int category) {
        myHabbyFragment.loadRecords(category);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_habby;
    }

    /**
     * Only reads records, so it must run after loadRecords to show fresh data.
     */
    public final void refreshBanner() {
        if (this.records.size() == 0) {
            this.bannerView.setVisibility(View.GONE);
            this.rtl_no_data_hobby.setVisibility(View.VISIBLE);
            return;
        }
        this.rtl_no_data_hobby.setVisibility(View.GONE);
        this.bannerView.setVisibility(View.VISIBLE);
        // A stored 0, or no stored value, opens the first page. Example with 4 records: stored 2
        // opens page 2, while stored 4 and stored 7 both open page 3, the last page.
        if (PreferenceUtil.getInt("default_position", 0) != 0) {
            if (PreferenceUtil.getInt("default_position", 0) < this.records.size()) {
                this.bannerView.setCurrentPage(PreferenceUtil.getInt("default_position", 0));
            } else if (PreferenceUtil.getInt("default_position", 0) != this.records.size()) {
                this.bannerView.setCurrentPage(this.records.size() - 1);
            } else {
                this.bannerView.setCurrentPage(PreferenceUtil.getInt("default_position", 0) - 1);
            }
        } else {
            this.bannerView.setCurrentPage(0);
        }
        // The page is chosen before setPages, and the offscreen limit is set to the record count
        // twice, so every page stays created.
        this.bannerView.setOffscreenPageLimit(this.records.size());
        this.bannerView.setPages(this.records, new RecordItemHolder()).setOffscreenPageLimit(this.records.size()).setBannerStyle(0).setPageTransformer(true, new ScalePageTransformer(true)).start();
    }
}
