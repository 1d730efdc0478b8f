/*
 * 代替品：代替物品中心定价 SDK（该 SDK 不在本项目中）。
 * 定价：按调用方传入的价格配置给出每个规格、套餐的售卖价与会员价。同一价格类型下依次取：
 * 桌台区域价格类目的价格、菜单（分时）价格、该类型的基础类目价格（售卖价取基础价，会员价取会员价）；
 * 都没有时用调用方给的默认价格。
 */
package com.sankuai.sjst.rms.itemcenter.sdk.pricing;

import com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums.PriceCategoryCodeEnum;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums.PriceTypeEnum;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.ComboPriceConfig;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.GoodsPrice;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.GoodsPriceConfig;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.GoodsPriceContext;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.GoodsPriceParam;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.GoodsPricingConfig;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.PricingCombo;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.PricingSku;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.PricingSpu;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.SkuPriceConfig;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.SpuPriceConfig;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.result.GoodsComboPrice;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.result.GoodsPriceResult;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.result.GoodsSkuPrice;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.result.GoodsSpuPrice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GoodsPriceManager {

    private GoodsPriceManager() {
    }

    public static GoodsPriceResult pricingGoods(GoodsPriceParam param, GoodsPricingConfig config, GoodsPriceContext context) {
        Map<String, List<GoodsPriceConfig>> skuConfigs = new HashMap<>();
        for (SpuPriceConfig spuConfig : nonNull(config.getSpuPriceConfigList())) {
            for (SkuPriceConfig skuConfig : nonNull(spuConfig.getSkuPriceConfigList())) {
                skuConfigs.put(spuConfig.getSpuId() + "_" + skuConfig.getSkuId(), skuConfig.getGoodsPriceConfigList());
            }
        }
        Map<Long, List<GoodsPriceConfig>> comboConfigs = new HashMap<>();
        for (ComboPriceConfig comboConfig : nonNull(config.getComboPriceConfigList())) {
            comboConfigs.put(comboConfig.getComboId(), comboConfig.getGoodsPriceConfigList());
        }
        int areaCode = context.getTableAreaPriceCategoryCode();
        GoodsPriceResult result = new GoodsPriceResult();
        for (PricingSpu spu : nonNull(param.getGoodsSpuList())) {
            List<GoodsSkuPrice> skuPrices = new ArrayList<>();
            for (PricingSku sku : nonNull(spu.getPricingSkuList())) {
                List<GoodsPriceConfig> configs = skuConfigs.get(spu.getSpuId() + "_" + sku.getSkuId());
                skuPrices.add(new GoodsSkuPrice(sku.getSkuId(), prices(configs, sku.getDefaultGoodsPriceList(), areaCode)));
            }
            result.getSpuPriceList().add(new GoodsSpuPrice(spu.getSpuId(), skuPrices));
        }
        for (PricingCombo combo : nonNull(param.getComboList())) {
            result.getComboPriceList().add(new GoodsComboPrice(combo.getComboId(),
                prices(comboConfigs.get(combo.getComboId()), combo.getDefaultGoodsPriceList(), areaCode)));
        }
        result.setSuccess(true);
        return result;
    }

    private static List<GoodsPrice> prices(List<GoodsPriceConfig> configs, List<GoodsPrice> defaults, int areaCode) {
        List<GoodsPrice> prices = new ArrayList<>();
        addPrice(prices, PriceTypeEnum.SALE_PRICE, PriceCategoryCodeEnum.BASE_PRICE, configs, defaults, areaCode);
        addPrice(prices, PriceTypeEnum.MEMBER_PRICE, PriceCategoryCodeEnum.MEMBER_PRICE, configs, defaults, areaCode);
        return prices;
    }

    private static void addPrice(List<GoodsPrice> prices, PriceTypeEnum type, PriceCategoryCodeEnum baseCode,
        List<GoodsPriceConfig> configs, List<GoodsPrice> defaults, int areaCode) {
        int[] codes = {areaCode, PriceCategoryCodeEnum.TIME_PRICE.getCode(), baseCode.getCode()};
        for (int code : codes) {
            for (GoodsPriceConfig config : nonNull(configs)) {
                if (config.getPriceType() == type.getCode() && config.getPriceCategoryCodes() != null
                    && config.getPriceCategoryCodes().contains(code)) {
                    prices.add(new GoodsPrice(type.getCode(), config.getPrice()));
                    return;
                }
            }
        }
        for (GoodsPrice price : nonNull(defaults)) {
            if (price.getPriceType() == type.getCode()) {
                prices.add(new GoodsPrice(type.getCode(), price.getPrice()));
                return;
            }
        }
    }

    private static <T> List<T> nonNull(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }
}
