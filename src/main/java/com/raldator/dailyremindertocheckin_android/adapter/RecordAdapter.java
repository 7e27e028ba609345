/*
 * Lists DataDB records, one row per record, each showing the record's date. The adapter reads
 * straight from the RealmResults it was given, so row count and contents come from that collection
 * at bind time.
 */
package com.raldator.dailyremindertocheckin_android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.denghuo.daka.R;

import io.realm.RealmResults;

public class RecordAdapter extends RecyclerView.Adapter {

    public RealmResults<DataDB> records;

    public RecordAdapter(RealmResults<DataDB> records) {
        this.records = records;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Realm results must be read on the thread that owns their Realm. RecyclerView keeps
        // position below getItemCount.
        DataDB data = records.get(position);
        viewHolder.tv_time.setText(data.getDate());
    }

    @Override
    public int getItemCount() {
        // An empty result gives zero rows.
        return records.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TextView tv_time;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
