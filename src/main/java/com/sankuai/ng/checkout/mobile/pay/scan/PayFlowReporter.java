/*
 * 在线支付请求过程上报：向云端取支付流水、请求支付的成功与错误（描述、耗时、错误）写入支付日志。
 */
package com.sankuai.ng.checkout.mobile.pay.scan;

import com.meituan.android.time.ServerClock;
import com.sankuai.ng.common.log.Logger2;

final class PayFlowReporter {

    /**
     * A separate tag from the monitor and tracker logs, covering the trade-number request and the
     * pay request.
     */
    private static final String TAG = "PAY_FLOW";

    private PayFlowReporter() {
    }

    static void reportTradeNoSuccess(String orderId, String desc, long startTime) {
        // Elapsed time uses ServerClock, so startTime must also come from ServerClock. Example:
        // startTime 5000 and now 5120 logs cost=120ms.
        Logger2.info(TAG, "orderId={}, {}, cost={}ms", orderId, desc, ServerClock.currentTimeMillis() - startTime);
    }

    static void reportTradeNoFailure(String orderId, String desc, Throwable error, long startTime) {
        // Error variants add the throwable after the cost; all four methods log at info level.
        Logger2.info(TAG, "orderId={}, {}, cost={}ms, error={}", orderId, desc, ServerClock.currentTimeMillis() - startTime, error);
    }

    static void reportPaySuccess(String orderId, String desc, long startTime) {
        Logger2.info(TAG, "orderId={}, {}, cost={}ms", orderId, desc, ServerClock.currentTimeMillis() - startTime);
    }

    static void reportPayError(String orderId, String desc, Throwable error, long startTime) {
        Logger2.info(TAG, "orderId={}, {}, cost={}ms, error={}", orderId, desc, ServerClock.currentTimeMillis() - startTime, error);
    }
}
