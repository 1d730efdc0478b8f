/*
 * 新版计算得出的优惠明细：由一个 Promotion 计算而来，共享关系与动态条件商品都从该活动读取。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.result.calc;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Promotion;

public abstract class CommonDiscountDetail extends AbstractDiscountDetail {

    /**
     * Null until setPromotion is called; isCouponDiscountFlow depends on it.
     */
    private Promotion promotion;

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    /**
     * 是否由券计算而来（活动为券活动）
     */
    public boolean isCouponDiscountFlow() {
        // Returns false when no promotion is set, so an unset detail never counts as coming from a
        // coupon.
        return promotion != null && promotion.isCouponType();
    }
}
