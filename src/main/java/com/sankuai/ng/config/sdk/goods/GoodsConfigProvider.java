/*
 * 商品配置的读取接口（商品、套餐、SKU 的全量与按 id 查询）。getAllXxx / getXxxConfigs 是同一查询的
 * 另一种叫法，转给 getSpus / getProducts / getSkus。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.Collection;

/**
 * Five abstract queries; the default methods are aliases only. An implementation supplies getSpus,
 * getProducts, getSkus, getSpu and getSku and gets the rest without further code.
 */
public interface GoodsConfigProvider {

    Collection<GoodsConfig> getSpus();

    Collection<ComboSkuConfig> getProducts();

    Collection<SkuInfo> getSkus();

    GoodsConfig getSpu(long id);

    SkuInfo getSku(long id);

    /**
     * getAllSpus and getGoodsConfigs both return exactly what getSpus returns.
     */
    default Collection<GoodsConfig> getAllSpus() {
        return getSpus();
    }

    default Collection<GoodsConfig> getGoodsConfigs() {
        return getSpus();
    }

    /**
     * getAllCombos and getComboSkuConfigs both return exactly what getProducts returns.
     */
    default Collection<ComboSkuConfig> getAllCombos() {
        return getProducts();
    }

    default Collection<ComboSkuConfig> getComboSkuConfigs() {
        return getProducts();
    }

    default Collection<SkuInfo> getAllSkus() {
        return getSkus();
    }
}
