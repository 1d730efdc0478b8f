/*
 * Codes for deposit events, following the deposit action codes but adding steps such as pre-refund
 * (280), its revocation (290), creation failure, binding and unbinding.
 */
package com.sankuai.ng.business.deposit.common.constants;

public enum DepositPushAction {
    UN_KNOWN(0, "未知"),

    PAY(100, "订金收款"),

    USE(200, "订金消费"),

    PRE_REFUND(280, "预退款"),

    REVOKE_PRE_REFUND(290, "撤销预退款"),

    REFUND(300, "退款"),

    REVOKE_USE(400, "订金消费退款"),

    CARRYOVER(500, "订金结转"),

    CREATE_FAIL(600, "订金创建失败"),

    BIND(700, "订金绑定"),

    UNBIND(800, "订金解绑");

    /**
     * These fields are package-private, so classes in this package can read them directly as well
     * as through the getters.
     */
    int code;

    String name;

    DepositPushAction(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * An unknown code returns null rather than UN_KNOWN; only an explicit 0 matches UN_KNOWN.
     */
    public static DepositPushAction fromValue(int value) {
        for (DepositPushAction action : values()) {
            if (value == action.code) {
                return action;
            }
        }
        return null;
    }
}
