/*
 * 账号链路监控：start 记下动作开始时间，success/record/fail 等以距开始的耗时和附加参数写一条日志。
 * start 的 restart 为 false 时不覆盖已在计时的同名动作。记录了设备 id 后每条日志带上它；每条也记入 MonitorLogCache
 */
package com.sankuai.ng.account.waiter.monitor;

import android.os.SystemClock;

import com.sankuai.ng.common.log.Logger2;

import java.util.EnumMap;
import java.util.Map;

/**
 * Start times live in a static EnumMap in elapsedRealtime milliseconds. record reads an action's
 * entry but keeps it, while success and fail remove it. A second success, or an action never
 * started, therefore logs cost -1, and report always passes -1. Example: start at 1000 ms and
 * success at 1250 ms logs cost=250ms. Each log drains that action's parameters, so a parameter
 * appears in only the next entry. The report*, error and onLaunchFinished methods just forward to
 * start, success or fail.
 */
public final class AccountMonitor {

    private static final String TAG = "AccountMonitor";
    private static final Map<AccountAction, Long> sStartTimes = new EnumMap<>(AccountAction.class);
    private static String sDeviceId;

    private AccountMonitor() {
    }

    public static synchronized void start(AccountAction action, boolean restart) {
        if (restart || !sStartTimes.containsKey(action)) {
            sStartTimes.put(action, SystemClock.elapsedRealtime());
        }
        Logger2.info(TAG, action.name(), " start");
    }

    public static void reportStart(AccountAction action, boolean restart) {
        start(action, restart);
    }

    /**
     * 记一个中间节点，动作继续计时
     */
    public static synchronized void record(AccountAction action) {
        log(action, "record", cost(action, false), null);
    }

    /**
     * 单次事件，不计时
     */
    public static void report(AccountAction action) {
        log(action, "report", -1, null);
    }

    public static synchronized void success(AccountAction action) {
        log(action, "success", cost(action, true), null);
    }

    public static void reportSuccess(AccountAction action) {
        success(action);
    }

    public static synchronized void fail(AccountAction action, Throwable error) {
        log(action, "fail", cost(action, true), error);
    }

    public static void error(AccountAction action, Throwable error) {
        fail(action, error);
    }

    public static void reportFail(AccountAction action, Throwable error) {
        fail(action, error);
    }

    public static void reportFailure(AccountAction action, Throwable error) {
        fail(action, error);
    }

    public static synchronized void recordDeviceId(String deviceId) {
        sDeviceId = deviceId;
    }

    /**
     * 启动到首页结束：APP_START_UP 的总耗时
     */
    public static void onLaunchFinished() {
        success(AccountAction.APP_START_UP);
    }

    private static long cost(AccountAction action, boolean end) {
        Long start = end ? sStartTimes.remove(action) : sStartTimes.get(action);
        return start == null ? -1 : SystemClock.elapsedRealtime() - start;
    }

    static synchronized String getDeviceId() {
        return sDeviceId;
    }

    private static void log(AccountAction action, String result, long cost, Throwable error) {
        Map<String, Object> params = action.takeParams();
        MonitorLogCache.add(MonitorLogCache.loginLogs, action.name(), result, params, cost, error);
        String msg = action.name() + " " + result + " cost=" + cost + "ms params=" + params
                + (sDeviceId != null ? " deviceId=" + sDeviceId : "");
        if (error != null) {
            Logger2.error(TAG, msg, error);
        } else {
            Logger2.info(TAG, msg);
        }
    }
}
