/*
 * Step of buildComboPriceConfigs: apply casts each combo item to ComboGroup and returns the
 * ComboPriceConfig that the ComboGroupPriceConfigConverter given to of builds, ready for
 * ComboPriceConfigMerger.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import com.sankuai.ng.config.sdk.goods.MenuCombo;
import com.sankuai.ng.deal.common.sdk.goods.pricing.converter.ComboGroupPriceConfigConverter;

final class ComboPriceConfigMapper implements com.annimon.stream.function.Function {
    private final ComboGroupPriceConfigConverter converter;

    private ComboPriceConfigMapper(ComboGroupPriceConfigConverter converter) {
        this.converter = converter;
    }

    public static com.annimon.stream.function.Function of(ComboGroupPriceConfigConverter converter) {
        return new ComboPriceConfigMapper(converter);
    }

    @Override
    public Object apply(Object value) {
        return converter.toComboPriceConfig((MenuCombo) value);
    }
}
