/*
 * Merges menu-level sku configs into existing SkuPriceConfig entries, looked up by sku id in the
 * map given to of; SpuPriceConfigMerger builds that map per spu and passes each incoming sku
 * config to accept.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.SkuPriceConfig;

import java.util.Map;

final class SkuPriceConfigMerger implements com.annimon.stream.function.Consumer {

    private final Map configMap;

    private SkuPriceConfigMerger(Map configMap) {
        this.configMap = configMap;
    }

    public static com.annimon.stream.function.Consumer of(Map configMap) {
        return new SkuPriceConfigMerger(configMap);
    }

    @Override
    public void accept(Object skuPriceGroup) {
        SkuPriceConfig skuPriceConfig = (SkuPriceConfig) skuPriceGroup;
        SkuPriceConfig existConfig = (SkuPriceConfig) configMap.get(skuPriceConfig.getSkuId());
        // An incoming sku with no existing entry is dropped; otherwise the existing config is
        // changed in place, its list becoming CollectionUtils2.merge of the existing and incoming
        // lists.
        if (existConfig == null) {
            return;
        }

        existConfig.setGoodsPriceConfigList(CollectionUtils2.merge(existConfig.getGoodsPriceConfigList(), skuPriceConfig.getGoodsPriceConfigList()));

    }
}
