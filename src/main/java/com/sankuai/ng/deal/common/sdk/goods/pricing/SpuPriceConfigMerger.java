/*
 * Merges one incoming SpuPriceConfig into the existing config with the same spu id, taken from the
 * map given to of; buildSpuPriceConfigs calls accept for each spu config derived from the goods
 * items.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.SkuPriceConfig;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.SpuPriceConfig;

import java.util.Map;

final class SpuPriceConfigMerger implements com.annimon.stream.function.Consumer {

    private final Map configMap;

    private SpuPriceConfigMerger(Map configMap) {
        this.configMap = configMap;
    }

    public static com.annimon.stream.function.Consumer of(Map skuPriceConfigMap) {
        return new SpuPriceConfigMerger(skuPriceConfigMap);
    }

    @Override
    public void accept(Object spuPriceItem) {
        SpuPriceConfig spuPriceConfig = (SpuPriceConfig) spuPriceItem;
        SpuPriceConfig existSpuGroup = (SpuPriceConfig) configMap.get(spuPriceConfig.getSpuId());
        if (existSpuGroup == null) {
            return;
        }

        // This local configMap, built from the existing config's sku list with
        // SkuPriceConfig::getSkuId, shadows the field; SkuPriceConfigMerger looks up incoming skus
        // in it, so skus this spu lacks are dropped.
        Map<Long, SkuPriceConfig> configMap = com.annimon.stream.Stream.ofNullable(existSpuGroup.getSkuPriceConfigList())
                .collect(com.annimon.stream.Collectors.toMap(SkuPriceConfig::getSkuId));
        com.annimon.stream.Stream.ofNullable(spuPriceConfig.getSkuPriceConfigList()).forEach(SkuPriceConfigMerger.of(configMap));
    }
}
