/*
 * Pins down CommonUtil's date helpers on fixed dates. Each one is fed both the zero-padded
 * "yyyy.MM.dd" form and the bare "yyyy.M.d" form, so the two forms must parse alike.
 */
package com.raldator.dailyremindertocheckin_android;

import com.raldator.dailyremindertocheckin_android.util.CommonUtil;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

public class CommonUtilTest extends AppTest {

    @Test
    public void gapCountIsSignedAndReadsBothForms() {
        // 2024 is a leap year, so going from Feb 28 to Mar 1 crosses Feb 29 and counts 2 days;
        // swapping the arguments flips the sign.
        assertEquals(2, CommonUtil.getGapCount("2024.02.28", "2024.3.1"));
        assertEquals(-2, CommonUtil.getGapCount("2024.3.1", "2024.02.28"));
        assertEquals(0, CommonUtil.getGapCount("2024.3.5", "2024.03.05"));
    }

    @Test
    public void dateAfterRollsOverMonthAndYear() {
        // Results come back unpadded even when the input was padded; stepping backward from Mar 1
        // also lands on the leap day.
        assertEquals("2024.2.29", CommonUtil.getDateAfter("2024.02.28", 1));
        assertEquals("2024.1.1", CommonUtil.getDateAfter("2023.12.31", 1));
        assertEquals("2024.2.29", CommonUtil.getDateAfter("2024.3.1", -1));
    }

    @Test
    public void daysIncludeBothEnds() {
        // The range crosses a year end and keeps both ends.
        assertEquals(Arrays.asList("2023.12.31", "2024.1.1", "2024.1.2"), CommonUtil.getDays("2023.12.31", "2024.01.02"));
        assertEquals(Collections.singletonList("2024.3.5"), CommonUtil.getDays("2024.03.05", "2024.3.5"));
        // A start later than the end gives an empty list, not an error.
        assertEquals(Collections.emptyList(), CommonUtil.getDays("2024.3.6", "2024.3.5"));
    }

    @Test
    public void compareAnswersBiggerSmallerOrEqual() {
        // The answer is one of three fixed strings: bigger, smaller or equal.
        assertEquals("大于", CommonUtil.isDateOneBiggerDate("2024.3.10", "2024.03.09"));
        assertEquals("小于", CommonUtil.isDateOneBiggerDate("2024.03.09", "2024.3.10"));
        assertEquals("等于", CommonUtil.isDateOneBiggerDate("2024.3.5", "2024.03.05"));
    }

    @Test
    public void weekDayPartsAndNumbers() {
        // GregorianCalendar months start at 0, so 2 means March; in 2024, March 3 is a Sunday.
        assertEquals("星期日", CommonUtil.getWeek(new GregorianCalendar(2024, 2, 3).getTime()));
        assertEquals("星期二", CommonUtil.getWeek(new GregorianCalendar(2024, 2, 5).getTime()));
        assertEquals("星期六", CommonUtil.getWeek(new GregorianCalendar(2024, 2, 9).getTime()));
        // Index 0, 1 and 2 pick the year, month and day, and padding makes no difference.
        assertEquals(2024, CommonUtil.getYearMonthDay("2024.03.05", 0));
        assertEquals(3, CommonUtil.getYearMonthDay("2024.03.05", 1));
        assertEquals(5, CommonUtil.getYearMonthDay("2024.3.5", 2));
        // Reads the number that comes before the unit character.
        assertEquals(2030, CommonUtil.returnNumber("2030年"));
        assertEquals(3, CommonUtil.returnNumber("3月"));
    }
}
