/*
 * 必点分组中的一个可选菜品（按规格 id）。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

/**
 * One selectable dish identified by SKU id. It has a getter only and defaults to 0.
 */
public class MandatoryDishItemConfig {

    private long skuId;

    public long getSkuId() {
        return skuId;
    }
}
