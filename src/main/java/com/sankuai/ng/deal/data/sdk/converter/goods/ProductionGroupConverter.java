/*
 * 按 id 查商品配置的 SPU 与 SKU；由 DataServiceFacade 实现。
 */
package com.sankuai.ng.deal.data.sdk.converter.goods;

import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;

public interface ProductionGroupConverter {

    GoodsConfig getSpu(long spuId);

    SkuInfo getSku(long skuId);
}
