/*
 * 优惠上限：优惠金额不超过设定的上限金额（上限为空或不大于 0 时不限）。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.handler;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;

public class PromotionLimitHandler {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final PromotionLimitHandler INSTANCE = new PromotionLimitHandler();

    public static PromotionLimitHandler getInstance() {
        return INSTANCE;
    }

    public long calPromotionLimitForDetail(AbstractDiscountDetail detail, Long upperAmount) {
        long discountAmount = detail.getDiscountAmount();
        // A null, zero or negative cap means no limit, and the discount is returned unchanged.
        if (upperAmount == null || upperAmount <= 0) {
            return discountAmount;
        }
        // A discount of 1500 with a cap of 1000 returns 1000; a discount of 800 with the same cap
        // returns 800.
        return Math.min(discountAmount, upperAmount);
    }
}
