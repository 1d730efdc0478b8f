/*
 * Turns a usage range's dish and combo ids into display names, using the goods configuration from
 * IConfigService. resolveDisplayNames picks the lookup from the detail type. Type 1 treats the ids
 * as dish SKU and combo SKU ids. Type 3 treats them as SPU or combo SPU ids and expands each to
 * its items. A null type or any other type gives null rather than an empty list.
 */
package com.sankuai.ng.business.mobile.member.base;

import android.util.LongSparseArray;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSpu;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.GoodsSpu;
import com.sankuai.ng.config.sdk.goods.GoodsSpuIdType;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SpuItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GoodsNameResolver {

    public static List<String> resolveDisplayNames(Integer usageRangeDetailType, List<Long> dishIds, List<Long> combos){
        List<String> goodsNames = null;
        if (usageRangeDetailType != null) {
            // The Integer is unboxed for the comparison; the null check above keeps that from
            // throwing.
            if (usageRangeDetailType == 1) {
                goodsNames = collectItemNames(dishIds, combos);
            } else if (usageRangeDetailType == 3){
                goodsNames = collectGoodsNames(dishIds);
            }
        }
        return goodsNames;
    }

    private static List<String> collectGoodsNames(List<Long> goodsIds) {
        // Null or empty ids give null, while a missing config service gives an empty list, so
        // callers can get either.
        if (CollectionUtils2.isEmpty(goodsIds)) {
            return null;
        }
        List<String> goodsNames;
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            GoodsConfig2 goodsConfigByIds = configService.getGoodsConfig();
            Collection<GoodsSpu> mGoodsSpuConfig = goodsConfigByIds.getGoodsSpus();
            // Items are keyed by item id, so an item reached from several matching SPUs or combo
            // SPUs is named only once.
            LongSparseArray<SpuItem> spuItems = new LongSparseArray<>();
            // Every SPU is scanned, and its nested combo SPUs are checked even when the SPU itself
            // is not in goodsIds.
            for (GoodsSpu goodsSpu : mGoodsSpuConfig) {
                if (goodsIds.contains(goodsSpu.getId())) {
                    for (SpuItem spuItem : goodsSpu.getSpuItems()) {
                        if (spuItem != null) {
                            spuItems.put(spuItem.getId(), spuItem);
                        }
                    }
                }
                if (!CollectionUtils2.isEmpty(goodsSpu.getComboSpus())) {
                    for (ComboSpu comboSpu : goodsSpu.getComboSpus()) {
                        // Combo SPU ids are matched against the same goodsIds list as plain SPU
                        // ids.
                        if (goodsIds.contains(comboSpu.getId())) {
                            for (SpuItem spuItem : comboSpu.getSpuItems()) {
                                if (spuItem != null) {
                                    spuItems.put(spuItem.getId(), spuItem);
                                }
                            }
                        }
                    }
                }
            }

            goodsNames = new ArrayList<>();
            // 添加菜品
            for (int i = 0; i < spuItems.size(); i++) {
                SpuItem spuItem = spuItems.valueAt(i);
                if (spuItem != null) {
                    // Combo items are named from the combo SKU config with a "(套)" suffix, e.g.
                    // "Lunch(套)"; all other items take the goods name looked up by item id. Items
                    // missing from the goods configuration are left out.
                    if (GoodsSpuIdType.COMBO_ID.equals(spuItem.getIdType())) {
                        ComboSkuConfig config = goodsConfigByIds.getComboSku(spuItem.getId());
                        if (config != null) {
                            goodsNames.add(String.format("%s(%s)", config.getName(), "套"));
                        }
                    } else {
                        GoodsConfig goodsConfig = goodsConfigByIds.getGoods(spuItem.getId());
                        if (goodsConfig != null) {
                            goodsNames.add(goodsConfig.getName());
                        }
                    }
                }
            }
        } else {
            goodsNames = new ArrayList<>();
        }
        return goodsNames;
    }

    private static List<String> collectItemNames(List<Long> dishes, List<Long> combos) {
        // This method always returns a list, which is empty when nothing matches or the service is
        // missing.
        List<String> goodsNames = new ArrayList<>();
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            GoodsConfig2 goodsConfigByIds = configService.getGoodsConfig();
            if (!CollectionUtils2.isEmpty(dishes)) {
                // 添加菜品
                for (int i = 0; i < dishes.size(); i++) {
                    // Each dish id is looked up as a SKU id, and the name comes from its parent
                    // goods via getSpuId.
                    SkuInfo skuInfo = goodsConfigByIds.getSku(dishes.get(i));
                    // Missing SKUs and SKUs with an id of 0 or below are skipped without notice.
                    if (skuInfo != null && skuInfo.getId() > 0L) {
                        GoodsConfig goodsConfig = goodsConfigByIds.getGoods(skuInfo.getSpuId());
                        if (goodsConfig != null) {
                            List<SkuInfo> skuInfos = goodsConfig.getSkus();
                            // The spec name is added only when the goods has more than one SKU:
                            // single-SKU "Tea" stays "Tea", while a goods with two SKUs gives
                            // "Tea(Large)".
                            if (CollectionUtils2.isEmpty(skuInfos) || skuInfos.size() <= 1) {
                                goodsNames.add(goodsConfig.getName());
                            } else {
                                goodsNames.add(String.format("%s(%s)", goodsConfig.getName(), skuInfo.getSpecName()));
                            }
                        }

                    }
                }
            }
            if (!CollectionUtils2.isEmpty(combos)) {
                // 添加套餐
                for (int i = 0; i < combos.size(); i++) {
                    // Combo names are added as they are, without the suffix used in
                    // collectGoodsNames, and always after all the dish names.
                    ComboSkuConfig config = goodsConfigByIds.getComboSku(combos.get(i));
                    if (config != null) {
                        goodsNames.add(config.getName());
                    }
                }
            }
        }

        return goodsNames;
    }
}
