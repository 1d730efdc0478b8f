/*
 * 在线支付监控：取支付流水与支付结果（状态、流水号、支付方式、错误）写入支付日志。
 */
package com.sankuai.ng.checkout.mobile.pay.scan;

import com.sankuai.ng.common.log.Logger2;

final class PayMonitorHelper {

    /**
     * Own tag; each line carries a bracketed label naming the step.
     */
    private static final String TAG = "PAY_MONITOR";

    private PayMonitorHelper() {
    }

    static void monitorTradeNo(String orderId, int payType, String tradeNo, long payMethodId, Throwable error) {
        // The error is logged whether or not it is null, with payMethodId beside the trade number.
        Logger2.info(TAG, "[支付流水] orderId={}, payType={}, tradeNo={}, payMethodId={}, error={}", orderId, payType, tradeNo, payMethodId, error);
    }

    static void monitorPayResult(String orderId, int payType, int status, String tradeNo, long payMethodId, Throwable error) {
        // Adds status to the trade-number fields; six labels line up with six arguments by
        // position.
        Logger2.info(TAG, "[支付结果] orderId={}, payType={}, status={}, tradeNo={}, payMethodId={}, error={}",
                orderId, payType, status, tradeNo, payMethodId, error);
    }
}
