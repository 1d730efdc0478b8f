/*
 * Maps numeric deposit operation codes, 100 to 500 in steps of 100, to actions that carry display
 * labels.
 */
package com.sankuai.ng.business.deposit.common.constants;

public enum DepositAction {

    PAY(100, "订金收款"),

    USE(200, "订金消费"),

    REFUND(300, "订金退款"),

    CASHIER_REFUND(400, "订金消费退款"),

    CARRY_OVER(500, "订金结转信息");

    private int value;

    private String name;

    DepositAction(int value, String name) {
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
     * Scans the constants in a loop. An unknown code such as 150 returns null, so callers must
     * handle a missing action.
     */
    public static DepositAction fromValue(int value) {
        for (DepositAction action : values()) {
            if (value == action.value) {
                return action;
            }
        }
        return null;
    }
}
