package com.raldator.dailyremindertocheckin_android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.raldator.zh.bafenyilib.config.BFYConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date helpers on the unpadded "yyyy.M.d" strings the app stores (padded "yyyy.MM.dd" parses too),
 * picture saving, and the app's ad and paid-state checks.
 */
public class CommonUtil {

    /**
     * This is a fixed 24 hours. getGapCount rounds, so a 23- or 25-hour day across a clock change
     * still counts as one day.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Answers every date this class returns, without zero padding, e.g. "2024.3.5".
     */
    private static String format(Date date) {
        // Each call makes a new SimpleDateFormat, because one instance is not thread-safe and
        // cannot be shared as a static.
        return new SimpleDateFormat("yyyy.M.d").format(date);
    }

    /**
     * Reads both "2024.3.5" and "2024.03.05"; a string that is no date throws.
     */
    private static Date parse(String date) {
        try {
            // The format is lenient by default, so a day past the month's end rolls forward, e.g.
            // "2024.2.30" reads as 2024.3.1 instead of throwing.
            return new SimpleDateFormat("yyyy.M.d").parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    /**
     * Days from start to end: positive when end is later, 0 on the same day. Rounding absorbs a
     * daylight-saving hour.
     */
    public static int getGapCount(String start, String end) {
        // For example, 2024.3.1 to 2024.3.5 gives 4, and the swapped order gives -4.
        return (int) Math.round((parse(end).getTime() - parse(start).getTime()) / (double) DAY_MILLIS);
    }

    public static String getDateAfter(String date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(date));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        // Negative days go back. The result is always unpadded, so "2024.03.05" plus 1 gives
        // "2024.3.6".
        return format(calendar.getTime());
    }

    /**
     * Every day from start to end, both included; empty when start is after end.
     */
    public static List<String> getDays(String start, String end) {
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(start));
        Date last = parse(end);
        // The test is after(), so the end day itself is added: 2024.3.1 to 2024.3.3 gives three
        // entries.
        while (!calendar.getTime().after(last)) {
            days.add(format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * "大于" when the first date is later, "小于" when it is earlier, "等于" on the same day.
     */
    public static String isDateOneBiggerDate(String one, String two) {
        // Both dates parse to local midnight, so this compares whole days only.
        int compare = parse(one).compareTo(parse(two));
        return compare > 0 ? "大于" : compare < 0 ? "小于" : "等于";
    }

    public static String getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), hence the -1 and the Sunday-first
        // table.
        return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Part 0 is the year, 1 the month and 2 the day of a dotted date, without padding.
     */
    public static int getYearMonthDay(String date, int part) {
        // split takes a regex, so the dot is escaped. A part above 2, or a date with fewer parts,
        // throws ArrayIndexOutOfBoundsException.
        return Integer.parseInt(date.split("\\.")[part]);
    }

    /**
     * The digits of a wheel label, e.g. 2030 from "2030年" or 3 from "3月".
     */
    public static int returnNumber(String text) {
        // A label with no digit leaves "", and parseInt throws NumberFormatException on that.
        return Integer.parseInt(text.replaceAll("\\D", ""));
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Writes the bitmap as a PNG to getSDCardPath() + "/Pictures/" + fileName and tells the media
     * scanner about it.
     */
    public static void saveFile(Bitmap bitmap, String fileName, Context context) throws IOException {
        File dir = new File(getSDCardPath() + "/Pictures/");
        // mkdirs also returns false when the directory already exists. A real failure surfaces as
        // the IOException from the stream below.
        dir.mkdirs();
        File file = new File(dir, fileName);
        // try-with-resources closes the file before the scan, so the scanner sees the complete
        // PNG.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * Draws the laid-out view, background included, into a bitmap of its size.
     */
    public static Bitmap viewConversionBitmap(View view) {
        // A view that has not been laid out yet has width or height 0, and createBitmap throws
        // IllegalArgumentException on that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The app sells nothing and stores no paid state, so no user is a member.
     */
    public static boolean isVip() {
        return false;
    }

    /**
     * The splash ad is offered to everyone who is not a member.
     */
    public static boolean isShowAd() {
        return !isVip();
    }

    /**
     * The ad configuration of the remote parameters, "" while the server has set none.
     */
    public static String getLocationAdJson() {
        return BFYConfig.getOtherParamsForKey("adJson", "");
    }

    public interface ParamsCallback {
        void onResult(boolean ready);
    }

    /**
     * Reports that the remote parameters are ready: BFYConfig answers them on this device.
     */
    public static void initDaHangHaiParams(ParamsCallback callback) {
        // The callback runs at once, on the caller's thread, and always with true.
        callback.onResult(true);
    }
}
