/*
 * 折扣券的规则：全部菜品打折，或套餐内单品打折；0 表示未设置。
 */
package com.sankuai.sjst.rms.promotioncenter.constant.campaign;

/**
 * Codes start at 1, so the unset value 0 matches no constant and valueOf(0) returns null.
 */
public enum DiscountCouponRuleType {

    DISCOUNT_ALL_GOODS(1, "全部菜品折扣"),
    GOODS_PACKAGE_SINGLE_DISCOUNT(2, "套餐单品折扣"),
    ;

    private final int value;
    private final String title;

    DiscountCouponRuleType(int value, String title) {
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
     * A linear scan by code, alongside the generated valueOf(String): 2 gives
     * GOODS_PACKAGE_SINGLE_DISCOUNT and 3 gives null.
     */
    public static DiscountCouponRuleType valueOf(int value) {
        for (DiscountCouponRuleType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
