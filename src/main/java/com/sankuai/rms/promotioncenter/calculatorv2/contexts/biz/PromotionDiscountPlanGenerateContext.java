/*
 * Carries the inputs for generating one promotion's discount plan: the promotion, the order, goods
 * lists from successive filtering steps, and a purchase-limit check id.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.contexts.biz;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Promotion;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PromotionDiscountPlanGenerateContext {

    private Promotion promotion;

    private OrderInfo orderInfo;

    private List<GoodsInfo> availableGoodsListAfterFilter;

    private List<GoodsInfo> availableGoodsListAfterShareRelationFilter;

    private List<GoodsInfo> couponAmountCheckGoodsInfoList;

    /**
     * A primitive long, so it is 0 when the builder or the no-arg constructor sets no value.
     */
    private long purchaseLimitCheckId;
}
