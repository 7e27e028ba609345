package app.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.dailyremindertocheckin_android.view.DayPickerView;

public class DayPickerScrollListener extends RecyclerView.OnScrollListener {
    public final DayPickerView picker;

    public DayPickerScrollListener(DayPickerView picker){
        this.picker=picker;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The first child must be a MonthView or the cast throws; with no children it is
        // null.
        MonthView view = (MonthView) recyclerView.getChildAt(0);
        // Nothing is recorded while the list has no children.
        if(view==null) return;
        // remember the last vertical scroll and the state before it
        picker.lastScrollDy = dy;
        // Copies the state before the picker's current state changes, so both values can be
        // compared later.
        picker.previousScrollState = picker.currentScrollState;
    }
}
