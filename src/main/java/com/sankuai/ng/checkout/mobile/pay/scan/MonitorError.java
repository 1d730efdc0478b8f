/*
 * 在线支付监控上报用的错误：没有异常而支付/退款失败时，带着失败原因交给监控（监控只读原因）。
 */
package com.sankuai.ng.checkout.mobile.pay.scan;

public class MonitorError extends Exception {

    public MonitorError(String message) {
        this(message, -1);
    }

    public MonitorError(String message, int errorCode) {
        // Only the message goes to Exception, so getMessage returns it and there is no cause.
        super(message);
    }
}
