/*
 * Declares an empty RecyclerView holder whose constructor passes the base class a null item view.
 */
package com.raldator.dailyremindertocheckin_android.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class CalendarAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected CalendarAdapter$ViewHolder() {
        super(null);
    }
}
