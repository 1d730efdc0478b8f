/*
 * Builds a PricingCombo from a ComboSkuConfig, carrying its comboId and a default price list of
 * its sale and member prices.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.PricingCombo;

/**
 * There is no shared INSTANCE, unlike most converters here, so callers create their own.
 */
public final class PricingComboConverter implements Converter {
    /**
     * 参见{@link #toPricingCombo(ComboSkuConfig)}
     *
     * @return PricingCombo
     */
    @Override
    public Object convert(Object o) {
        return toPricingCombo((ComboSkuConfig) o);
    }

    public PricingCombo toPricingCombo(ComboSkuConfig comboSku) {
        PricingCombo pricingCombo = new PricingCombo();
        pricingCombo.setComboId(comboSku.getComboId());
        // The defaults are the plain two-entry GoodsPrice list, not the config list with category
        // codes.
        pricingCombo.setDefaultGoodsPriceList(GoodsPriceHelper2.createComboGoodsPrices(comboSku));
        return pricingCombo;
    }
}
