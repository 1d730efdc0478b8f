/*
 * 一个规格（SkuInfo）、套餐（ComboSkuConfig）或加料规格（SkuRef）的定价结果：data 为被定价的配置，
 * price 为售价，memberPrice 为会员价，originalPrice 为定价给出的原价；没有的价格为 -1。
 * 定价没有结果时用 createDefault 按配置自身的价格建出默认值（无会员价）。
 */
package com.sankuai.ng.deal.data.sdk.converter.goods;

import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SkuRef;

/**
 * Immutable: all fields are public and final, and set once in the constructor.
 */
public class GoodsPrice2<T> {

    /**
     * Marks a missing price. Callers must check for -1 before using a price in arithmetic.
     */
    private static final long NO_PRICE = -1L;

    public final T data;

    public final long price;

    public final long memberPrice;

    public final long originalPrice;

    public GoodsPrice2(T data, Long salePrice, Long memberPrice) {
        this.data = data;
        // A null sale price becomes -1.
        this.price = salePrice == null ? NO_PRICE : salePrice;
        // originalPrice always equals price in this constructor, including -1 when there is no
        // sale price.
        this.originalPrice = this.price;
        this.memberPrice = memberPrice == null ? NO_PRICE : memberPrice;
    }

    public static GoodsPrice2<SkuInfo> createDefault(SkuInfo sku) {
        // The config's own price becomes both price and originalPrice, and memberPrice is -1. For
        // example, a SKU priced 1200 gives price 1200, originalPrice 1200 and memberPrice -1.
        return new GoodsPrice2<>(sku, sku.getPrice(), null);
    }

    public static GoodsPrice2<ComboSkuConfig> createDefault(ComboSkuConfig combo) {
        return new GoodsPrice2<>(combo, combo.getPrice(), null);
    }

    public static GoodsPrice2<SkuRef> createDefault(SkuRef skuRef) {
        return new GoodsPrice2<>(skuRef, skuRef.getPrice(), null);
    }
}
