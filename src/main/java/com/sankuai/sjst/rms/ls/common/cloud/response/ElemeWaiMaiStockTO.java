/*
 * 饿了么外卖商品库存：查询时云端返回的一条库存，设置时写回一条。
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

@Data
public class ElemeWaiMaiStockTO {

    /**
     * 商品spu id
     */
    private Long spuId;

    /**
     * 商品sku id
     */
    private Long skuId;

    /**
     * 商品名称
     */
    private String itemName;

    /**
     * 库存数量
     */
    private Integer stock;
}
