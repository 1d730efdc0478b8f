/*
 * Read side of a pricing run: per-item price lookups for SKUs, combos and side SKUs, a success
 * flag with message and code, and the three price maps keyed by Long id.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;

import java.util.Map;

/**
 * 定价结果
 */
public interface PricingResult {
    GoodsPrice2<SkuInfo> getSkuPrice(SkuInfo sku);

    GoodsPrice2<ComboSkuConfig> getComboPrice(ComboSkuConfig combo);

    GoodsPrice2<SkuRef> getSideSkuPrice(SkuRef skuRef);

    boolean isSuccess();

    String getMessage();

    Integer getCode();

    /**
     * PricingResultImpl keys the SKU and side-SKU maps by skuId and the combo map by comboId.
     */
    Map<Long, GoodsPrice2<SkuInfo>> getSkuPriceMap();

    Map<Long, GoodsPrice2<ComboSkuConfig>> getComboPriceMap();

    Map<Long, GoodsPrice2<SkuRef>> getSideSkuPriceMap();
}
