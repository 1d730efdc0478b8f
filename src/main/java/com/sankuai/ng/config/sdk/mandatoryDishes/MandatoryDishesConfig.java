/*
 * 必点菜设置（加到必点分组上的一份设置）：计量方式、菜品与售卖时段。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

import java.util.List;

public class MandatoryDishesConfig {
    private MandatoryDishSchemeType schemeType;
    private List<Long> itemIds;
    /** 售卖时段，未配置时一直生效 */
    private MandatoryDishSaleTime saleTime;

    public MandatoryDishSchemeType getSchemeType() {
        return schemeType;
    }

    public List<Long> getItemIds() {
        return itemIds;
    }

    public MandatoryDishSaleTime getSaleTime() {
        return saleTime;
    }
}
