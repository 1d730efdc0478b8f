/*
 * Deposit purposes keyed by codes 0 to 3, with UNKNOWN holding code 0.
 */
package com.sankuai.ng.business.deposit.common.constants;

public enum DepositPurpose {

    /**
     * 订金用途
     */
    UNKNOWN(0, "未定义订金"),

    DIY(1, "自定义订金"),

    BANQUET_RESERVATION(2, "宴会预订"),

    DINNER_RESERVATION(3, "正餐预订");

    private int value;

    private String name;

    DepositPurpose(int value, String name) {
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
     * Codes outside 0 to 3 return null, not UNKNOWN. Only a code of exactly 0 yields UNKNOWN.
     */
    public static DepositPurpose fromValue(int value) {
        for (DepositPurpose purpose : values()) {
            if (purpose.value == value) {
                return purpose;
            }
        }
        return null;
    }
}
