/*
 * Lists the selectable icons for GuideActivity and marks with a ring the one whose position equals
 * the static GuideActivity.selectedIconIndex. On first use (is_first true), a tap selects an icon,
 * or clears it when tapped again. It writes the choice into the guide activity reached through the
 * listener, restyles that activity's confirm button and redraws every row. After first use, a tap
 * instead opens AddHobbyActivity with the icon's name and image.
 */
package com.raldator.dailyremindertocheckin_android.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.GuideActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.bean.IconBean;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.denghuo.daka.R;

import app.ui.listener.GuideAdapterListener;

import java.util.List;

public class IconAdapter extends RecyclerView.Adapter {
  public List<IconBean> iconList;
  public GuideActivity activity;
  /**
   * Must be a GuideAdapterListener; its activity field is the guide screen whose state a tap
   * changes.
   */
  public IconSelectListener listener;

  public IconAdapter(GuideActivity activity, List<IconBean> iconList, IconSelectListener listener) {
    this.activity = activity;
    this.iconList = iconList;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return iconList.size();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon, parent, false));
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.iv_icon)
    public ImageView iv_icon;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_round)
    public ImageView iv_round;
    @BindView(R.id.csl_main)
    public ConstraintLayout csl_main;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    IconBean iconBean = iconList.get(position);
    viewHolder.iv_icon.setImageResource(iconBean.getImage());
    viewHolder.tv_title.setText(iconBean.getName());
    // The selection is static, so it outlives this adapter; -1 means no icon is ringed.
    if (GuideActivity.selectedIconIndex == position) {
      viewHolder.iv_round.setVisibility(View.VISIBLE);
    } else {
      viewHolder.iv_round.setVisibility(View.GONE);
    }
    viewHolder.csl_main.setOnClickListener(v -> {
      if (BaseActivity.isFastClick()) return;
      // Drops taps on a row whose position is no longer valid (-1 or past the end).
      if (viewHolder.getAdapterPosition() >= iconList.size()||viewHolder.getAdapterPosition()<0) return;
      if (PreferenceUtil.getBoolean("is_first", true)) {
        int selectIndex = viewHolder.getAdapterPosition();
        int image = iconList.get(viewHolder.getAdapterPosition()).getImage();
        String label = iconList.get(viewHolder.getAdapterPosition()).getName();
        GuideActivity guideActivity = ((GuideAdapterListener) listener).activity;
        // 再次点击已选中的图标则取消选中
        if (GuideActivity.selectedIconIndex == selectIndex && !label.equals("")) {
          GuideActivity.selectedIconIndex = -1;
          guideActivity.selectedLabel = "";
          // The image still takes the tapped icon even though the selection is cleared.
          guideActivity.selectedIconImage = image;
          if (PreferenceUtil.getBoolean("is_first", true)) {
            // Puts the confirm text back on the button_fefault background, matching the
            // no-selection state.
            guideActivity.tv_confirm.setText(guideActivity.getString(R.string.confirm));
            guideActivity.tv_confirm.setTextColor(guideActivity.getResources().getColor(R.color.color_ffffff_100));
            guideActivity.tv_confirm.setBackgroundResource(R.drawable.button_fefault);
          } else {
            guideActivity.tv_confirm.setText(guideActivity.getString(R.string.self_hobby));
            guideActivity.tv_confirm.setTextColor(guideActivity.getResources().getColor(R.color.color_ff4c4c_100));
            guideActivity.tv_confirm.setBackground(guideActivity.getDrawable(R.drawable.dialog_background_cancle));
          }
        } else {
          GuideActivity.selectedIconIndex = selectIndex;
          guideActivity.selectedLabel = label;
          guideActivity.selectedIconImage = image;
          // A selection gives the confirm button the background_sure look.
          guideActivity.tv_confirm.setText(guideActivity.getString(R.string.confirm));
          guideActivity.tv_confirm.setTextColor(guideActivity.getResources().getColor(R.color.color_ffffff_100));
          guideActivity.tv_confirm.setBackground(guideActivity.getDrawable(R.drawable.background_sure));
        }
        Log.e("2425234", "ColorAndIcon: 111111");
        // A full redraw is needed so that the previously ringed row hides its ring.
        notifyDataSetChanged();
      } else {
        // Resets edit and restart to false before opening AddHobbyActivity with the tapped icon's
        // name and image.
        PreferenceUtil.put("edit", false);
        PreferenceUtil.put("restart", false);
        Intent addHobbyIntent = new Intent(activity, AddHobbyActivity.class);
        addHobbyIntent.putExtra("name", iconList.get(viewHolder.getAdapterPosition()).getName());
        addHobbyIntent.putExtra("image", iconList.get(viewHolder.getAdapterPosition()).getImage());
        activity.startActivity(addHobbyIntent);
      }


    });
  }

  public interface IconSelectListener {
  }
}
