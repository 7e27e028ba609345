/*
 * Handles clicks on the add-habit screen and reads the AddHobbyActivity's views, realm and repeat
 * rule directly. The cancel, frequency, date and save buttons first hide the soft keyboard. While
 * the "edit" preference is set, the start date and day count are locked. Save checks that all four
 * fields are filled before saveData runs. saveData either renames an existing habit in place or
 * stores a new one through DataDB, first deleting the old entry and its records when "restart" is
 * set. GuideClickListener clears both flags before it opens this screen.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.raldator.dailyremindertocheckin_android.AddHobbyActivity;
import com.raldator.dailyremindertocheckin_android.MainActivity;
import com.raldator.dailyremindertocheckin_android.base.BaseActivity;
import com.raldator.dailyremindertocheckin_android.util.DataDB;
import com.raldator.dailyremindertocheckin_android.util.DialogUtil;
import com.raldator.dailyremindertocheckin_android.util.MessageEvent;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.denghuo.daka.R;
import com.umeng.analytics.MobclickAgent;

import io.realm.RealmResults;

public class AddHobbyClickListener implements BaseActivity.OnViewClickListener {

    public final AddHobbyActivity activity;

    @Override
    public void onClick(View view) {
        if (BaseActivity.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The keyboard is hidden with the decor view's window token, which covers
                // whichever field has focus. getSystemService can return null, hence the check.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                }
                // Cancel closes the screen without writing anything to realm or preferences.
                activity.finish();
                break;
            case R.id.tv_frequency:
                InputMethodManager inputMethodManager2 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager2 != null) {
                    inputMethodManager2.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                }
                // The week picker receives the activity's repeatRule, the same value saveData
                // later stores for a new habit.
                DialogUtil.setChooseWeek(activity, activity.repeatRule);
                break;

            case R.id.tv_start_time:
                InputMethodManager inputMethodManager3 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager3 != null) {
                    inputMethodManager3.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                }
                // While editing, the start date cannot change. The edit branch of saveData only
                // writes name and icon, so this field would not be saved anyway.
                if(PreferenceUtil.getBoolean("edit",false)){
                    ToastUtils.showShort("开始和完成的习惯禁止修改开始时间");
                }else{
                    DialogUtil.setSelectTuimeDialog(activity, activity.tv_start_time.getText().toString());
                }
                break;

            case R.id.tv_remain_time:
                InputMethodManager inputMethodManager4 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager4 != null) {
                    inputMethodManager4.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                }
                // Same lock for the day count, for the same reason as the start date.
                if(PreferenceUtil.getBoolean("edit",false)){
                    ToastUtils.showShort("开始和完成的习惯禁止修改坚持时长");
                }else{
                    DialogUtil.setRepeatDialog(activity, activity.tv_remain_time.getText().toString());
                }
                break;

            case R.id.tv_save:
                InputMethodManager inputMethodManager5 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager5 != null) {
                    inputMethodManager5.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                }
                // Checks run in screen order and stop at the first empty field, showing one toast.
                // saveData runs only when name, frequency, start date and day count are all
                // non-empty. Whitespace-only text counts as filled.
                if (activity.edit_hobby.getText().toString().equals("")) {
                    ToastUtils.showShort("请输入习惯！");
                } else if (activity.tv_frequency.getText().toString().equals("")) {
                    ToastUtils.showShort("请选择打卡频率！");
                } else if (activity.tv_start_time.getText().toString().equals("")) {
                    ToastUtils.showShort("请选择打卡起始日期！");
                } else if (activity.tv_remain_time.getText().toString().equals("")) {
                    ToastUtils.showShort("请选择打卡天数！");
                } else {
                    saveData();
                }
                break;

            case R.id.tv_delete:
                // Delete skips the keyboard step and leaves all the work to
                // AddHobbyActivity.deleteFromActivity.
                AddHobbyActivity.deleteFromActivity(activity);
                break;
        }
    }

    /**
     * Writes the form to realm, notifies other screens, then closes the activity.
     */
    private void saveData() {
        if (PreferenceUtil.getBoolean("edit", false)) {
            // Each realm beginTransaction() and commitTransaction() pair surrounds a write; changes to realm objects must happen
            // inside that pair.
            activity.realm.beginTransaction();
            activity.hobby.setName(activity.edit_hobby.getText().toString());
            activity.hobby.setIcon(AddHobbyActivity.selectedIcon);
            activity.realm.commitTransaction();
        } else {
            // restarting a habit: drop its old records and the old entry first
            if (PreferenceUtil.getBoolean("restart", false)) {
                // Records are found by the habit's creation date. They must be removed before the
                // hobby itself, because a realm object cannot be read once it is deleted.
                RealmResults<DataDB> theMomentList = DataDB.getTheMomentList(activity.realm, activity.hobby.getCreate_date());
                // An empty result skips the transaction entirely.
                if (theMomentList != null && theMomentList.size() != 0) {
                    activity.realm.beginTransaction();
                    theMomentList.deleteAllFromRealm();
                    activity.realm.commitTransaction();
                }
                if (activity.hobby != null) {
                    activity.realm.beginTransaction();
                    activity.hobby.deleteFromRealm();
                    activity.realm.commitTransaction();
                }
            }
            MobclickAgent.onEvent(activity, "008_.1.0.0_function8");
            // The new entry uses the current field texts, the repeat rule and the static
            // selectedIcon, so the icon is whatever was last chosen on AddHobbyActivity.
            DataDB.saveEvent(activity.realm, activity.edit_hobby.getText().toString(),
                    activity.tv_start_time.getText().toString(), activity.repeatRule,
                    activity.tv_remain_time.getText().toString(), AddHobbyActivity.selectedIcon);
            // When is_form_my_hobby is set and choose_record is 0 or 1, default_position becomes
            // the last index of getAllDate's result. With five saved entries it is 4.
            if (PreferenceUtil.getBoolean("is_form_my_hobby", false)
                    && (PreferenceUtil.getInt("choose_record", 0) == 0
                    || PreferenceUtil.getInt("choose_record", 0) == 1)) {
                PreferenceUtil.put("default_position", DataDB.getAllDate(activity.realm).size() - 1);
            }
        }
        // Both events are posted in edit and create modes alike, so listeners for home and guide
        // updates hear about either kind of save.
        activity.postEvent(MessageEvent.updateHome);
        activity.postEvent(MessageEvent.UpdateGuide);
        // On first run the main screen is started before this one finishes. is_first is cleared so
        // this happens only once.
        if (PreferenceUtil.getBoolean("is_first", true)) {
            PreferenceUtil.put("is_first", false);
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }

    public AddHobbyClickListener(AddHobbyActivity activity) {
        this.activity = activity;
    }

}
