/*
 * Merges one menu-level ComboPriceConfig into the existing config with the same combo id, taken
 * from the map that buildComboPriceConfigs passes to of.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.ComboPriceConfig;

import java.util.Map;

final class ComboPriceConfigMerger implements com.annimon.stream.function.Consumer {

    private final Map configMap;

    private ComboPriceConfigMerger(Map configMap) {
        this.configMap = configMap;
    }

    public static com.annimon.stream.function.Consumer of(Map configMap) {
        return new ComboPriceConfigMerger(configMap);
    }

    @Override
    public void accept(Object comboPriceGroup) {
        ComboPriceConfig comboPriceConfig = (ComboPriceConfig) comboPriceGroup;
        ComboPriceConfig existConfig = (ComboPriceConfig) configMap.get(comboPriceConfig.getComboId());
        // A combo with no existing config is dropped; otherwise the existing config is changed in
        // place, its list becoming CollectionUtils2.merge of the existing and incoming lists.
        if (existConfig == null) {
            return;
        }
        existConfig.setGoodsPriceConfigList(CollectionUtils2.merge(existConfig.getGoodsPriceConfigList(), comboPriceConfig.getGoodsPriceConfigList()));
    }
}
