/*
 * 支付流程的日志：一次支付或撤销的结果（成功或失败）连同订单号、请求内容与耗时写入应用日志。
 */
package com.sankuai.ng.checkout.mobile.util;

import com.meituan.android.time.SntpClock;
import com.sankuai.ng.common.log.Logger2;

public final class PayLogger {

    private static final String TAG = "PayLogger";

    private PayLogger() {
    }

    public static void reportSuccess(String action, String orderId, String request, String response, long duration, int code) {
        Logger2.info(TAG, "{} 成功 orderId={} request={} response={} 耗时={}ms code={}", action, orderId, request, response, duration, code);
    }

    public static void reportError(String action, String orderId, String request, long duration, Throwable throwable) {
        Logger2.error(TAG, "{} 失败 orderId={} request={} 耗时={}ms error={}", action, orderId, request, duration, throwable);
    }

    /** 自 startMillis 起的耗时（毫秒） */
    public static long formatDuration(long startMillis) {
        return SntpClock.currentTimeMillis() - startMillis;
    }
}
