/*
 * Shows each stored check-in row in a RecyclerView and lets the user toggle today's check-in. Each
 * row takes its icon and name from the DataDB record found by its event creation date. Its styling
 * comes from the row's own check-in flag and from its date compared with today. A tap on today's
 * row flips the flag inside a Realm write transaction and hands a refresh to the callback 50 ms
 * later; a tap on any other day's row only posts UpdateTipsPass to the MainActivity.
 */
package com.raldator.dailyremindertocheckin_android.adapter;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.denghuo.daka.R;
import com.umeng.analytics.MobclickAgent;

import app.touch.PressFeedbackListener;
import app.checkin.DelayedRefreshTask;
import app.checkin.EventAdapterListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EventAdapter extends RecyclerView.Adapter {
  public RealmResults<DataDB> dataList;
  public Realm dataStore;
  public EventCallback callback;
  public Activity activity;
  /**
   * Unpadded year.month.day; row dates must be stored in the same form, e.g. <year>.3.5, or the
   * equality checks against today never match.
   */
  public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d");

  public EventAdapter(Activity activity, RealmResults<DataDB> dataList, Realm dataStore, EventCallback callback) {
    this.activity = activity;
    this.dataList = dataList;
    this.dataStore = dataStore;
    this.callback = callback;
  }

  @Override
  public int getItemCount() {
    return dataList.size();
  }

  public void setNewData(RealmResults<DataDB> dataList) {
    this.dataList = dataList;
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_event, parent, false));
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.srtl_event)
    public RelativeLayout srtl_event;
    @BindView(R.id.iv_icon)
    public ImageView iv_icon;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.iv_choose)
    public ImageView iv_choose;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    DataDB dataDB = dataList.get(position);
    // Icon and name come from the record returned for this row's event creation date, not from the
    // row itself.
    DataDB event = DataDB.getTheMomentDate(dataStore, dataDB.getEventCreateDate());
    viewHolder.iv_icon.setImageResource(event.getIcon());
    viewHolder.tv_name.setText(event.getName());
    viewHolder.srtl_event.setOnTouchListener(new PressFeedbackListener(this));
    // Three looks: checked in (full opacity, check_on), today but not checked (full opacity,
    // check_off), or another day not checked (0.6 opacity, check_close).
    if (dataDB.isCheckIn()) {
      viewHolder.srtl_event.setBackground(activity.getDrawable(R.drawable.background_event_choose));
      viewHolder.tv_name.setTextColor(activity.getResources().getColor(R.color.color_ffffff_100));
      viewHolder.iv_choose.setImageResource(R.mipmap.icon_check_on);
      viewHolder.iv_icon.setAlpha(1f);
      viewHolder.tv_name.setAlpha(1f);
    } else {
      viewHolder.srtl_event.setBackground(activity.getDrawable(R.drawable.background_event_default));
      viewHolder.tv_name.setTextColor(activity.getResources().getColor(R.color.color_000000_100));
      Log.e("34141433","onBindViewHolder: "+dateFormat.format(new Date())+dataDB.getDate());
      if (dataDB.getDate().equals(dateFormat.format(new Date()))) {
        viewHolder.iv_icon.setAlpha(1f);
        viewHolder.tv_name.setAlpha(1f);
        viewHolder.iv_choose.setImageResource(R.mipmap.icon_check_off);
      }else{
        viewHolder.iv_icon.setAlpha(.6f);
        viewHolder.tv_name.setAlpha(.6f);
        viewHolder.iv_choose.setImageResource(R.mipmap.icon_check_close);
      }
    }

    viewHolder.srtl_event.setOnClickListener(v -> {
      // getAdapterPosition is -1 while a change is pending or after removal, and the list may have
      // shrunk since binding, so both ends are checked.
      if (viewHolder.getAdapterPosition() >= dataList.size() || viewHolder.getAdapterPosition()<0) return;
      if (BaseActivity.isFastClick()) return;
      // Only today's row can be toggled; this reads the item at the position current at click
      // time, not the one captured at bind time.
      if (!dataList.get(viewHolder.getAdapterPosition()).getDate().equals(dateFormat.format(new Date()))) {
        ((MainActivity) activity).postEvent(MessageEvent.UpdateTipsPass);
        return;
      }
      // The toggle sits between dataStore.beginTransaction() and dataStore.commitTransaction(), which bracket the change to the
      // stored item.
      dataStore.beginTransaction();
      // The flag is read and flipped inside the transaction, and each direction logs its own
      // analytics event.
      if (dataList.get(viewHolder.getAdapterPosition()).isCheckIn()) {
        MobclickAgent.onEvent(activity, "002_.1.0.0_function2");
        dataList.get(viewHolder.getAdapterPosition()).setCheckIn(false);
      } else {
        MobclickAgent.onEvent(activity, "001_.1.0.0_function1");
        dataList.get(viewHolder.getAdapterPosition()).setCheckIn(true);
      }
      // After the commit, the refresh is posted 50 ms later with callback cast to
      // EventAdapterListener, so callers must pass that type.
      dataStore.commitTransaction();
      // 延迟 50ms 刷新列表
      new Handler().postDelayed(new DelayedRefreshTask((EventAdapterListener) callback), 50L);
    });
  }

  /**
   * Marker type with no methods; the click handler casts the instance to EventAdapterListener.
   */
  public interface EventCallback {
  }

}
