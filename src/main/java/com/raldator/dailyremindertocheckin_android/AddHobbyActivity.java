/*
 * Shows a form to create or edit a habit record (DataDB) and lets an existing one be deleted.
 * initData picks one of three setups from the "edit" and "restart" preferences. Edit and restart
 * both load the record whose create_date matches the intent extra and fill the fields, and restart
 * also resets the start time to today. The new setup starts from a default icon, optional name and
 * image extras and a full-week repeat rule. It then builds a six-column icon grid scrolled to
 * selectedIcon and routes clicks to AddHobbyClickListener, while delete removes the record and its
 * linked records in Realm, posts refresh events and closes.
 */
package com.raldator.dailyremindertocheckin_android;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.dailyremindertocheckin_android.adapter.IconAddAdapter;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.dailyremindertocheckin_android.util.UIUtil;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.denghuo.daka.R;
import com.umeng.analytics.MobclickAgent;

import app.ui.listener.AddHobbyClickListener;
import app.ui.listener.IconAddAdapterListener;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AddHobbyActivity extends BaseActivity {
    @BindView(R.id.icon_recyclerview)
    public RecyclerView icon_recyclerview;
    @BindView(R.id.edit_hobby)
    public EditText edit_hobby;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.tv_frequency)
    public TextView tv_frequency;
    @BindView(R.id.tv_remain_time)
    public TextView tv_remain_time;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_delete)
    public TextView tv_delete;
    /**
     * Icon resource ids shown in the grid, set from UIUtil.getAllIcon() in the branches that fill
     * the form; the adapter and the scroll loop both read it.
     */
    public List<Integer> iconList;
    public IconAddAdapter iconAdapter;
    /**
     * The pattern gives a four-digit year, a two-digit month and a two-digit day separated by
     * dots; it is used for today's date in the restart and new setups.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Record being edited, loaded by its creation timestamp; it stays null in the new setup, and
     * delete reads its create_date to find linked records.
     */
    public DataDB hobby;
    /**
     * Resource id of the chosen icon. Being static, it is shared by every instance and outlives
     * this one; initData overwrites it whenever it fills the form.
     */
    public static int selectedIcon = 0;
    /**
     * Repeat-day text for the record, copied from the stored record when editing or set to the
     * full-week string for a new habit.
     */
    public String repeatRule = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_hobby;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens, so the
        // icon grid stays in place.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setSwipeBackEnable(false);
        // The "edit" flag is checked before "restart". In either case a create_date extra of 0,
        // which is also the default when the extra is absent, means no record is loaded and the
        // fields stay empty.
        if (PreferenceUtil.getBoolean("edit", false)) {
            if (getIntent().getLongExtra("create_date", 0) != 0) {
                hobby = DataDB.getTheMomentDate(realm, getIntent().getLongExtra("create_date", 0));
                selectedIcon = hobby.getIcon();
                iconList = UIUtil.getAllIcon();
                edit_hobby.setText(hobby.getName());
                tv_title.setText("\u7f16\u8f91\u4e60\u60ef");
                // Edit keeps the stored start time, whereas the restart branch below puts today's
                // date here.
                tv_start_time.setText(hobby.getTime());
                tv_remain_time.setText(hobby.getTimeLong());
                repeatRule = hobby.getRepeat();
                // a rule covering all seven weekdays is shown as "every day"
                if (repeatRule.equals("\u6bcf\u5468\u4e00\u3001\u6bcf\u5468\u4e8c\u3001\u6bcf\u5468\u4e09\u3001\u6bcf\u5468\u56db\u3001\u6bcf\u5468\u4e94\u3001\u6bcf\u5468\u516d\u3001\u6bcf\u5468\u65e5")) {
                    tv_frequency.setText("\u6bcf\u5929");
                } else {
                    tv_frequency.setText(repeatRule);
                }
                // The delete control appears only once an existing record is loaded.
                tv_delete.setVisibility(View.VISIBLE);
                // Places the cursor after the loaded name.
                edit_hobby.setSelection(edit_hobby.getText().length());
            }
        } else {
            if (PreferenceUtil.getBoolean("restart", false)) {
                if (getIntent().getLongExtra("create_date", 0) != 0) {
                    hobby = DataDB.getTheMomentDate(realm, getIntent().getLongExtra("create_date", 0));
                    selectedIcon = hobby.getIcon();
                    iconList = UIUtil.getAllIcon();
                    edit_hobby.setText(hobby.getName());
                    tv_title.setText("\u7f16\u8f91\u4e60\u60ef");
                    // Restart reuses the name, icon, duration and repeat rule but starts the
                    // period from today.
                    tv_start_time.setText(dateFormat.format(new Date()));
                    tv_remain_time.setText(hobby.getTimeLong());
                    repeatRule = hobby.getRepeat();
                    if (repeatRule.equals("\u6bcf\u5468\u4e00\u3001\u6bcf\u5468\u4e8c\u3001\u6bcf\u5468\u4e09\u3001\u6bcf\u5468\u56db\u3001\u6bcf\u5468\u4e94\u3001\u6bcf\u5468\u516d\u3001\u6bcf\u5468\u65e5")) {
                        tv_frequency.setText("\u6bcf\u5929");
                    } else {
                        tv_frequency.setText(repeatRule);
                    }
                    tv_delete.setVisibility(View.VISIBLE);
                    edit_hobby.setSelection(edit_hobby.getText().length());
                }
            } else {
                // New habit: the default icon is replaced by the "image" extra when a non-empty
                // "name" extra is passed. For example, a name extra of "Read" fills the field with
                // Read and sets selectedIcon to the image extra, or to 0 if that extra is absent.
                selectedIcon = R.mipmap.icon_student_one;
                iconList = UIUtil.getAllIcon();
                if (!getIntent().getStringExtra("name").equals("")) {
                    edit_hobby.setText(getIntent().getStringExtra("name"));
                    edit_hobby.setSelection(edit_hobby.getText().length());
                    selectedIcon = getIntent().getIntExtra("image", 0);
                }
                // The default is the same full-week string the edit branches compare against;
                // tv_frequency is left unchanged here.
                repeatRule = "\u6bcf\u5468\u4e00\u3001\u6bcf\u5468\u4e8c\u3001\u6bcf\u5468\u4e09\u3001\u6bcf\u5468\u56db\u3001\u6bcf\u5468\u4e94\u3001\u6bcf\u5468\u516d\u3001\u6bcf\u5468\u65e5";
                tv_start_time.setText(dateFormat.format(new Date()));
                edit_hobby.setSelection(edit_hobby.getText().length());
            }
        }
        // Six icons per row, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager
                (AddHobbyActivity.this, 6);
        icon_recyclerview.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        iconAdapter = new IconAddAdapter(AddHobbyActivity.this, iconList, new IconAddAdapterListener(this));
        icon_recyclerview.setAdapter(iconAdapter);
        // Scrolls so the chosen icon is visible. With no break, the last matching position wins,
        // and when nothing matches the grid stays at the top.
        for (int i = 0; i < iconList.size(); i++) {
            if (selectedIcon == iconList.get(i)) {
                icon_recyclerview.scrollToPosition(i);
            }
        }
        // One listener, given this activity, handles delete, save, cancel and the three picker
        // fields.
        setOnClickListeners(new int[]{R.id.tv_delete, R.id.tv_save, R.id.tv_cancel, R.id.tv_frequency, R.id.tv_start_time, R.id.tv_remain_time}, new AddHobbyClickListener(this));
    }

    /**
     * Static entry point to the private delete for callers that hold the activity.
     */
    public static void deleteFromActivity(AddHobbyActivity addHobby) {
        addHobby.delete();
    }

    private void delete() {
        // The body runs inside the callback passed to the delete dialog, so nothing is removed
        // before that callback fires.
        DialogUtil.setDeleteDialog(AddHobbyActivity.this, () -> {
            MobclickAgent.onEvent(this, "010_.1.0.0_function10");
            // Linked records are fetched by the hobby's creation timestamp. Realm deletes must run
            // inside a write transaction, hence each begin/commit pair.
            RealmResults<DataDB> momentList = DataDB.getTheMomentList(realm, hobby.getCreate_date());
            // remove the hobby's check-in records, then the hobby itself
            if (momentList != null && momentList.size() != 0) {
                realm.beginTransaction();
                momentList.deleteAllFromRealm();
                realm.commitTransaction();
            }
            if (hobby != null) {
                realm.beginTransaction();
                hobby.deleteFromRealm();
                realm.commitTransaction();
            }
            // Tells the home and record screens to refresh before this screen closes.
            postEvent(MessageEvent.updateHome);
            postEvent(MessageEvent.UpdateRecord);
            finish();
        });
    }

}
