/*
 * 在线支付过程跟踪：支付结果查询、保存与异常标记的每一步（描述、耗时、错误）写入支付日志。
 */
package com.sankuai.ng.checkout.mobile.pay.scan;

import com.meituan.android.time.ServerClock;
import com.sankuai.ng.common.log.Logger2;

final class OnlinePayTracker {

    /**
     * One tag covers the query, save and mark steps; the desc argument is what tells the steps
     * apart.
     */
    private static final String TAG = "ONLINE_PAY_TRACKER";

    private OnlinePayTracker() {
    }

    static void reportQuerySuccess(String orderId, String desc, long startTime) {
        // cost is ServerClock time now minus startTime, so startTime must also come from
        // ServerClock. Example: startTime 1000 and now 1350 logs cost=350ms.
        Logger2.info(TAG, "orderId={}, {}, cost={}ms", orderId, desc, ServerClock.currentTimeMillis() - startTime);
    }

    static void reportQueryFailure(String orderId, String desc, Throwable error, long startTime) {
        // Failure variants append the error after the cost and still log at info level.
        Logger2.info(TAG, "orderId={}, {}, cost={}ms, error={}", orderId, desc, ServerClock.currentTimeMillis() - startTime, error);
    }

    static void reportSaveFailure(String orderId, String desc, Throwable error, long startTime) {
        // Save, mark-success and mark-failure reuse the same two formats as the query methods.
        Logger2.info(TAG, "orderId={}, {}, cost={}ms, error={}", orderId, desc, ServerClock.currentTimeMillis() - startTime, error);
    }

    static void reportMarkSuccess(String orderId, String desc, long startTime) {
        Logger2.info(TAG, "orderId={}, {}, cost={}ms", orderId, desc, ServerClock.currentTimeMillis() - startTime);
    }

    static void reportMarkFailure(String orderId, String desc, Throwable error, long startTime) {
        Logger2.info(TAG, "orderId={}, {}, cost={}ms, error={}", orderId, desc, ServerClock.currentTimeMillis() - startTime, error);
    }
}
