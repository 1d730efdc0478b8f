/*
 * Holds two helpers for the order-taking waiting list: one starts a repeating java.util.Timer for
 * a caller's task, and the other turns how long something has waited into display text. The
 * waiting time is measured from ServerClock, not the device clock. The text has four tiers: empty
 * under one minute, whole minutes under an hour, "1小时" plus minutes under two hours, and "> 2小时"
 * beyond that. Some numbers are coloured with NcWarningDarkRed as a warning.
 */
package com.sankuai.ng.waiter.ordertaking.utils;

import android.support.annotation.NonNull;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.time.ServerClock;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpannableBuilder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 1.这里提供水单等待时间的定时任务设置
 * 2.格式化水单等待时间
 */
public final class WaitingTimeUtils {

    /**
     * Millisecond thresholds that divide the text tiers. The integer arithmetic fits easily in a
     * long.
     */
    private static final long ONE_MINUTE_MS = 60 * 1000;
    private static final long ONE_HOUR_MS = 60 * 60 * 1000;
    private static final long TWO_HOURS_MS = 2 * 60 * 60 * 1000;

    /**
     * Both the first run and every later run happen 15 seconds apart.
     */
    private static final long DEFAULT_DELAY_MS = 15 * 1000;
    private static final long DEFAULT_PERIOD_MS = 15 * 1000;

    /**
     * 开始定时任务
     *
     * @param timerTask 定时任务
     * @return 返回定时器对象
     */
    public static Timer scheduleDefault(@NonNull final TimerTask timerTask) {
        // schedule takes the period first and the delay second, which is the reverse of
        // Timer.schedule; both are 15 s here, so the order cannot be mixed up.
        return schedule(DEFAULT_PERIOD_MS, DEFAULT_DELAY_MS, timerTask);
    }

    /**
     * 开始定时任务
     *
     * @param period    执行任务的间隔（单位ms）
     * @param delay     要延迟的时间（单位ms）
     * @param timerTask 要执行的task
     * @return 返回定时器对象
     */
    private static Timer schedule(long period, long delay, @NonNull final TimerTask timerTask) {
        // Each call creates a new Timer with its own thread, and the caller owns the returned
        // Timer and must cancel it.
        final Timer timer = new Timer();
        timer.schedule(timerTask, delay, period);
        return timer;
    }

    /**
     * Returns an empty builder when there is nothing to show, so callers can set the result
     * without a null check.
     */
    public static SpannableBuilder buildWaitingTimeText(long startTime) {
        SpannableBuilder spannableBuilder = SpannableBuilder.create();
        long waitingTime = ServerClock.currentTimeMillis() - startTime;
        // A startTime of 0 counts as unset. A start in the future gives a negative waiting time
        // and also yields empty text.
        if (startTime == 0 || waitingTime < ONE_MINUTE_MS) {
            return spannableBuilder;
        }
        if (waitingTime < ONE_HOUR_MS) {
            spannableBuilder.append(ResourceUtils.getString(R.string.nw_odc_waiting_time));
            // Minutes are truncated; for example, 7 min 30 s becomes 7. The number turns red from
            // 5 minutes on.
            long times = waitingTime / ONE_MINUTE_MS;
            if (times > 4) {
                spannableBuilder.appendWithSpan(String.valueOf(times), new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcWarningDarkRed)));
            } else {
                spannableBuilder.append(String.valueOf(times));
            }
            spannableBuilder.append("分钟");
        } else if (waitingTime < TWO_HOURS_MS) {
            spannableBuilder.append(ResourceUtils.getString(R.string.nw_odc_waiting_time));
            // Takes the minutes beyond the first hour; for example, 95 min gives 35, shown as red
            // "1" 小时 and red "35" 分钟. From 60 to just under 61 minutes, the minutes are 0, so only
            // "1小时" appears.
            long minutes = (waitingTime - ONE_HOUR_MS) / ONE_MINUTE_MS;
            spannableBuilder.appendWithSpan("1", new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcWarningDarkRed))).append("小时");
            if (minutes > 0) {
                spannableBuilder.appendWithSpan(String.valueOf(minutes), new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcWarningDarkRed))).append("分钟");
            }
        } else {
            spannableBuilder.append(ResourceUtils.getString(R.string.nw_odc_waiting_time));
            // Two hours or more shows a fixed "> 2小时" with no minutes.
            spannableBuilder.append("> ").appendWithSpan("2", new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcWarningDarkRed))).append("小时");
        }

        return spannableBuilder;
    }
}
