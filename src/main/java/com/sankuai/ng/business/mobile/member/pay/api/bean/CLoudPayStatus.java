/*
 * Integer codes for a cloud payment's lifecycle: waiting, paying, then success or failure, plus
 * cancellation states and an exception code. A static lookup turns any code into the Chinese text
 * shown to users.
 */
package com.sankuai.ng.business.mobile.member.pay.api.bean;

/**
 * 支付状态
 */

public final class CLoudPayStatus {

    /**
     * The class holds only constants and a static method, so it is never instantiated.
     */
    private CLoudPayStatus() {
    }

    /**
     * 待支付状态
     */
    public static final int PAY_STATUS_WAITING = 0;
    /**
     * 正在支付中
     */
    public static final int PAY_STATUS_PAYING = 1;
    /**
     * 支付成功
     */
    public static final int PAY_STATUS_SUCCESS = 2;
    /**
     * 支付失败
     */
    public static final int PAY_STATUS_FAILED = 3;

    /**
     * 正在撤销
     */
    public static final int PAY_STATUS_CANCELLING = 4;

    /**
     * 撤销成功
     */
    public static final int PAY_STATUS_CANCELED = 5;

    /**
     * 撤销失败
     */
    public static final int PAY_STATUS_CANCEL_FAILED = 6;

    /**
     * 异常
     */
    public static final int PAY_STATUS_EXCEPTION = 10;

    /**
     * Codes 7 to 9, and any other unlisted value, fall through to the default "未知错误". For example,
     * 2 yields "支付成功" and 10 yields "异常支付".
     */
    public static String getPayRespMsg(int payStatus) {
        String body;
        switch (payStatus) {
            case PAY_STATUS_SUCCESS:
                body = "支付成功";
                break;
            case PAY_STATUS_PAYING:
                body = "支付中";
                break;
            case PAY_STATUS_WAITING:
                body = "待支付";
                break;
            case PAY_STATUS_FAILED:
                body = "支付失败";
                break;
            case PAY_STATUS_CANCELLING:
                body = "撤销中";
                break;
            case PAY_STATUS_CANCELED:
                body = "已撤销";
                break;
            case PAY_STATUS_CANCEL_FAILED:
                body = "撤销失败";
                break;
            case PAY_STATUS_EXCEPTION:
                body = "异常支付";
                break;
            default:
                body = "未知错误";

        }
        return body;
    }
}
