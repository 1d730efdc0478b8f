/*
 * 旧版会员资料（MemberFormatUtils）：星座按每月分界日取上一个或下一个，十二月下旬回到摩羯座；生日文案带历法和提醒天数。
 */
package com.sankuai.erp.waiter.ng.member.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * Pins the constellation lookup on both sides of its cutoff days and fixes the exact birthday
 * caption format. The birthdays are local-time timestamps built by a helper.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberFormatUtilsTest {

    private static long day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() wipes the current time and the milliseconds, so only the set fields count.
        // Calendar months start at zero, hence month - 1. Noon keeps the instant away from either
        // midnight of the intended day.
        calendar.clear();
        calendar.set(year, month - 1, dayOfMonth, 12, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void constellationSwitchesOnTheCutoffDay() {
        // Jan 19 and Jan 20 sit on either side of a cutoff. Dec 21 and Dec 22 show the wrap back
        // to the sign that also covers Jan 19.
        assertEquals("摩羯座", MemberFormatUtils.getConstellation(day(1990, 1, 19)));
        assertEquals("水瓶座", MemberFormatUtils.getConstellation(day(1990, 1, 20)));
        assertEquals("射手座", MemberFormatUtils.getConstellation(day(1990, 12, 21)));
        assertEquals("摩羯座", MemberFormatUtils.getConstellation(day(1990, 12, 22)));
        // A null timestamp gives an empty string, not an exception.
        assertEquals("", MemberFormatUtils.getConstellation(null));
    }

    @Test
    public void birthdayTextNamesCalendarAndRemindDays() {
        // false picks the lunar label and true the solar one. The date prints as yyyy/MM/dd and
        // the remind-day count goes inside the brackets.
        assertEquals("农历生日 1990/03/08（提前3天提醒）",
                MemberFormatUtils.getBirthdayText(day(1990, 3, 8), false, (byte) 3));
        // A null date leaves the date part empty but keeps the space and the remind text.
        assertEquals("公历生日 （提前0天提醒）", MemberFormatUtils.getBirthdayText(null, true, (byte) 0));
    }
}
