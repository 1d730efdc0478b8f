/*
 * Turns a ComboSkuConfig into the item-center ComboPriceConfig, carrying its comboId and the
 * config list GoodsPriceHelper2 builds from its sale price, member price and extra price infos.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.ComboPriceConfig;

public class ComboPriceConfigConverter implements Converter {
    public static final ComboPriceConfigConverter INSTANCE = new ComboPriceConfigConverter();

    /**
     * 参见{@link #toComboPriceConfig(ComboSkuConfig)}
     *
     * @return ComboPriceConfig
     */
    @Override
    public Object convert(Object o) {
        // The cast is unchecked, so passing anything other than a ComboSkuConfig throws
        // ClassCastException.
        return toComboPriceConfig((ComboSkuConfig) o);
    }

    public ComboPriceConfig toComboPriceConfig(ComboSkuConfig combo) {
        ComboPriceConfig comboPriceConfig = new ComboPriceConfig();
        comboPriceConfig.setComboId(combo.getComboId());
        // No time-price consumer runs on this path, unlike combo groups, so the categories stay as
        // built.
        comboPriceConfig.setGoodsPriceConfigList(GoodsPriceHelper2.createComboPriceConfigs(combo));
        return comboPriceConfig;
    }
}
