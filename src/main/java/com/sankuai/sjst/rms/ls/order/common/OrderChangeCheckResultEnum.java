/*
 * Defines the possible outcomes of an order change check (giving change at checkout), each with a
 * numeric code and a description, and turns a stored code back into its constant.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum OrderChangeCheckResultEnum {
    NO_NEED_CHANGE(0, "无需找零"),
    BLOCK(1, "阻断"),
    CASH_CHANGE(2, "现金找零结账"),
    OTHER_PAY_CHANGE(3, "其他支付方式找零结账"),
    GROUP_CHECKOUT(4, "团购结账"),
    /**
     * 以下为新版找零校验（OrderChangeUtil）的结果；编码接着上面编排
     */
    BLOCK_R0_OVER_PAY(5, "应收为0时有券类支付，阻断"),
    BLOCK_DEDUCTION_AMOUNT0_PAY(6, "券类支付抵扣为0或未全额抵扣，阻断"),
    FOREIGN_CURRENCY_CHANGE(7, "外币找零结账"),
    FOREIGN_CURRENCY_BLOCK(8, "外币不足找零，阻断"),
    CHECKOUT_NO_CHANGE(9, "自定义结账，不找零结账"),
    BLOCK_NO_CHANGE(10, "自定义结账不足找零，阻断"),

    ;

    private int code;
    private String desc;

    OrderChangeCheckResultEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans the constants in declaration order and returns the first one whose code matches; codes
     * 0 to 10 each map to exactly one constant, and any other value, such as 11, yields null.
     */
    public static OrderChangeCheckResultEnum getByCode(int code) {
        for (OrderChangeCheckResultEnum occre : values()) {
            if (occre.code == code) {
                return occre;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
