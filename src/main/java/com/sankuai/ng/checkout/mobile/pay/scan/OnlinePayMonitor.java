/*
 * 在线支付结果监控：支付、重新支付、撤销、撤销查询与异常标记的结果写入支付日志。
 */
package com.sankuai.ng.checkout.mobile.pay.scan;

import com.sankuai.ng.common.log.Logger2;

final class OnlinePayMonitor {

    /**
     * One tag covers all six reports, so their lines can be filtered together; each line is told
     * apart by its bracketed label.
     */
    private static final String TAG = "ONLINE_PAY_MONITOR";

    /**
     * Private constructor: the static methods are the only entry points, and package-private
     * visibility limits callers to this package.
     */
    private OnlinePayMonitor() {
    }

    static void reportPayResult(String orderId, int payType, int status, int errorCode, String tradeNo, long payed, Throwable error) {
        // Labels and arguments pair up by position, seven of each, so a new field needs a label
        // and an argument in the same place. Failures are logged at info level like successes.
        Logger2.info(TAG, "[支付结果] orderId={}, payType={}, status={}, errorCode={}, tradeNo={}, payed={}, error={}",
                orderId, payType, status, errorCode, tradeNo, payed, error);
    }

    static void reportRepay(String orderId, int payType, int status, int errorCode, String tradeNo, long payed) {
        // Same fields as reportPayResult, without the error.
        Logger2.info(TAG, "[重新支付] orderId={}, payType={}, status={}, errorCode={}, tradeNo={}, payed={}",
                orderId, payType, status, errorCode, tradeNo, payed);
    }

    static void reportCancelResult(String orderId, int status, String tradeNo, long payed, Throwable error) {
        // Unlike the other reports, this one has no payType.
        Logger2.info(TAG, "[撤销结果] orderId={}, status={}, tradeNo={}, payed={}, error={}", orderId, status, tradeNo, payed, error);
    }

    static void reportCancelQueryResult(String orderId, int payType, String tradeNo, long payed, Throwable error) {
        Logger2.info(TAG, "[撤销查询] orderId={}, payType={}, tradeNo={}, payed={}, error={}", orderId, payType, tradeNo, payed, error);
    }

    static void reportQueryMarked(String orderId, int payType, String tradeNo, long payed, Throwable error) {
        // The query-mark and refund-mark reports share one layout; only the bracketed label
        // separates them in the log.
        Logger2.info(TAG, "[查询异常标记] orderId={}, payType={}, tradeNo={}, payed={}, error={}", orderId, payType, tradeNo, payed, error);
    }

    static void reportRefundMarked(String orderId, int payType, String tradeNo, long payed, Throwable error) {
        Logger2.info(TAG, "[退款异常标记] orderId={}, payType={}, tradeNo={}, payed={}, error={}", orderId, payType, tradeNo, payed, error);
    }
}
