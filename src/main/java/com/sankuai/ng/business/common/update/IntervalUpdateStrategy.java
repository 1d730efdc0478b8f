/*
 * Decides whether a background update result should be surfaced by comparing the time since the
 * last recorded check with the reminder option the user chose. Both values are read from
 * CheckUpdateManager, so its createInstance must have run first.
 */
package com.sankuai.ng.business.common.update;

import com.sankuai.ng.common.log.Logger2;

import java.util.concurrent.TimeUnit;

/**
 * 是否需要检查更新间隔的封装类
 */
public class IntervalUpdateStrategy implements UpdateCheckStrategy {

    private static final String LOG_TAG = "AppCheckUpdateNotifyCallback";
    private static final long MIN_INTERVAL = TimeUnit.MINUTES.toMillis(1);

    /**
     * Each threshold is the option's hours minus one minute, so a check arriving slightly early
     * still passes. For example, if getHour() returns 6, the threshold is 21,600,000 − 60,000 =
     * 21,540,000 ms, and a last check 5 h 59 min 30 s ago (21,570,000 ms) passes. Any other option
     * always returns true.
     */
    @Override
    public boolean shouldCheck() {
        long lastCheckTime = CheckUpdateManager.getInstance().getLastCheckUpdateTime();
        long intervalTime = System.currentTimeMillis() - lastCheckTime;
        CheckUpdateOption checkUpdateOption = CheckUpdateManager.getInstance().getCheckUpdateOption();
        if (checkUpdateOption == CheckUpdateOption.ONE_HOUER_LATER) {
            long time = TimeUnit.HOURS.toMillis(CheckUpdateOption.ONE_HOUER_LATER.getHour()) - MIN_INTERVAL;
            Logger2.info(LOG_TAG, "check update stop : 更新间隔为1小时 intervalTime： " + intervalTime + " time: " + time);
            return intervalTime > time;
        } else if (checkUpdateOption == CheckUpdateOption.SIX_HOUER_LATER) {
            long time = TimeUnit.HOURS.toMillis(CheckUpdateOption.SIX_HOUER_LATER.getHour()) - MIN_INTERVAL;
            Logger2.info(LOG_TAG, "check update stop : 更新间隔为6小时 intervalTime： " + intervalTime + " time: " + time);
            return intervalTime > time;
        } else if (checkUpdateOption == CheckUpdateOption.TOMORROW_LATER) {
            long time = TimeUnit.HOURS.toMillis(CheckUpdateOption.TOMORROW_LATER.getHour()) - MIN_INTERVAL;
            Logger2.info(LOG_TAG, "check update stop : 更新间隔为24小时 intervalTime： " + intervalTime + " time: " + time);
            return intervalTime > time;
        } else {
            return true;
        }
    }
}
