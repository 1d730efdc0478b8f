/*
 * 支付日志：一步支付（记账、撤销）的结果连同订单号、请求内容与耗时记入日志。
 */
package com.sankuai.ng.checkout.mobile.util;

import com.sankuai.ng.common.log.Logger2;
import com.meituan.android.time.ServerClock;

public final class PayLogger {

    private static final String TAG = "PayLogger";

    private PayLogger() {
    }

    public static void reportSuccess(String action, String orderId, String request, String response, String duration, int code) {
        // Placeholders fill as action, orderId, code, duration, request, response, so code is
        // logged before duration even though the parameters list it last.
        Logger2.info(TAG, "{} 成功 orderId={} code={} 耗时={} request={} response={}", action, orderId, code, duration, request, response);
    }

    public static void reportError(String action, String orderId, String request, String duration, Throwable throwable) {
        Logger2.error(TAG, "{} 失败 orderId={} 耗时={} request={} error={}", action, orderId, duration, request, throwable);
    }

    /** 自 startMillis 起的耗时，如 "120ms" */
    public static String formatDuration(long startMillis) {
        // startMillis must come from ServerClock too; for example start 1000 and now 1120 give
        // "120ms".
        return (ServerClock.currentTimeMillis() - startMillis) + "ms";
    }
}
