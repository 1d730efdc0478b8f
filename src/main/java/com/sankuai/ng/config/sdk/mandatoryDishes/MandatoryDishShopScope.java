/*
 * 必点规则的生效范围：是否启用与生效范围的取值列表。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

import java.util.List;

/**
 * A scope switch plus the shop ids it covers. Both are read-only here, and the list is null until
 * populated.
 */
public class MandatoryDishShopScope {

    private boolean enabled;
    private List<Integer> shopIds;

    public boolean isEnabled() {
        return enabled;
    }

    public List<Integer> getShopIds() {
        return shopIds;
    }
}
