package com.raldator.dailyremindertocheckin_android;

import com.denghuo.daka.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainTabsTest extends AppTest {

    @Test
    public void backOnceWarnsTwiceExits() {
        agreedAndGuided(3);
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        assertEquals(main.getString(R.string.toast_exist_app), toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
