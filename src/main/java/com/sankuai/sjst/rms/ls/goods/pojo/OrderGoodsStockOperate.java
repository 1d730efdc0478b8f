package com.sankuai.sjst.rms.ls.goods.pojo;

import lombok.Data;

/**
 * 订单商品库存操作
 */

@Data
public class OrderGoodsStockOperate {

    /**
     * 商品skuId
     */
    private Long skuId;

    /**
     * 商品标品码
     */
    private String goodsNo;

    /**
     * 操作数量
     */
    private Double count;
}
