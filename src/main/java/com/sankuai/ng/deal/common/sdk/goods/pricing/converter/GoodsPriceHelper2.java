/*
 * Builds the two price shapes the item-center pricing SDK takes: plain GoodsPrice pairs of sale
 * and member price for defaults, and GoodsPriceConfig lists for price configuration. Each config
 * list starts with a sale entry tagged with the base-price category and a member entry tagged with
 * the member-price category, then adds one entry per item price info through
 * GoodsPriceConfigConverter. The SPU-sku and combo-group builders also hand their list to a
 * time-price consumer, which rewrites the category sets in place. The two getters search a
 * GoodsPrice collection by price type.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.annimon.stream.Stream;
import com.google.common.collect.Sets;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.MenuCombo;
import com.sankuai.ng.config.sdk.goods.MenuSku;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums.PriceCategoryCodeEnum;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums.PriceTypeEnum;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.GoodsPrice;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.GoodsPriceConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GoodsPriceHelper2 {
    private GoodsPriceHelper2() {
    }

    /**
     * Always yields a two-element list, sale first, then member, each tagged with its
     * PriceTypeEnum code; for example (1800, 1500) gives [SALE 1800, MEMBER 1500].
     */
    public static List<GoodsPrice> createGoodsPrices(long salePrice, long memberPrice) {
        List<GoodsPrice> goodsPrices = new ArrayList<>();
        goodsPrices.add(new GoodsPrice(PriceTypeEnum.SALE_PRICE.getCode(),salePrice));
        goodsPrices.add(new GoodsPrice(PriceTypeEnum.MEMBER_PRICE.getCode(),memberPrice));
        return goodsPrices;
    }

    /**
     * Default pair for a plain SKU, read straight from its own sale and member price fields.
     */
    static List<GoodsPrice> createSkuGoodsPrices(SkuInfo goodsSku) {
        return createGoodsPrices(goodsSku.getSalePrice(), goodsSku.getMemberPrice());
    }

    static List<GoodsPrice> createComboGoodsPrices(ComboSkuConfig comboSku) {
        return createGoodsPrices(comboSku.getSalePrice(), comboSku.getMemberPrice());
    }

    /**
     * The two base entries always come first and the price infos follow, so a SKU with two infos
     * yields four configs.
     */
    static List<GoodsPriceConfig> createSkuPriceConfigs(SkuInfo goodsSku) {
        List<GoodsPriceConfig> priceConfigs = new ArrayList<>();
        priceConfigs.add(createSalePriceConfig(goodsSku.getSalePrice()));
        priceConfigs.add(createMemberPriceConfig(goodsSku.getMemberPrice()));
        priceConfigs.addAll(ConfigConverter.convertList(goodsSku.getPriceInfoList(), GoodsPriceConfigConverter.INSTANCE));
        return priceConfigs;
    }

    /**
     * Same layout as the plain SKU list, with no time-price step.
     */
    static List<GoodsPriceConfig> createSideSkuPriceConfigs(SkuRef sideSku) {
        List<GoodsPriceConfig> priceConfigs = new ArrayList<>();
        priceConfigs.add(createSalePriceConfig(sideSku.getSalePrice()));
        priceConfigs.add(createMemberPriceConfig(sideSku.getMemberPrice()));
        priceConfigs.addAll(ConfigConverter.convertList(sideSku.getPriceInfoList(), GoodsPriceConfigConverter.INSTANCE));
        return priceConfigs;
    }

    /**
     * Used by ComboPriceConfigConverter; like the SKU and side-SKU lists, it gets no time-price
     * step.
     */
    static List<GoodsPriceConfig> createComboPriceConfigs(ComboSkuConfig comboSku) {
        List<GoodsPriceConfig> priceConfigs = new ArrayList<>();
        priceConfigs.add(createSalePriceConfig(comboSku.getSalePrice()));
        priceConfigs.add(createMemberPriceConfig(comboSku.getMemberPrice()));
        priceConfigs.addAll(ConfigConverter.convertList(comboSku.getPriceInfoList(), GoodsPriceConfigConverter.INSTANCE));
        return priceConfigs;
    }

    /**
     * SkuTimePriceConsumer is applied only after all entries have been added. It changes the
     * configs it receives in place, so the returned list holds the changed objects rather than
     * copies.
     */
    static List<GoodsPriceConfig> createSpuSkuPriceConfigs(MenuSku spuGoodsSku) {
        List<GoodsPriceConfig> priceConfigs = new ArrayList<>();
        priceConfigs.add(createSalePriceConfig(spuGoodsSku.getSalePrice()));
        priceConfigs.add(createMemberPriceConfig(spuGoodsSku.getMemberPrice()));
        priceConfigs.addAll(ConfigConverter.convertList(spuGoodsSku.getPriceInfoList(), GoodsPriceConfigConverter.INSTANCE));
        Stream.ofNullable(priceConfigs).forEach(SkuTimePriceConsumer.getInstance());
        return priceConfigs;
    }

    /**
     * Combo-group twin of createSpuSkuPriceConfigs; it uses ComboTimePriceConsumer, whose code
     * matches SkuTimePriceConsumer.
     */
    static List<GoodsPriceConfig> createComboGroupPriceConfigs(MenuCombo comboGroup) {
        List<GoodsPriceConfig> priceConfigs = new ArrayList<>();
        priceConfigs.add(createSalePriceConfig(comboGroup.getSalePrice()));
        priceConfigs.add(createMemberPriceConfig(comboGroup.getMemberPrice()));
        priceConfigs.addAll(ConfigConverter.convertList(comboGroup.getPriceInfoList(), GoodsPriceConfigConverter.INSTANCE));
        Stream.ofNullable(priceConfigs).forEach(ComboTimePriceConsumer.getInstance());
        return priceConfigs;
    }

    private static GoodsPriceConfig createSalePriceConfig(long price) {
        GoodsPriceConfig priceConfig = new GoodsPriceConfig();
        priceConfig.setPriceType(PriceTypeEnum.SALE_PRICE.getCode());
        priceConfig.setPrice(price);
        // The sale entry starts with the base-price category alone, which the time-price
        // consumers' removeAll of base categories may later strip.
        priceConfig.setPriceCategoryCodes(Sets.newHashSet(PriceCategoryCodeEnum.BASE_PRICE.getCode()));
        return priceConfig;
    }

    private static GoodsPriceConfig createMemberPriceConfig(long price) {
        GoodsPriceConfig priceConfig = new GoodsPriceConfig();
        priceConfig.setPriceType(PriceTypeEnum.MEMBER_PRICE.getCode());
        priceConfig.setPrice(price);
        // The member entry is tagged with MEMBER_PRICE, so after a time-price consumer adds its
        // code the set holds two codes and the base-category removal runs.
        priceConfig.setPriceCategoryCodes(Sets.newHashSet(PriceCategoryCodeEnum.MEMBER_PRICE.getCode()));
        return priceConfig;
    }

    /**
     * Sale-price lookup by type code through findPrice.
     */
    public static Long getSalePrice(Collection<GoodsPrice> goodsPrices) {
        return findPrice(goodsPrices, PriceTypeEnum.SALE_PRICE);
    }

    public static Long getMemberPrice(Collection<GoodsPrice> goodsPrices) {
        return findPrice(goodsPrices, PriceTypeEnum.MEMBER_PRICE);
    }

    /**
     * PriceTypePredicate picks the entries whose type code equals the requested one, and each
     * picked GoodsPrice is mapped to its price. 0L is the argument of the last call, and the
     * result is cast to Long.
     */
    private static Long findPrice(Collection<GoodsPrice> goodsPrices, PriceTypeEnum priceTypeEnum) {
        return (Long) Stream.ofNullable(goodsPrices)
                .filter(PriceTypePredicate.of(priceTypeEnum))
                .findFirst()
                .map(goodsPrice -> ((GoodsPrice) goodsPrice).getPrice())
                .orElse(0L);
    }
}
