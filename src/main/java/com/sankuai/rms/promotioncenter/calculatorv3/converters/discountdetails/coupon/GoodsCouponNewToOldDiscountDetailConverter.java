/*
 * Turns a calculated goods coupon back into a CouponDetail that carries the original CouponInfo.
 * The coupon's change rule type chooses the layout. DIRECT_CHANGE fills the single discount goods
 * and the present goods from the used plans' discount goods. Other types fill the condition goods
 * and the present goods separately. In both cases the discount-affect list is set only when
 * per-goods discount amounts exist.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.converters.discountdetails.coupon;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.DiscountDetailUtilsV2;
import com.sankuai.rms.promotioncenter.calculatorv3.converters.discountdetails.INewToOldDiscountDetailConverter;
import com.sankuai.rms.promotioncenter.calculatorv3.result.calc.CommonDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv3.result.match.DiscountPlan;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.GoodsCouponChangeRuleType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.List;
import java.util.Map;

/**
 * 菜品优惠券转换为CouponDetail
 */
public class GoodsCouponNewToOldDiscountDetailConverter implements INewToOldDiscountDetailConverter {

    /**
     * The class keeps no per-call state, so callers can share this single instance.
     */
    public static final GoodsCouponNewToOldDiscountDetailConverter INSTANCE = new GoodsCouponNewToOldDiscountDetailConverter();

    @Override
    public AbstractDiscountDetail convert(CommonDiscountDetail commonDiscountDetail, OrderInfo orderInfo,
            Map<String, AbstractDiscountDetail> oldDiscountDetailMap) {
        CouponDetail couponDetail = new CouponDetail();
        DiscountDetailUtilsV2.copyDiscountDetailPropertyValue(commonDiscountDetail, couponDetail);

        // There is no null check here; the promotion and its original coupon must be present, or
        // the rule lookup below fails.
        CouponInfo originCouponInfo = commonDiscountDetail.getPromotion().getOriginalCoupon();
        couponDetail.setCouponInfo(originCouponInfo);

        // intValue() unboxes the rule type, so the coupon's goods rule and its change rule type
        // must not be null.
        if (originCouponInfo.getGoodsCouponRule().getGoodsCouponChangeRuleType().intValue() ==
                GoodsCouponChangeRuleType.DIRECT_CHANGE.getValue()) {
            // This list flattens the discount goods of every used plan, in plan order.
            List<GoodsDetailBean> actualUsedDiscountPlanList = convertToDiscountGoodsList(commonDiscountDetail.getActualUsedDiscountPlanList());
            if (CollectionUtils.isNotEmpty(actualUsedDiscountPlanList)) {
                // Only the first flattened goods becomes the single discount goods; for example,
                // with plans holding [X] and [Y], X is chosen.
                couponDetail.setDiscountGoods(actualUsedDiscountPlanList.get(0));
                if(CollectionUtils.isNotEmpty(commonDiscountDetail.getGoodsDiscountAmount())){
                    couponDetail.setDiscountAffectGoodsList(actualUsedDiscountPlanList);
                }

            }

            // The present goods are rebuilt from the same plans with a second call rather than by
            // reusing the earlier list.
            couponDetail.setGoodsCouponPresentGoodsList(convertToDiscountGoodsList(commonDiscountDetail.getActualUsedDiscountPlanList()));
        } else {
            // For non-direct rules, the condition goods and the present goods come from the plans'
            // two separate lists.
            couponDetail.setGoodsCouponConditionGoodsList(convertToConditionGoodsList(commonDiscountDetail.getActualUsedDiscountPlanList()));
            couponDetail.setGoodsCouponPresentGoodsList(convertToDiscountGoodsList(commonDiscountDetail.getActualUsedDiscountPlanList()));
            if(CollectionUtils.isNotEmpty(commonDiscountDetail.getGoodsDiscountAmount())){
                couponDetail.setDiscountAffectGoodsList(couponDetail.getGoodsCouponPresentGoodsList());
            }
            
        }

        return couponDetail;
    }

    /**
     * Plans without condition goods are skipped; for example, plans with [A, B], [] and [C] give
     * [A, B, C].
     */
    private List<GoodsDetailBean> convertToConditionGoodsList(List<DiscountPlan> discountPlans) {
        if (CollectionUtils.isEmpty(discountPlans)) {
            return Lists.newArrayList();
        }
        List<GoodsDetailBean> result = Lists.newArrayList();
        for (DiscountPlan discountPlan : discountPlans) {
            if (CollectionUtils.isEmpty(discountPlan.getConditionGoodsList())) {
                continue;
            }
            result.addAll(discountPlan.getConditionGoodsList());
        }
        return result;
    }

    /**
     * Every plan's discount goods are appended in order; for example, plans with two goods and one
     * goods give three entries.
     */
    private List<GoodsDetailBean> convertToDiscountGoodsList(List<DiscountPlan> discountPlans) {
        if (CollectionUtils.isEmpty(discountPlans)) {
            return Lists.newArrayList();
        }
        List<GoodsDetailBean> result = Lists.newArrayList();
        for (DiscountPlan discountPlan : discountPlans) {
            result.addAll(discountPlan.getDiscountGoodsList());
        }
        return result;
    }
}
