/*
 * Declares a chainable builder that collects the SKUs, SPUs, combos and side items to be priced,
 * then hands back the outcome either as this module's PricingResult or as the item-center
 * GoodsPriceResult. Every add and set method returns a PricingBuilder, so calls can be chained and
 * finished with one of the two result getters.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SideGroupGoods;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.result.GoodsPriceResult;

import io.reactivex.annotations.NonNull;

import java.util.List;

public interface PricingBuilder {
    /**
     * Returns a builder so a reset can open a fresh chain; what it clears is decided by the
     * implementing class.
     */
    PricingBuilder reset();

    /**
     * 向PricingBuilder添加SKU
     *
     * @param sku 待定价商品SKU定义对象
     * @return PricingBuilder
     * @see PricingResult#getSkuPrice(SkuInfo)
     */
    PricingBuilder addSku(@NonNull SkuInfo sku);

    /**
     * The list variants for SKUs, combos and side items are named set while SPUs use addSpus; this
     * interface alone does not say whether set replaces earlier entries or appends to them.
     */
    PricingBuilder setSkus(@NonNull List<SkuInfo> skus);

    /**
     * 向PricingBuilder添加SPU
     *
     * @param spu 待定价商品SPU定义对象
     * @return PricingBuilder
     */
    PricingBuilder addSpu(@NonNull GoodsConfig spu);

    PricingBuilder addSpus(@NonNull List<GoodsConfig> spus);

    /**
     * 向PricingBuilder添加套餐
     *
     * @param combo 待定价套餐定义对象
     * @return PricingBuilder
     * @see PricingResult#getComboPrice(ComboSkuConfig)
     */
    PricingBuilder addCombo(@NonNull ComboSkuConfig combo);

    PricingBuilder setCombos(@NonNull List<ComboSkuConfig> combos);

    PricingBuilder addSideSku(@NonNull SkuRef sideSku);

    PricingBuilder setSideSkus(@NonNull List<SkuRef> sideSkus);

    /**
     * Side SPUs can only be given as a list of SideGroupGoods; there is no single add method for
     * them.
     */
    PricingBuilder setSideSpus(@NonNull List<SideGroupGoods> sideSpus);

    /**
     * @return 定价结果PricingResult
     */
    @NonNull
    PricingResult getPricingResult();


    /**
     * Both getters are marked non-null, so an implementation must return an object even when
     * pricing fails.
     */
    @NonNull
    GoodsPriceResult getResult();
}
