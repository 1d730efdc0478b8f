/*
 * 必点规则的生效条件：生效范围。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

/**
 * Holds one shop scope with no setter, so it is null unless filled by other means.
 */
public class MandatoryDishCondition {

    private MandatoryDishShopScope shopScope;

    public MandatoryDishShopScope getShopScope() {
        return shopScope;
    }
}
