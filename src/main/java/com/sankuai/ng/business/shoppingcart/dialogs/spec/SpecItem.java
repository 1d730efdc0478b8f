/*
 * 点菜弹窗中的一个规格：对应菜品的一个 sku。
 */
package com.sankuai.ng.business.shoppingcart.dialogs.spec;

import com.sankuai.ng.config.sdk.goods.SkuInfo;

/**
 * Wraps one SkuInfo as a selectable spec and keeps a back reference to the owning SpecInfo; the id
 * and name are read from the sku on each call.
 */
public class SpecItem extends SpecOption {

    private final SkuInfo sku;
    private final SpecInfo specInfo;

    /**
     * sku must be non-null, because every getter except getSku and getSpecInfo dereferences it.
     */
    public SpecItem(SkuInfo sku, SpecInfo specInfo) {
        this.sku = sku;
        this.specInfo = specInfo;
    }

    public SkuInfo getSku() {
        return sku;
    }

    public long getSkuId() {
        return sku.getSkuId();
    }

    /** 规格 id 即 sku id */
    public long getSpecId() {
        return sku.getSkuId();
    }

    public String getName() {
        return sku.getSpecName();
    }

    public SpecInfo getSpecInfo() {
        return specInfo;
    }
}
