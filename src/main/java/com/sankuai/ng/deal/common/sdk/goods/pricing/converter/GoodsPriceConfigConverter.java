/*
 * Maps one GoodsPriceInfo to a GoodsPriceConfig by copying the price and price type and turning
 * the category codes into a Set. The GoodsPriceHelper2 list builders hand it to
 * ConfigConverter.convertList for each item's extra price infos.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.google.common.collect.Sets;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.GoodsPriceInfo;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.GoodsPriceConfig;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

class GoodsPriceConfigConverter implements Converter {
    public static final GoodsPriceConfigConverter INSTANCE = new GoodsPriceConfigConverter();

    /**
     * 参见{@link #toGoodsPriceConfig(GoodsPriceInfo)}
     *
     * @return GoodsPriceConfig
     */
    @Override
    public Object convert(Object o) {
        return toGoodsPriceConfig((GoodsPriceInfo) o);
    }

    public GoodsPriceConfig toGoodsPriceConfig(GoodsPriceInfo goodsPrice) {
        GoodsPriceConfig goodsPriceConfig = new GoodsPriceConfig();
        goodsPriceConfig.setPrice(goodsPrice.getPrice());
        goodsPriceConfig.setPriceType(goodsPrice.getPriceType());
        // Categories pass through toSet, so a null list becomes an empty HashSet rather than a
        // null field; the time-price consumers later call add and removeAll on this set.
        goodsPriceConfig.setPriceCategoryCodes(toSet(goodsPrice.getPriceCategoryCodes()));
        return goodsPriceConfig;
    }

    private static <E> Set<E> toSet(Collection<E> collection) {
        // 返回可修改的集合，时价处理会向其中追加类别
        return (collection == null ? new HashSet<E>() : Sets.newHashSet(collection));
    }
}
