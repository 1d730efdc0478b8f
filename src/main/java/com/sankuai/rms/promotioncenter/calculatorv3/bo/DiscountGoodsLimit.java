/*
 * 阶梯的优惠商品限制：按条件圈出可优惠商品，每次优惠的份数与最多执行次数。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.conditions.ICondition;
import lombok.Data;

@Data
public class DiscountGoodsLimit {

    /**
     * 每次优惠全部可优惠商品
     */
    public static final int ALL_DISCOUNTABLE_GOODS_COUNT = -1;

    private ICondition condition;

    /**
     * Setting it to ALL_DISCOUNTABLE_GOODS_COUNT, which is -1, means every discountable goods is
     * discounted on each execution.
     */
    private int perTimeThreshold;

    /**
     * A primitive int, so it is 0 until it is set.
     */
    private int maxExecuteTime;
}
