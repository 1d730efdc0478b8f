/*
 * Builds the condition goods for a delivery coupon's discount plan by taking the goods the check
 * parameters mark as actually available and dropping every delivery-fee item. The shared instance
 * is used as the checker, and the hook it overrides reports either an unusable reason or null when
 * the plan can go on.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.checkers.coupon;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GoodsType;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv3.checkers.AbstractDiscountPlanChecker;
import com.sankuai.rms.promotioncenter.calculatorv3.params.calc.DiscountPlanCheckParams;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.List;

public class DeliveryCouponDiscountPlanChecker extends AbstractDiscountPlanChecker {

    /**
     * One shared instance; the class holds no fields of its own.
     */
    public static final DeliveryCouponDiscountPlanChecker INSTANCE = new DeliveryCouponDiscountPlanChecker();


    /**
     * Returns CAMPAIGN_RULE_NOT_MATCH only when no goods are available, and otherwise returns null
     * after storing the filtered list on the discount plan.
     */
    @Override
    protected ConflictDiscountDetailInfo.UnusableDiscountType fillConditionGoodsAndDiscountGoodsList(DiscountPlanCheckParams checkParams) {

        // 条件商品
        List<GoodsInfo> goodsList = checkParams.getActualAvailableGoodsList();
        if (CollectionUtils.isEmpty(goodsList)) {
            return ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH;
        }

        // 配送费商品不能作为条件的一部分用来计算优惠金额优惠券时，计算时需去掉配送费商品
        List<GoodsInfo> conditionGoodsList = Lists.newArrayList();
        for (GoodsInfo goods : goodsList) {
            if (GoodsType.DELIVERY_FEE.getValue() == goods.getGoodsType()) {
                continue;
            }
            conditionGoodsList.add(goods);
        }

        // If every available item is a delivery fee, an empty condition list is still stored and
        // null is still returned, so this step never rejects on that case.
        checkParams.getDiscountPlan().setConditionGoodsList(GoodsUtil.transferToGoodsDetailBeanList(conditionGoodsList));
        return null;
    }
}
