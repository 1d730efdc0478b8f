/*
 * 必点菜设置（加到必点分组上的一份设置）：计量方式、菜品与售卖时段。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

import java.util.List;

/**
 * Base class for mandatory items, holding scheme type, item ids and sale time. Subclasses add an
 * id, groups and settings.
 */
public class MandatoryDishesConfig {
    private MandatoryDishSchemeType schemeType;
    /**
     * Integer item ids, stored by reference through the setter.
     */
    private List<Integer> itemIds;
    /** 售卖时段，未配置时一直生效 */
    private MandatoryDishSaleTime saleTime;

    public MandatoryDishSchemeType getSchemeType() {
        return schemeType;
    }

    public void setSchemeType(MandatoryDishSchemeType schemeType) {
        this.schemeType = schemeType;
    }

    public List<Integer> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<Integer> itemIds) {
        this.itemIds = itemIds;
    }

    /**
     * Unlike the other two fields, sale time has no setter, so it can only be read here.
     */
    public MandatoryDishSaleTime getSaleTime() {
        return saleTime;
    }
}
