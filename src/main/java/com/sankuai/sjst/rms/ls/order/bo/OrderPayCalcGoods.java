/*
 * Pairs an ordered goods item with its count; Lombok generates accessors and equality.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.Data;

@Data
public class OrderPayCalcGoods {
    /**
     * 下单信息
     */
    private OrderGoods orderGoods;

    /**
     * 下单份数
     */
    private int count;
}
