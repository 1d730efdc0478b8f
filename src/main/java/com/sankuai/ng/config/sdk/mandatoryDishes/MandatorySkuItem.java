/*
 * 必点设置中的一道菜：规格 id 与所在分类 id。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

/**
 * Fixed pair of a SKU id and its category id, both primitives. No equals or hashCode is defined,
 * so two items compare by identity.
 */
public class MandatorySkuItem {

    private final long skuId;
    private final long categoryId;

    public MandatorySkuItem(long skuId, long categoryId) {
        this.skuId = skuId;
        this.categoryId = categoryId;
    }

    public long getSkuId() {
        return skuId;
    }

    public long getCategoryId() {
        return categoryId;
    }
}
