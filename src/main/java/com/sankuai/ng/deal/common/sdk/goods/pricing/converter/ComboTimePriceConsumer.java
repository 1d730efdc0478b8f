/*
 * Stateless singleton consumer that GoodsPriceHelper2 applies to a combo group's price configs,
 * tagging each one with the time-price category.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.annimon.stream.function.Consumer;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums.PriceCategoryCodeEnum;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.GoodsPriceConfig;

final class ComboTimePriceConsumer implements Consumer {
    private static final ComboTimePriceConsumer INSTANCE = new ComboTimePriceConsumer();

    private ComboTimePriceConsumer() {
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
        // The add runs first, so the size check counts the new code: a set that held one other
        // code now has two, and the base categories are removed. An empty set ends with only the
        // time-price code.
        config.getPriceCategoryCodes().add(PriceCategoryCodeEnum.TIME_PRICE.getCode());
        if (config.getPriceCategoryCodes().size() > 1) {
            config.getPriceCategoryCodes().removeAll(PriceCategoryCodeEnum.getAllBasePriceCategoryCodes());
        }
    }
}
