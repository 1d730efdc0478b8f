/*
 * Groups per-goods apportion records with an order's service fee share.
 */
package com.sankuai.sjst.rms.order.calculator.bo;

import java.util.Map;

import lombok.Data;

@Data
public class OrderApportion {

    /**
     * Maps a string key to each goods item's apportion record.
     */
    private Map<String, GoodsApportion> goodsApportionMap;

    /**
     * 服务费分摊
     */
    private long serviceFeeApportion;
}
