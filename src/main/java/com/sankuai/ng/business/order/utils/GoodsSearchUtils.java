/*
 * Searches the configured goods and combo SKUs for a keyword and returns the ids or the names of
 * every match: goods first, then combos, each in the order the config collections yield them. Both
 * public methods normalise the keyword the same way and share one match rule. An item matches when
 * its name, pinyin, pinyin initials, code or barcode contains the keyword, ignoring case. With no
 * config service or goods provider the result is an empty immutable list; otherwise it is a new
 * mutable list.
 */
package com.sankuai.ng.business.order.utils;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfigProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class GoodsSearchUtils {


    public static List<Long> getGoodsIds(String keyword) {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService == null || configService.getGoods() == null) {
            return Collections.emptyList();
        }
        GoodsConfigProvider goodsConfig = configService.getGoods();
        List<Long> result = new ArrayList<>();
        // A null or empty keyword becomes "", which containsKeyword rejects, so a blank search
        // returns nothing rather than every item. Example: " ab " becomes "AB" and matches pinyin
        // initials "xabz".
        String key = StringUtils.isEmpty(keyword) ? "" : keyword.trim().toUpperCase();

        Collection<GoodsConfig> goods = goodsConfig.getGoodsConfigs();
        Collection<ComboSkuConfig> combos = goodsConfig.getComboSkuConfigs();

        // An item that matches on several fields is still added once. A goods and a combo that
        // share an id both appear, since duplicates are never removed.
        for (GoodsConfig goodsConfig1 : goods) {
            if (matchesGoods(key, goodsConfig1)) {
                result.add(goodsConfig1.getId());
            }
        }
        for (ComboSkuConfig comboSkuConfig : combos) {
            if (matchesGoodsItem(key, comboSkuConfig)) {
                result.add(comboSkuConfig.getId());
            }
        }

        return result;
    }


    /**
     * Same scan as getGoodsIds, but it collects names instead of ids.
     */
    public static List<String> getGoodsNames(String keyword) {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService == null || configService.getGoods() == null) {
            return Collections.emptyList();
        }
        GoodsConfigProvider goodsConfig = configService.getGoods();
        List<String> result = new ArrayList<>();
        String key = StringUtils.isEmpty(keyword) ? "" : keyword.trim().toUpperCase();

        Collection<GoodsConfig> goods = goodsConfig.getGoodsConfigs();
        Collection<ComboSkuConfig> combos = goodsConfig.getComboSkuConfigs();

        for (GoodsConfig goodsConfig1 : goods) {
            if (matchesGoods(key, goodsConfig1)) {
                result.add(goodsConfig1.getName());
            }
        }
        for (ComboSkuConfig comboSkuConfig : combos) {
            if (matchesGoodsItem(key, comboSkuConfig)) {
                result.add(comboSkuConfig.getName());
            }
        }

        return result;
    }

    private static boolean matchesGoods(String keyword, GoodsConfig goods1) {
        return containsKeyword(goods1.getName(), keyword)
                || containsKeyword(goods1.getPinyin(), keyword)
                || containsKeyword(goods1.getPinyinInitials(), keyword)
                || containsKeyword(goods1.getCode(), keyword)
                || containsKeyword(goods1.getBarcode(), keyword);
    }

    private static boolean matchesGoodsItem(String keyword, ComboSkuConfig comboSkuConfig) {
        return containsKeyword(comboSkuConfig.getName(), keyword)
                || containsKeyword(comboSkuConfig.getPinyin(), keyword)
                || containsKeyword(comboSkuConfig.getPinyinInitials(), keyword)
                || containsKeyword(comboSkuConfig.getCode(), keyword)
                || containsKeyword(comboSkuConfig.getBarcode(), keyword);
    }


    /**
     * Only source is upper-cased here, so keyword must already be upper-case; both callers ensure
     * this. Null or empty fields never match.
     */
    private static boolean containsKeyword(String source, String keyword) {
        return !StringUtils.isEmpty(source) && !StringUtils.isEmpty(keyword)
                && source.toUpperCase().contains(keyword);
    }

    private GoodsSearchUtils() {
    }
}
