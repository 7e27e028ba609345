package app.holders;

import android.content.pm.PackageManager;

import com.raldator.dailyremindertocheckin_android.app.app;
import com.denghuo.daka.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * App-wide helpers that read from the application instance: names, sizes and month lengths.
 */
public class DensityUtil {

    public static String getAppName() {
        return app.instance.getResources().getString(R.string.app_name);
    }

    /**
     * The versionName from the installed package info, or "" when the lookup fails.
     */
    public static String getVersionName() {
        // Returning "" keeps callers free of a null check; the stack trace is the only trace of a
        // failed lookup.
        try {
            return app.instance.getPackageManager().getPackageInfo(app.instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The line under a shared card that names the app.
     */
    public static String getText() {
        return "来自「" + getAppName() + "」";
    }

    /**
     * Rounds to the nearest pixel, so 3 dp at density 2.75 gives 8 px.
     */
    public static int dpToPx(int dp) {
        // Adding 0.5 before the cast rounds instead of truncating: 1 dp at density 2.75 is 3.25,
        // giving 3 px, where the cast alone would give 2.
        return (int) (dp * app.instance.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The month is zero-based, as in Calendar: month 1 of a leap year has 29 days.
     */
    public static int getDaysInMonth(int month, int year) {
        // GregorianCalendar is lenient by default, so month 12 rolls over to January of the next
        // year and answers 31.
        return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
