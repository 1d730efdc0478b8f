/*
 * Applies an order-level member discount in two steps. checkOnly decides whether a
 * MemberDiscountDetail may be used on the order, and calculateOnly applies it. checkOnly returns
 * null when the discount is usable and otherwise a ConflictDiscountDetailInfo giving the reason;
 * it tests the detail type first, then conflicts with discounts already on orderInfo, then whether
 * any eligible goods matches the combo rule. calculateOnly picks the eligible goods, computes the
 * discounted total, records the detail on orderInfo and lowers its actual total, spreading the
 * amount over the discounted goods. Both steps drop goods linked to goods coupons in sourceOrder.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.member.calc;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateDiscountResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.calc.AbstractCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ConflictUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Date;
import java.util.List;

/**
 * 会员折扣计算（订单级）
 */
public class MemberDiscountCalculator extends AbstractCalculator {

    /**
     * Discount type passed to every OrderUtil and config call here, so eligibility, combo
     * matching, calculation and attribute handling all follow the member discount rules.
     */
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.MEMBER_DISCOUNT;

    public MemberDiscountCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig);
    }

    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo sourceOrder, OrderInfo orderInfo, AbstractDiscountDetail discountDetail, Date datetime) {
        // Any other detail type is reported as a rule mismatch, before the cast below could fail.
        if (!(discountDetail instanceof MemberDiscountDetail)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        final MemberDiscountDetail discountDetailBo = (MemberDiscountDetail) discountDetail;
        // 与同订单已享受的冲突优惠对比
        List<AbstractDiscountDetail> conflictDiscountDetails = ConflictUtils.getConflictDetails(discountDetailBo,
                orderInfo.getDiscountDetails(), calculatorConfig);
        // Only the first conflicting discount is reported, even when several conflict.
        if (CollectionUtils.isNotEmpty(conflictDiscountDetails)) {
            return new ConflictDiscountDetailInfo(conflictDiscountDetails.get(0), ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }

        // 判断折扣商品是否满足优惠条件
        if (!isDiscountConditionMatch(sourceOrder, orderInfo, discountDetailBo)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }

        // Null signals that all three checks passed.
        return null;
    }

    @Override
    public void calculateOnly(OrderInfo sourceOrder, OrderInfo orderInfo, AbstractDiscountDetail discountDetail) {
        // The detail must be a MemberDiscountDetail, which checkOnly confirms; any other type
        // throws ClassCastException here.
        final MemberDiscountDetail discountDetailInfo = (MemberDiscountDetail) discountDetail;

        int discount = discountDetailInfo.getDiscountValue();

        //获取参与会员折扣商品信息，并按照折券商品过滤
        List<GoodsInfo> totalGoodsList = OrderUtil.getGoodsInfoListForOrderDiscount(sourceOrder, orderInfo, Lists.newArrayList(), Lists.newArrayList(),
                calculatorConfig, GLOBAL_DISCOUNT_TYPE);
        // Same coupon filter as in isDiscountConditionMatch, so goods tied to a goods coupon in
        // sourceOrder are neither counted for eligibility nor discounted.
        totalGoodsList = GoodsUtil.filterOffGoodsInfoByGoodsNo(totalGoodsList,
                OrderUtil.getGoodsCouponRelatedGoodsNo(sourceOrder));

        // 计算整单会员折扣优惠详情并设置主菜品列表
        CalculateDiscountResult calculateDiscountResult = OrderUtil.calculateDiscount(orderInfo, totalGoodsList, discount, GLOBAL_DISCOUNT_TYPE);
        // With no main goods the detail is not added and orderInfo stays unchanged.
        if (CollectionUtils.isEmpty(calculateDiscountResult.getMainGoodsList())) {
            return;
        }
        // 总优惠额  = 会员折扣前总额 - 折扣后金额四舍五入
        long discountAmount = calculateDiscountResult.getTotalAmount() - Math.round(calculateDiscountResult.getTotalAmountAfterDiscount().doubleValue());

        // Only the discounted total is rounded; e.g. a total of 1000 discounted to 879.6 rounds to
        // 880, giving a discount amount of 120.
        discountDetailInfo.setDiscountAmount(discountAmount);
        discountDetailInfo.setDiscountGoodsList(calculateDiscountResult.getMainGoodsList());

        orderInfo.addDiscountDetail(discountDetailInfo);

        // The actual total drops by the same rounded amount that is then apportioned over the
        // discounted goods numbers, so the order total and the goods subtotals stay in step.
        orderInfo.setActualTotalPrice(orderInfo.getActualTotalPrice() - discountAmount);
        OrderUtil.apportionAndUpdateActualSubTotalAndCouponThresholdWhenDiscounted(orderInfo,
                Sets.newHashSet(discountDetailInfo.getDiscountGoodsNoList()), discountAmount, calculatorConfig.isAttrSupportDiscountForType(GLOBAL_DISCOUNT_TYPE));
    }

    /**
     * 判断会员折扣条件是否匹配（可打折商品中有一个通过套餐匹配，则会员折扣生效）
     */
    private boolean isDiscountConditionMatch(OrderInfo sourceOrder, OrderInfo orderInfo, MemberDiscountDetail discountActivitySimpleDetail) {
        //获取可打折商品列表
        List<GoodsInfo> discountableGoodsList = OrderUtil.getDiscountableGoods(sourceOrder, orderInfo, GLOBAL_DISCOUNT_TYPE, calculatorConfig);
        //按照优惠券过滤
        discountableGoodsList = GoodsUtil.filterOffGoodsInfoByGoodsNo(discountableGoodsList, OrderUtil.getGoodsCouponRelatedGoodsNo(sourceOrder));

        // One combo-matching goods is enough; an empty list after filtering yields false.
        for (GoodsInfo goods : discountableGoodsList) {
            if (OrderUtil.matchComboGoods(goods, calculatorConfig, GLOBAL_DISCOUNT_TYPE)) {
                return true;
            }
        }
        return false;
    }

}
