/*
 * 按 id 查商品配置的 SPU 与 SKU；由 DataServiceFacade 实现。
 */
package com.sankuai.ng.deal.data.sdk.converter.goods;

import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.config.sdk.goods.GoodsAttribute;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsProductionGroup;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsSpecs;

import java.util.Collection;

public interface ProductionGroupConverter {

    GoodsConfig getSpu(long spuId);

    SkuInfo getSku(long skuId);

    /**
     * Same parameter and return type as getSpu; both look up GoodsConfig by SPU id.
     */
    GoodsConfig getGoodsConfigBySpuId(long spuId);

    GoodsConfig getGoodsConfigById(long id);

    /**
     * Same shape as getSku: a SKU id in, a SkuInfo out.
     */
    SkuInfo getSkuInfo(long skuId);

    ComboSkuConfig getComboSkuConfig(long comboSkuId);

    ComboSkuItem getComboSkuItem(GoodsSpecs specs);

    Collection<GoodsAttribute> getUnitAttributes();

    /**
     * The only lookup here that returns a GoodsProductionGroup; the rest return goods, SKU, combo
     * or attribute configs.
     */
    GoodsProductionGroup getProductionGroup(long id);
}
