/*
 * Deposit statuses keyed by numeric codes, with ALL at code 0 alongside the concrete states.
 */
package com.sankuai.ng.business.deposit.common.constants;

public enum DepositStatus {

    /**
     * 订金状态
     */
    ALL(0, "全部"),

    CREATED(50, "已创建"),

    CHARGE_FAILED(75, "已收取失败"),

    CHARGED(100, "已收取"),

    CONSUMED(200, "已使用"),

    REFUNDING(290, "退款中"),

    REFUND(300, "已退还"),

    CARRY_OVER(400, "已结转");

    private int value;

    private String name;

    DepositStatus(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans the constants in a loop. A code that is not listed, such as 250, returns null, while 0
     * returns ALL rather than null.
     */
    public static DepositStatus fromValue(int value) {
        for (DepositStatus paymentStatus : values()) {
            if (paymentStatus.value == value) {
                return paymentStatus;
            }
        }
        return null;
    }
}
