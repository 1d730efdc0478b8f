/*
 * 必点菜设置（加到必点分组上的一份设置）。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

import java.util.List;

public class MandatoryDishesConfig {
    private MandatoryDishSchemeType schemeType;
    private List<Long> itemIds;

    public MandatoryDishSchemeType getSchemeType() {
        return schemeType;
    }

    public List<Long> getItemIds() {
        return itemIds;
    }
}
