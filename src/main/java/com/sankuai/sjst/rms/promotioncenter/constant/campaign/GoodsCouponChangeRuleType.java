/*
 * 菜品券的兑换规则：直接兑换，或按买赠规则兑换；0 表示未设置。
 */
package com.sankuai.sjst.rms.promotioncenter.constant.campaign;

/**
 * Codes start at 1, so the unset value 0 has no constant and valueOf(0) returns null.
 */
public enum GoodsCouponChangeRuleType {

    DIRECT_CHANGE(1, "直接兑换"),
    GOODS_BUY_FREE_RULE_CHANGE(2, "买赠规则兑换"),
    ;

    private final int value;
    private final String title;

    GoodsCouponChangeRuleType(int value, String title) {
        this.value = value;
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A linear scan by code that overloads the generated valueOf(String): 2 gives
     * GOODS_BUY_FREE_RULE_CHANGE and 3 gives null.
     */
    public static GoodsCouponChangeRuleType valueOf(int value) {
        for (GoodsCouponChangeRuleType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
