/*
 * Stateless singleton consumer that GoodsPriceHelper2 applies to the price configs of skus inside
 * an SPU, tagging each one with the time-price category.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.annimon.stream.function.Consumer;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums.PriceCategoryCodeEnum;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.GoodsPriceConfig;

final class SkuTimePriceConsumer implements Consumer {
    private static final SkuTimePriceConsumer INSTANCE = new SkuTimePriceConsumer();

    private SkuTimePriceConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    /**
     * 追加时价类别，存在其它类别时移除全部基础价类别
     */
    @Override
    public void accept(Object priceConfig) {
        GoodsPriceConfig config = (GoodsPriceConfig) priceConfig;
        // Example: a member entry holding one code grows to two after this add, so the size check
        // passes and every code in getAllBasePriceCategoryCodes is removed. An empty set reaches
        // size one and is left as is, and so is a set that already held only the time-price code.
        config.getPriceCategoryCodes().add(PriceCategoryCodeEnum.TIME_PRICE.getCode());
        if (config.getPriceCategoryCodes().size() > 1) {
            config.getPriceCategoryCodes().removeAll(PriceCategoryCodeEnum.getAllBasePriceCategoryCodes());
        }
    }
}
