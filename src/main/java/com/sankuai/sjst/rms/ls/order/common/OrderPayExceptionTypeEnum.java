/*
 * Exception kinds on a pay record, keyed by int. Neither code is 0, so a zero value matches no
 * constant here.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * 支付记录的异常类型（OrderPay.payExceptionType）：支付异常、退款异常（0 为无异常）
 * 编码 1、2 是选定的：树中没有这张编码表。
 */
public enum OrderPayExceptionTypeEnum {
    PAY_EXCEPTION(1, "支付异常"),
    REFUND_EXCEPTION(2, "退款异常");

    private final int code;
    private final String desc;

    OrderPayExceptionTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }
}
