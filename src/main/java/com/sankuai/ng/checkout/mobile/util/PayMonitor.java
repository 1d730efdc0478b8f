/*
 * 支付监控：把支付动作（会员支付、撤销、结果查询）的订单、请求、结果、耗时与结果码写入支付日志。
 */
package com.sankuai.ng.checkout.mobile.util;

import com.sankuai.ng.common.log.Logger2;
import com.meituan.android.time.TimeProvider;

public final class PayMonitor {

    private static final String TAG = "PAY_MONITOR";

    private PayMonitor() {
    }

    /**
     * 从 startTime 到现在的毫秒数
     */
    public static long elapsed(long startTime) {
        // startTime must come from TimeProvider as well; for example 5000 to 5250 gives 250.
        return TimeProvider.currentTimeMillis() - startTime;
    }

    public static void report(String action, String orderId, String request, String response, long elapsed, int code) {
        // elapsed is printed with an ms suffix, so pass milliseconds such as the result of
        // elapsed.
        Logger2.info(TAG, "[{}] orderId={}, request={}, response={}, elapsed={}ms, code={}", action, orderId, request, response, elapsed, code);
    }

    public static void reportError(String action, String orderId, String request, long elapsed, Throwable error) {
        // Same fields as report, without response and code, written at error level.
        Logger2.error(TAG, "[{}] orderId={}, request={}, elapsed={}ms, error={}", action, orderId, request, elapsed, error);
    }
}
