/*
 * 营销活动的一个阶梯：条件商品限制、优惠商品限制、优惠目标与优惠动作。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.bo;

import lombok.Data;

import java.util.List;

@Data
public class PromotionActionLevel {

    /**
     * This is the condition that must be met before the level applies.
     */
    private ConditionGoodsLimit conditionGoodsLimit;

    private DiscountGoodsLimit discountGoodsLimit;

    /**
     * 同一商品能否被多次优惠
     */
    private boolean canDiscountOneGoodsMultiTimes;

    /**
     * Each entry names one goods detail type and the properties that the discount targets.
     */
    private List<DiscountProperty> promotionTargetList;

    /**
     * 是否可重复执行
     */
    private boolean repeatable;

    /**
     * These are the actions applied once the level's limits are met.
     */
    private List<PromotionAction> promotionActionList;
}
