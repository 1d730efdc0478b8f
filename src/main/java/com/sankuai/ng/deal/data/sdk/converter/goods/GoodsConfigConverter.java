/*
 * 按 id 查商品配置：菜品（按 SPU id）、套餐与菜单的展示子分类，取自配置服务的商品配置。
 */
package com.sankuai.ng.deal.data.sdk.converter.goods;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.SubCategoryConfig;

/**
 * Stateless lookup helper exposed as a singleton through getInstance.
 */
public final class GoodsConfigConverter {

    private static final GoodsConfigConverter INSTANCE = new GoodsConfigConverter();

    private GoodsConfigConverter() {
    }

    public static GoodsConfigConverter getInstance() {
        return INSTANCE;
    }

    public GoodsConfig getGoodsSpu(long spuId) {
        GoodsConfig2 goods = goods();
        // Returns null when no config service or no goods config is available.
        return goods == null ? null : goods.getGoodsBySpuId(spuId);
    }

    public ComboSkuConfig getComboSpu(long comboId) {
        GoodsConfig2 goods = goods();
        // Looks up a combo in the same goods config by combo id.
        return goods == null ? null : goods.getCombo(comboId);
    }

    /**
     * 展示子分类（带上级主分类 id）；主分类或未知 id 为空
     */
    public SubCategoryConfig getCategory(long categoryId) {
        GoodsConfig2 goods = goods();
        return goods == null ? null : goods.getDisplaySubCategory(categoryId);
    }

    private static GoodsConfig2 goods() {
        // The service is looked up again on every call, so a service registered later, or goods
        // config it replaces, is seen without re-creating this helper.
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        return configService == null ? null : configService.getGoods();
    }
}
