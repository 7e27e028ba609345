/*
 * Connects AddHobbyActivity's view fields to views found under a root view, and clears them again
 * on unbind. The constructor resolves each id with Utils.findRequiredViewAsType, which throws when
 * a view is missing or of another type, so the layout must contain every id listed.
 */
package com.raldator.dailyremindertocheckin_android;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.denghuo.daka.R;

public class AddHobbyActivity_ViewBinding implements Unbinder {
  public AddHobbyActivity target;

  @UiThread
  public AddHobbyActivity_ViewBinding(AddHobbyActivity target, View source) {
    this.target = target;

    target.icon_recyclerview = Utils.findRequiredViewAsType(source, R.id.icon_recyclerview, "field 'icon_recyclerview'", RecyclerView.class);
    target.edit_hobby = Utils.findRequiredViewAsType(source, R.id.edit_hobby, "field 'edit_hobby'", EditText.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_frequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tv_frequency'", TextView.class);
    target.tv_remain_time = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tv_remain_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The save view must exist but is held only in a local; its click is wired by the activity's
    // setOnClickListeners.
    TextView tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHobbyActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so code that touches them has to run
    // before unbind.
    target.icon_recyclerview = null;
    target.edit_hobby = null;
    target.tv_start_time = null;
    target.tv_frequency = null;
    target.tv_remain_time = null;
    target.tv_title = null;
    target.tv_delete = null;
  }
}
