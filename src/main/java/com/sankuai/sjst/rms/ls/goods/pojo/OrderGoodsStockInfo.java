/*
 * Lombok bean giving one sku's stock for a meal, holding both the remaining quantity and a
 * separate real remaining quantity.
 */
package com.sankuai.sjst.rms.ls.goods.pojo;

import lombok.Data;

/**
 * 订单商品库存信息
 */

@Data
public class OrderGoodsStockInfo {
    private Long skuId;
    private Double remainQuantity;
    private Long mealId;
    private Long mealTime;
    /**
     * 实际剩余数量
     */
    private Double realRemainQuantity;
}
