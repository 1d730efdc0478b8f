/*
 * Holds the outcome of one pricing run in package-private fields that code in this package fills
 * in, and answers lookups from them. Each lookup returns null for a null argument and the stored
 * price when the id is present; otherwise it logs a debug line and returns a default built from
 * the item itself. The map getters return read-only views of those same maps.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class PricingResultImpl implements PricingResult {
    private static final String TAG = "PricingResult";
    /**
     * Package-private and mutable: there is no constructor or setter, so code in this package
     * writes these fields directly.
     */
    boolean success;
    String message;
    Integer code;
    /**
     * Keyed by skuId. A SKU and a side SKU with the same id sit in separate maps and never
     * overwrite each other.
     */
    Map<Long, GoodsPrice2<SkuInfo>> skuPrices = new HashMap<>();
    Map<Long, GoodsPrice2<ComboSkuConfig>> comboPrices = new HashMap<>();
    Map<Long, GoodsPrice2<SkuRef>> sideSkuPrices = new HashMap<>();

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public GoodsPrice2<SkuInfo> getSkuPrice(SkuInfo sku) {
        if (sku == null) {
            return null;
        }
        // Example: if skuPrices holds only id 101, a SkuInfo with skuId 101 gets its stored price,
        // while skuId 102 falls through to the default branch.
        GoodsPrice2<SkuInfo> goodsPrice2 = skuPrices.get(sku.getSkuId());
        if (goodsPrice2 == null) {
            Logger2.d(TAG, "goodsSku:" + sku.getSkuId() + "定价失败使用默认值");
            // A missing entry is answered with a default built from the sku, instead of the null
            // returned by the map.
            return GoodsPrice2.createDefault(sku);
        }
        return goodsPrice2;
    }

    @Override
    public GoodsPrice2<ComboSkuConfig> getComboPrice(ComboSkuConfig combo) {
        if (combo == null) {
            return null;
        }
        // Combos are looked up by comboId, not skuId, matching how comboPrices is keyed.
        GoodsPrice2<ComboSkuConfig> goodsPrice2 = comboPrices.get(combo.getComboId());
        if (goodsPrice2 == null) {
            Logger2.d(TAG, "comboSpu:" + combo.getComboId() + "定价失败使用默认值");
            return GoodsPrice2.createDefault(combo);
        }
        return goodsPrice2;
    }

    @Override
    public GoodsPrice2<SkuRef> getSideSkuPrice(SkuRef skuRef) {
        if (skuRef == null) {
            return null;
        }
        GoodsPrice2<SkuRef> goodsPrice2 = sideSkuPrices.get(skuRef.getSkuId());
        if (goodsPrice2 == null) {
            Logger2.d(TAG, "sideSku:" + skuRef.getSkuId() + "定价失败使用默认值");
            return GoodsPrice2.createDefault(skuRef);
        }
        return goodsPrice2;
    }

    @Override
    public Map<Long, GoodsPrice2<SkuInfo>> getSkuPriceMap() {
        // This is a read-only view of the live map, not a copy: callers cannot add entries, but
        // they do see later writes to skuPrices.
        return Collections.unmodifiableMap(skuPrices);
    }

    @Override
    public Map<Long, GoodsPrice2<ComboSkuConfig>> getComboPriceMap() {
        return Collections.unmodifiableMap(comboPrices);
    }

    @Override
    public Map<Long, GoodsPrice2<SkuRef>> getSideSkuPriceMap() {
        return Collections.unmodifiableMap(sideSkuPrices);
    }
}
