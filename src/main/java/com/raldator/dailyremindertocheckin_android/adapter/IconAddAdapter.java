/*
 * Shows a list of drawable resource ids as tappable icons and rings the one equal to the static
 * AddHobbyActivity.selectedIcon. A tap writes that row's icon id into selectedIcon and redraws
 * every row, so the ring moves to it. The selection lives in the activity's static field, not in
 * the adapter, so it outlives this adapter instance.
 */
package com.raldator.dailyremindertocheckin_android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.denghuo.daka.R;

import java.util.List;

public class IconAddAdapter extends RecyclerView.Adapter {

    public List<Integer> icons;
    public IconSelectListener listener;

    public IconAddAdapter(AddHobbyActivity context, List<Integer> icons, IconSelectListener listener) {
        this.icons = icons;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_add, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        int iconID = icons.get(position);
        viewHolder.iv_icon.setImageResource(iconID);
        // Rows are matched by icon id, so if the list holds the same id twice, both rows show the
        // ring.
        viewHolder.iv_round.setVisibility(AddHobbyActivity.selectedIcon == iconID ? View.VISIBLE : View.GONE); //选中的图标显示圆框
        viewHolder.csl_main.setOnClickListener(view -> {
            // isFastClick keeps one static timestamp for the whole app, so a tap within 500 ms of
            // any earlier accepted tap is dropped.
            if (BaseActivity.isFastClick()) {
                return;
            }
            // The position is read at tap time rather than taken from the captured position. It is
            // -1 while the holder is detached or being rebound, and any out-of-range value ends
            // the tap.
            if (viewHolder.getAdapterPosition() >= this.icons.size() || viewHolder.getAdapterPosition() < 0)
                return;

            AddHobbyActivity.selectedIcon = this.icons.get(viewHolder.getAdapterPosition());
            this.icons.get(position);
            if (listener == null) {
                throw null;
            }
            // A full refresh is needed because both the previously ringed row and the new one must
            // rebind.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    public interface IconSelectListener {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView iv_icon;
        @BindView(R.id.iv_round)
        public ImageView iv_round;
        @BindView(R.id.csl_main)
        public ConstraintLayout csl_main;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
