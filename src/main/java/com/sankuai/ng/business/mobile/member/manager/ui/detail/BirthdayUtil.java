/*
 * Formats a member's birthday timestamp into a display label and derives a constellation name from
 * its month and day. Both read their text from app resources through the global context. A null
 * birthday gives an empty date or an empty constellation rather than an error.
 */
package com.sankuai.ng.business.mobile.member.manager.ui.detail;

import android.content.res.Resources;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.DateUtils;

public final class BirthdayUtil {

    private BirthdayUtil() {
    }

    /**
     * The label fills the member birthday format resource with three arguments in order: the
     * calendar-type text chosen by isSolar, the formatted date, and mode. A null birthday still
     * yields the label, with an empty date part.
     */
    public static String formatBirthday(Long birthday, boolean isSolar, int mode) {
        String dateStr;
        if (birthday == null) {
            dateStr = "";
        } else {
            dateStr = DateUtils.formatDate(birthday.longValue());
        }
        Resources resources = AppContext.getContext().getResources();
        return resources.getString(R.string.mobile_member_birthday, resources.getString(isSolar ? R.string.mobile_member_birthday_solar_calendar : R.string.mobile_member_birthday_non_solar_calendar), dateStr, mode);
    }

    public static String getConstellation(Long birthday) {
        String constellation;
        if (birthday == null) {
            constellation = "";
        } else {
            final String[] constellations = AppContext.getContext().getResources().getStringArray(R.array.mobile_member_constellation);
            final int dateThresholdIndex = DateUtils.getMonth(birthday) + 1;
            final int dateThreshold = DateUtils.getDayOfMonth(birthday);
            // 每个月份中星座切换的日期
            final int[] dateThresholdConfig = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
            // Each month has one switch day. A day before it keeps constellations[getMonth], and a
            // day on or after it moves to the next entry. For example, if getMonth gives 2, the
            // switch day is 21, so day 10 picks constellations[2] and day 21 picks
            // constellations[3].
            constellation = dateThreshold < dateThresholdConfig[dateThresholdIndex - 1] ? constellations[dateThresholdIndex - 1] : constellations[dateThresholdIndex];
        }
        return constellation;
    }
}
