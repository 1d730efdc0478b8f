/*
 * SKU 的规格项 id。
 */
package com.sankuai.ng.config.sdk.goods;

/**
 * Wraps a single spec item id; it is used as the element of SkuInfo.skuSpecs.
 */
public class SkuSpec {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
