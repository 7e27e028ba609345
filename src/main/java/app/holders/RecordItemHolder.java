/*
 * Builds one banner page per RecordBean. It fills the header from the bean, styles a status label
 * from the bean's position value, and lists the record's DataDB rows, queried from Realm by
 * create_date, in a vertical RecyclerView. One Realm instance is opened lazily and kept for later
 * pages. The title and restart clicks both open AddHobbyActivity with the record's create_date
 * after writing different preference flags, and the share click opens a dialog instead.
 */
package app.holders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.adapter.RecordAdapter;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.bean.RecordBean;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.denghuo.daka.R;
import com.ms.banner.holder.BannerViewHolder;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Objects;

public class RecordItemHolder implements BannerViewHolder {
    /**
     * Opened by the first createView call and shared by every page this holder builds.
     */
    public Realm realm;
    /**
     * Replaced by each page that shows a list, so it refers only to the most recently built
     * adapter; pages without a list leave it unchanged.
     */
    public RecordAdapter recordAdapter;

    @SuppressLint({"InflateParams", "SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public View createView(Context context, int position, Object o) {
        // The page object must be a RecordBean, or the cast throws.
        RecordBean recordBean = (RecordBean) o;
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_record, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_state = view.findViewById(R.id.tv_state);
        TextView tv_total_times = view.findViewById(R.id.tv_total_times);
        TextView tv_remain_times = view.findViewById(R.id.tv_remain_times);
        TextView tv_share = view.findViewById(R.id.tv_share);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        RecyclerView recycleview = view.findViewById(R.id.recycleview);
        RelativeLayout rtl_default = view.findViewById(R.id.rtl_default);
        RelativeLayout rtl_no_date_record = view.findViewById(R.id.rtl_no_date_record);
        TextView tv_restart = view.findViewById(R.id.tv_restart);
        tv_title.setText(recordBean.getName());
        tv_total_times.setText(recordBean.getTimeLong());
        // Concatenating with an empty string turns the check-day value into text before it is set.
        tv_remain_times.setText(recordBean.getCheckDay() + "");
        iv_icon.setImageResource(recordBean.getIcon());

        // Only 0 and 1 get their own styles; any other value falls to the failed branch, which
        // also hides the list and shows the default panel.
        if (recordBean.getPosition() == 0) {//进度
            tv_state.setText("坚持中");
            tv_state.setBackgroundResource(R.drawable.background_remianing);
            tv_state.setTextColor(context.getResources().getColor(R.color.color_ff4c4c_100));
        } else if (recordBean.getPosition() == 1) {//已完成
            tv_state.setText("已完成");
            tv_state.setBackgroundResource(R.drawable.background_finish);
            tv_state.setTextColor(context.getResources().getColor(R.color.color_415cec_100));
        } else {//失败
            tv_state.setText("失败啦");
            recycleview.setVisibility(View.GONE);
            rtl_default.setVisibility(View.VISIBLE);
            tv_state.setBackgroundResource(R.drawable.background_error);
            tv_state.setTextColor(context.getResources().getColor(R.color.color_902e8d_100));
        }

        // Opened on the first page built and reused for every later page this holder creates.
        if (realm == null) realm = Realm.getDefaultInstance();
        RealmResults<DataDB> dataDBS = DataDB.getTheMomentListTrue(realm, recordBean.getCreate_date());

        // A null or empty result shows the no-record panel and hides the list, whatever the
        // status.
        if (dataDBS == null || dataDBS.size() == 0) {
            rtl_no_date_record.setVisibility(View.VISIBLE);
            recycleview.setVisibility(View.GONE);
        } else {
            rtl_no_date_record.setVisibility(View.GONE);
            // Only exactly 2 hides the list here, although the status step treats every value
            // other than 0 and 1 as failed. For 2, the default panel shown earlier stays the
            // visible content.
            if (recordBean.getPosition() == 2) {
                recycleview.setVisibility(View.GONE);
            } else {
                recordAdapter = new RecordAdapter(dataDBS);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recycleview.setLayoutManager(linearLayoutManager);
                recycleview.setAdapter(recordAdapter);
            }
        }

        // Rapid repeat taps are dropped. The page position is stored as the default position, and
        // the edit flag is set with the restart flag cleared.
        tv_title.setOnClickListener(v -> {
            if (BaseActivity.isFastClick())
                return;
            PreferenceUtil.put("default_position", position);
            PreferenceUtil.put("edit", true);
            PreferenceUtil.put("restart", false);
            Intent intent = new Intent(context, AddHobbyActivity.class);
            // A null create_date throws here, when the click happens, not while the page is built.
            intent.putExtra("create_date", Objects.requireNonNull(recordBean.getCreate_date()));
            context.startActivity(intent);
        });

        tv_share.setOnClickListener(v -> {
            if (BaseActivity.isFastClick())
                return;
            // Passes the record's name, check-day value and icon to the share dialog.
            DialogUtil.showShareDialog(context, recordBean.getName(), recordBean.getCheckDay(), recordBean.getIcon());
        });


        // Sets the restart flag and clears the edit flag, but unlike the title click it stores no
        // default position.
        tv_restart.setOnClickListener(v -> {
            if (BaseActivity.isFastClick())
                return;
            PreferenceUtil.put("edit", false);
            PreferenceUtil.put("restart", true);
            Intent intent = new Intent(context, AddHobbyActivity.class);
            intent.putExtra("create_date", Objects.requireNonNull(recordBean.getCreate_date()));
            context.startActivity(intent);
        });

        return view;
    }

}
