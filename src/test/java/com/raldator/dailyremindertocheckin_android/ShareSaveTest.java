/*
 * Opens a habit card's share dialog and tests save and share with storage permission granted or
 * denied. Saving writes one PNG to the shared Pictures folder and refuses a second save. Sharing
 * writes another image and sends it as a file provider URI through a chooser. Without permission,
 * each source explains itself once and afterwards only points to system settings. A later granted
 * result finishes the waiting action: request code 5 for save, 4 for share.
 */
package com.raldator.dailyremindertocheckin_android;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.denghuo.daka.R;
import com.raldator.dailyremindertocheckin_android.util.DataDB;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareSaveTest extends AppTest {
    /**
     * The only permission these tests grant or deny.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The toast shown when a source has already explained the permission and storage is still
     * refused.
     */
    private static final String TO_SETTINGS = "请到系统设置中开启相关权限！";

    @Test
    public void cardSharesAndSavesOnce() {
        storage(true);
        MainActivity main = cardShareDialog();
        // The title is the prefix followed by the habit name saved in cardShareDialog.
        assertEquals("已坚持跑步", ((TextView) layer(main, R.id.tv_title)).getText().toString());

        tap(layer(main, R.id.tv_save));
        assertEquals(main.getString(R.string.save_success), toast());
        // The first save writes exactly one PNG.
        assertEquals(1, pictures().length);
        assertTrue(pictures()[0].getName().endsWith(".png"));
        // A second save from the same dialog only warns and writes nothing.
        tap(layer(main, R.id.tv_save));
        assertEquals("请勿重复保存！", toast());
        assertEquals(1, pictures().length);

        tap(layer(main, R.id.tv_share));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.denghuo.daka.fileprovider", stream.getAuthority());
        // Sharing writes its own image instead of reusing the saved one, so there are now two
        // files. The URI's last segment names that file in the same folder.
        assertEquals(2, pictures().length);
        assertTrue(new File(pictures()[0].getParentFile(), stream.getLastPathSegment()).isFile());
    }

    @Test
    public void withoutPermissionExplainsOncePerSourceThenPointsToSettings() {
        storage(false);
        MainActivity main = cardShareDialog();
        tap(layer(main, R.id.tv_save));
        assertEquals("存储权限：用于图片的存储和分享！", ((TextView) layer(main, R.id.tvContent)).getText().toString());
        // Agreeing to the explanation asks the system for storage with request code 5, the save
        // source's code.
        tap(layer(main, R.id.tvKnow));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(5, request.requestCode);
        assertEquals(STORAGE, request.requestedPermissions[0]);
        // Drains any started intent so the later null check after the share refusal sees only new
        // ones.
        shadowOf(main).getNextStartedActivity();
        assertNull(layer(main, R.id.tvContent));
        // Save has already explained itself, so it shows no second explanation, only the settings
        // toast.
        tap(layer(main, R.id.tv_save));
        assertEquals(TO_SETTINGS, toast());
        assertNull(layer(main, R.id.tvContent));

        // share asks through its own source: explained once more, refused, then the settings toast
        tap(layer(main, R.id.tv_share));
        // Refusing share's explanation makes no request, since the last code is still 5, and
        // starts nothing.
        tap(layer(main, R.id.tvNotKnow));
        assertEquals(5, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(layer(main, R.id.tv_share));
        assertEquals(TO_SETTINGS, toast());
        assertNull(layer(main, R.id.tvContent));
        assertEquals(0, pictures().length);

        // the system refuses, then grants the save request, then grants the share request
        main.onRequestPermissionsResult(5, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, pictures().length);
        storage(true);
        // A granted result for code 5 carries out the save that was waiting.
        main.onRequestPermissionsResult(5, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(main.getString(R.string.save_success), toast());
        assertEquals(1, pictures().length);
        // Code 4 belongs to share: its granted result sends the image and writes a second file.
        main.onRequestPermissionsResult(4, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Uri stream = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.denghuo.daka.fileprovider", stream.getAuthority());
        assertEquals(2, pictures().length);
    }

    /** One never-ending habit, its card on the habit tab, and the card's share dialog open. */
    private static MainActivity cardShareDialog() {
        agreedAndGuided(3);
        // Start day yesterday in yyyy.M.d form without zero padding, repeating on all seven
        // weekdays, with the never-ending period.
        DataDB.saveEvent(Realm.getDefaultInstance(), "跑步", day(-1, "yyyy.M.d"),
                "每周一、每周二、每周三、每周四、每周五、每周六、每周日", "永远", R.mipmap.icon_sport_one);
        MainActivity main = start(MainActivity.class);
        // With a single card on the habit tab, the first tv_share found is that card's share
        // button.
        tap(find(main, R.id.tv_my_habby));
        tap(find(main, R.id.tv_share));
        return main;
    }

    static void storage(boolean granted) {
        // Set on the application's shadow, so permission checks from any activity see the change.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        if (granted) {
            app.grantPermissions(STORAGE);
        } else {
            app.denyPermissions(STORAGE);
        }
    }

    /** The files in Pictures on the shared storage (here Robolectric's public Pictures is elsewhere). */
    static File[] pictures() {
        File[] files = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles returns null when the folder does not exist yet, as before any save; an empty
        // array keeps the length checks working.
        return files == null ? new File[0] : files;
    }
}
