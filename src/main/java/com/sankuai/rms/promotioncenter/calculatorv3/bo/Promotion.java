/*
 * 新版计算中的营销活动：活动信息与优惠方式。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.activities.AbstractActivity;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import lombok.Data;

@Data
public class Promotion {

    private AbstractActivity activity;

    private Preferential preferential;

    /**
     * 是否为券
     */
    public boolean isCouponType() {
        // True only for a CouponActivity; a null activity gives false because instanceof returns
        // false for null.
        return activity instanceof CouponActivity;
    }

    /**
     * 是否基于营销活动
     */
    public boolean isBasedOnCampaign() {
        // A null activity throws NullPointerException here; an unrecognized promotion type yields
        // null, and the method then returns false.
        DiscountMode mode = DiscountMode.valueOf(activity.getPromotionType());
        if (mode == null) {
            return false;
        }
        // The mode and the sub-type code together select the global type; if no type matches, the
        // result is false.
        GlobalDiscountType type = GlobalDiscountType.getByModeAndSubType(mode, activity.getPromotionSubTypeCode());
        return type != null && GlobalDiscountType.isCampaignBasedDiscountType(type);
    }

    /**
     * 是否支持动态条件商品
     */
    public boolean supportDynamicConditionGoods() {
        // A missing Preferential counts as no support, so this never throws.
        return preferential != null && preferential.isSupportDynamicConditionGoodsList();
    }
}
