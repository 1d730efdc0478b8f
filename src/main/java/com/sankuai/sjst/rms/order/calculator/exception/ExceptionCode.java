/*
 * Enumerates calculator error codes for goods and payment failures, each pairing a numeric code
 * with a display message that getCode and getMsg return.
 */
package com.sankuai.sjst.rms.order.calculator.exception;

public enum ExceptionCode {

    WRONG_GOODS_ARGUMENT(6001, "菜品信息有误"),

    WRONG_GOODS_ARGUMENT_WEIGHT(6002,"称重菜未设置重量"),

    /**
     * Shares code 6002 with WRONG_GOODS_ARGUMENT_WEIGHT, so compare the constant itself rather
     * than the code to tell the two apart.
     */
    WRONG_GOODS_ARGUMENT_COUNT(6002,"菜品未设置数量"),

    PAY_DETAIL_ERROR(7001, "支付详情数据异常"),

    PAY_RULE_ERROR(7002, "支付规则异常"),

    PAY_CALC_VOUCHER_AVAILABLE_NUM(7003, "计算可用张数异常"),
    ;

    private int code;

    private String errMsg;

    /**
     * Set to true by the only constructor for every constant.
     */
    private boolean show;

    ExceptionCode(int code, String errMsg) {
        this.code = code;
        this.errMsg = errMsg;
        this.show = true;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return errMsg;
    }
}
