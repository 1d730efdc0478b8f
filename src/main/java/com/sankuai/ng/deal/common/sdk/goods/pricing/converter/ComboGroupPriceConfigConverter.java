/*
 * Turns a menu combo group into a ComboPriceConfig with its comboId and price configs. Unlike
 * ComboPriceConfigConverter, the configs come from createComboGroupPriceConfigs, so each one also
 * goes through ComboTimePriceConsumer.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.MenuCombo;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.ComboPriceConfig;

public class ComboGroupPriceConfigConverter implements Converter {
    public static final ComboGroupPriceConfigConverter INSTANCE = new ComboGroupPriceConfigConverter();

    /**
     * 参见{@link #toComboPriceConfig(MenuCombo)}
     *
     * @return ComboPriceConfig
     */
    @Override
    public Object convert(Object o) {
        // The cast is unchecked, so any argument that is not a MenuCombo throws
        // ClassCastException.
        return toComboPriceConfig((MenuCombo) o);
    }

    public ComboPriceConfig toComboPriceConfig(MenuCombo comboGroup) {
        ComboPriceConfig comboPriceConfig = new ComboPriceConfig();
        comboPriceConfig.setComboId(comboGroup.getComboId());
        comboPriceConfig.setGoodsPriceConfigList(GoodsPriceHelper2.createComboGroupPriceConfigs(comboGroup));
        return comboPriceConfig;
    }
}
