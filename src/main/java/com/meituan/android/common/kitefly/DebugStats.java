/*
 * Keeps debug counters for measuring report loss. countHappen counts each report call, countReport
 * counts the tagged entries in a sent payload, and computeLossRatio turns the two stored totals
 * into 1 minus report/happen. All three do nothing unless debugEnabled is set. They share one
 * lock, which also guards the lazy creation of a SharedPreferences file named after the current
 * process. Totals are kept both in AtomicIntegers seeded from that file and in the file itself, so
 * they survive restarts, and any failure is swallowed.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.kitefly.utils.AppUtils;
import com.meituan.android.common.kitefly.utils.Logger;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用于统计丢包率的信息
 */
public class DebugStats {

    /**
     * An empty array used only as the monitor that serializes the three counting methods and their
     * lazy setup.
     */
    private final static byte[] lock = new byte[0];
    /**
     * Stays -1 until computeLossRatio first succeeds; after that it is a value clamped to 0 or
     * above.
     */
    static double lossRatio = -1;
    /**
     * Gates all counting; PickupManager.handleDirectConfig sets it from the calculate_loss flag.
     */
    static boolean debugEnabled;
    private static SharedPreferences debugPrefs;
    /**
     * Seeded from the stored "report" value only on first use; after that the in-memory total is
     * written over the stored one.
     */
    private static AtomicInteger reportCount;
    private static AtomicInteger happenCount;

    DebugStats() {
    }

    /**
     * Counts regex hits, then subtracts one for each "type":"KiteflyRatio" hit, so those entries
     * are excluded; e.g. 3 "tags" hits and 1 KiteflyRatio hit give 2. The result can be zero or
     * negative.
     */
    private static int countMatches(String content, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        //减去KiteflyRatio类型命中的频次
        matcher = Pattern.compile("\"type\":\"KiteflyRatio\"").matcher(content);
        while (matcher.find()) {
            count--;
        }
        return count;
    }

    /**
     * 统计上报成功的个数
     */
    static void countReport(Context context, String content) {
        try {
            if (debugEnabled) {
                synchronized (lock) {
                    // The preferences file is opened once, under the lock, by whichever counting
                    // method runs first.
                    if (debugPrefs == null) {
                        debugPrefs = context.getSharedPreferences("KITEFLY_DEBUG_" + AppUtils.getProcessName(context), Context.MODE_PRIVATE);
                    }
                    int reportValue = 0;
                    if (debugPrefs != null) {
                        reportValue = debugPrefs.getInt("report", 0);
                    }
                    if (reportCount == null) {
                        reportCount = new AtomicInteger(reportValue);
                    }
                    // Each "tags" occurrence is taken as one reported entry; a zero or negative
                    // count leaves the total unchanged.
                    int count = countMatches(content, "tags");
                    while (count > 0) {
                        reportCount.incrementAndGet();
                        count--;
                    }
                    if (debugPrefs != null) {
                        // commit() writes synchronously, so the stored total matches the counter
                        // before the lock is released.
                        debugPrefs.edit().putInt("report", reportCount.get()).commit();
                    }
                    Logger.debug("FLY_DEBUG", "report count:" + reportCount.get());
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 统计调用上报的个数
     */
    static void countHappen(Context context) {
        try {
            if (debugEnabled) {
                synchronized (lock) {
                    if (debugPrefs == null) {
                        debugPrefs = context.getSharedPreferences("KITEFLY_DEBUG_" + AppUtils.getProcessName(context), Context.MODE_PRIVATE);
                    }
                    int happenValue = 0;
                    if (debugPrefs != null) {
                        happenValue = debugPrefs.getInt("happen", 0);
                    }
                    if (happenCount == null) {
                        happenCount = new AtomicInteger(happenValue);
                    }
                    // Each call adds exactly one, regardless of payload size.
                    happenCount.incrementAndGet();
                    if (debugPrefs != null) {
                        debugPrefs.edit().putInt("happen", happenCount.get()).commit();
                    }
                    Logger.debug("FLY_DEBUG", "happen count:" + happenCount.get());
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 计算丢包率：1-(reportValue/happenValue)
     */
    static void computeLossRatio(Context context) {
        try {
            if (debugEnabled) {
                synchronized (lock) {
                    double happenValue = 0.0, reportValue = 0.0;
                    if (debugPrefs == null) {
                        debugPrefs = context.getSharedPreferences("KITEFLY_DEBUG_" + AppUtils.getProcessName(context), Context.MODE_PRIVATE);
                    }
                    if (debugPrefs != null) {
                        // Reads the persisted totals rather than the in-memory counters, which the
                        // other methods have just committed.
                        happenValue = debugPrefs.getInt("happen", 0);
                        reportValue = debugPrefs.getInt("report", 0);
                    }
                    BigDecimal bigHappenValue = new BigDecimal(happenValue);
                    BigDecimal bigReportValue = new BigDecimal(reportValue);
                    double lossRatio;
                    Logger.debug("FLY_DEBUG", "loss ratio happenValue:" + happenValue);
                    Logger.debug("FLY_DEBUG", "loss ratio reportValue:" + reportValue);
                    Logger.debug("FLY_DEBUG", "loss ratio unti:" + bigReportValue.divide(bigHappenValue, 5, BigDecimal.ROUND_HALF_UP).doubleValue());
                    // The quotient is rounded half-up to five places; e.g. report 95 and happen
                    // 100 give 0.95000 and a ratio of 0.05. With happen 0 the divide throws
                    // ArithmeticException, the catch swallows it, and the field keeps its previous
                    // value.
                    lossRatio = 1 - bigReportValue.divide(bigHappenValue, 5, BigDecimal.ROUND_HALF_UP).doubleValue();
                    Logger.debug("FLY_DEBUG", "loss ratio:" + (lossRatio < 0.0d ? 0.0d : lossRatio));
                    // More reports than calls gives a negative value, e.g. 110 over 100 gives
                    // -0.1, which is clamped to 0.
                    if (lossRatio < 0) {
                        lossRatio = 0;
                    }
                    // The local variable shadows the static field, so the class name is needed to
                    // store the result.
                    DebugStats.lossRatio = lossRatio;
                }
            }
        } catch (Throwable e) {
        }
    }
}
