/*
 * Decides whether a cash coupon fits an order, applies it, and reports for the coupon list whether
 * it is usable and why not. checkOnly runs its rules in a fixed order and returns null when every
 * rule passes. Otherwise it returns the first failing rule as a ConflictDiscountDetailInfo.
 * calculateOnly casts without checking, so it expects a detail that checkOnly accepted; it writes
 * the discount into orderFinalInfo and spreads it over the matching goods. matchCoupon collects
 * every failing reason instead of stopping at the first, and leaves the order unchanged.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.coupon.calc;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CouponGoodsLimitScope;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CouponGoodsType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CashCouponRule;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ConflictUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * @description 代金券计算器
 */
public class CashCouponCalculator extends AbstractCouponCalculator {

    /**
     * The config is held by the superclass as calculatorConfig, which all three methods read for
     * sharing modes, conflict rules and attribute apportioning.
     */
    public CashCouponCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig);
    }

    /**
     * Reason types used: a wrong detail class or coupon type gives CAMPAIGN_RULE_NOT_MATCH, the
     * time window gives TIME_NOT_MATCH, sharing or conflict gives DIRECT_CONFLICT, and every later
     * rule gives CONDITION_NOT_MATCH.
     */
    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo orderOriginInfo, OrderInfo orderFinalInfo,
            AbstractDiscountDetail abstractDiscountDetail, Date checkTime) {
        //不是优惠券
        if (!(abstractDiscountDetail instanceof CouponDetail)) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        CouponDetail couponDetail = (CouponDetail) abstractDiscountDetail;
        CouponInfo couponInfo = couponDetail.getCouponInfo();
        // 不是代金券
        if (CouponType.CASH.getValue() != couponInfo.getType()) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }

        // 券没在可用时间内
        if (!couponInfo.isAvailableWhenCheckTime(checkTime)) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
        }
        // 共享规则
        if (!couponInfo.isShared() && OrderUtil.isCouponNotSharedDiscountExist(orderFinalInfo, calculatorConfig.getModesRelatedToCouponShared())) {
            // Only a non-shared coupon reaches this return; a shared coupon skips the lookup of
            // discounts that are not shared with coupons.
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }

        // 互斥规则
        if (CollectionUtils.isNotEmpty(ConflictUtils
                .getOrderUniqueConflictDetailList(orderFinalInfo.getDiscountDetails(), GlobalDiscountType.CASH_COUPON, calculatorConfig.getConflictConfig()))) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }

        // These are the coupons already on the order, counted by template below. With overlayNum 2
        // and two coupons of the same template present, a third is rejected.
        List<CouponDetail> couponDetailList = OrderUtil.listCouponDetails(orderFinalInfo);
        // 券叠加规则
        if (!canOverlayWithOrderCoupons(couponInfo, orderFinalInfo)) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        // 超过可叠加次数
        if (OrderUtil.countCouponByTemplate(couponDetailList, couponInfo.getTemplateId()) >= couponInfo.getOverlayNum()) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }

        // 0元购默认不可用
        if ((orderFinalInfo.getActualTotalPrice() - orderFinalInfo.getServiceFee()) == 0) {
            // Triggers only when the actual total minus the service fee is exactly 0, for example
            // a total of 500 with a fee of 500; a negative difference passes on.
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        CashCouponRule cashCouponRule = couponInfo.getCashCouponRule();
        // Goods are filtered by the rule's item scope, item type, item ids and combo ids; an empty
        // result rejects the coupon.
        List<GoodsInfo> goodsInfoList = getSuitableAndValuableGoodsList(orderFinalInfo.getGoodsInfoList(), CouponGoodsLimitScope.valueOf(cashCouponRule.getItemScope()),
                CouponGoodsType.valueOf(cashCouponRule.getItemType()), cashCouponRule.getItemIdList(), cashCouponRule.getComboIdList());

        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }

        // The amount condition is checked against the summed coupon thresholds, not the actual
        // subtotal. calculateOnly lowers those thresholds, so coupons applied earlier shrink what
        // later coupons can count.
        long couponActiveAmount = GoodsUtil.sumCouponThreshold(goodsInfoList);
        //菜品金额为0,直接隐藏
        if (GoodsUtil.sumGoodsActualSubTotal(goodsInfoList) == 0) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        //参与券使用的金额是否在券的起用范围内
        if (!couponInfo.isAvailableWhenCheckAmountCondition(couponActiveAmount)) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }

        // Null is the only result that means the coupon may be applied.
        return null;
    }

    @Override
    public void calculateOnly(OrderInfo orderOriginInfo, OrderInfo orderFinalInfo, AbstractDiscountDetail abstractDiscountDetail) {
        CouponDetail couponDetail = (CouponDetail) abstractDiscountDetail;
        CouponInfo couponInfo = couponDetail.getCouponInfo();

        CashCouponRule cashCouponRule = couponInfo.getCashCouponRule();
        List<GoodsInfo> goodsInfoList = getSuitableAndValuableGoodsList(orderFinalInfo.getGoodsInfoList(), CouponGoodsLimitScope.valueOf(cashCouponRule.getItemScope()),
                CouponGoodsType.valueOf(cashCouponRule.getItemType()), cashCouponRule.getItemIdList(), cashCouponRule.getComboIdList());

        // Unlike checkOnly, this base is the actual subtotal of the matched goods, so the discount
        // can never exceed what those goods still cost.
        long couponActiveAmount = GoodsUtil.sumGoodsActualSubTotal(goodsInfoList);

        long couponAmount = couponInfo.getCashCouponRule().getValue();
        // The discount is the smaller of face value and base: a 1000 coupon on goods with 600 left
        // gives 600, and the same coupon on 1500 gives 1000.
        long couponDiscountAmount = couponAmount < couponActiveAmount ? couponAmount : couponActiveAmount;
        couponDetail.setDiscountAmount(couponDiscountAmount);
        List<GoodsDetailBean> goodsDiscountDetailList = GoodsUtil.transferToGoodsDetailBeanList(goodsInfoList);
        couponDetail.setDiscountAffectGoodsList(goodsDiscountDetailList);
        // The detail is added to the order before the total drops, so later coupon checks see it
        // among the order's coupon details.
        orderFinalInfo.addDiscountDetail(couponDetail);
        orderFinalInfo.setActualTotalPrice(orderFinalInfo.getActualTotalPrice() - couponDiscountAmount);

        //分摊菜品的优惠金额
        OrderUtil.apportionAndUpdateActualSubTotalWhenDiscounted(orderFinalInfo, GoodsUtil.getGoodsNoSetFormGoodsBean(goodsDiscountDetailList), couponDiscountAmount,
                calculatorConfig.isAttrSupportDiscountForType(GlobalDiscountType.CASH_COUPON));
        // Each matched good's coupon threshold is reduced by its share of the discount, using the
        // same goods set as the subtotal apportioning above.
        OrderUtil.apportionAndUpdateCouponThresholdWhenUseCoupon(orderFinalInfo, GoodsUtil.getGoodsNoSetFormGoodsBean(goodsDiscountDetailList), couponDiscountAmount);
        // When the amount condition is above face value, the gap is also taken from the
        // thresholds. With a condition of 5000, a value of 1000 and a 6000 base, the thresholds
        // drop 1000 and then 4000, so the full 5000 condition is used up.
        if (couponInfo.getAmountCondition() != null && couponInfo.getAmountCondition() > couponAmount) {
            OrderUtil.apportionAndUpdateCouponThresholdWhenUseCoupon(orderFinalInfo, GoodsUtil.getGoodsNoSetFormGoodsBean(goodsDiscountDetailList),
                    couponInfo.getAmountCondition() - couponAmount);
        }
    }

    /**
     * Returns a result holding the coupon either as usable or as unusable with every reason found.
     * Only the missing-rule case returns early.
     */
    @Override
    public MatchCouponResult matchCoupon(OrderInfo orderFinalInfo, CouponInfo couponInfo, Date checkTime) {

        List<MatchCouponResult.UnusableReason> unusableReasonList = Lists.newArrayList();
        CashCouponRule cashCouponRule = couponInfo.getCashCouponRule();
        // Without a rule or a face value, none of the later steps can run, so COUPON_INFO_ERROR is
        // reported alone.
        if (cashCouponRule == null || cashCouponRule.getValue() == null) {
            MatchCouponResult matchCouponResult = new MatchCouponResult();
            unusableReasonList
                    .add(new MatchCouponResult.UnusableReason(CouponUnusableReason.COUPON_INFO_ERROR.getCode(), CouponUnusableReason.COUPON_INFO_ERROR.getMessage()));
            matchCouponResult.addUnusableCouponInfo(new MatchCouponResult.UnusableCouponInfo(couponInfo, unusableReasonList));
            return matchCouponResult;
        }
        // This uses getSuitableGoodsList rather than the variant used by checkOnly and
        // calculateOnly, so the set of goods matched here can differ from theirs.
        List<GoodsInfo> goodsInfoList = getSuitableGoodsList(orderFinalInfo.getGoodsInfoList(), CouponGoodsLimitScope.valueOf(cashCouponRule.getItemScope()),
                CouponGoodsType.valueOf(cashCouponRule.getItemType()), cashCouponRule.getItemIdList(), cashCouponRule.getComboIdList());

        if (CollectionUtils.isEmpty(goodsInfoList)) {
            unusableReasonList
                    .add(new MatchCouponResult.UnusableReason(CouponUnusableReason.GOODS_NOT_SUITABLE.getCode(), CouponUnusableReason.GOODS_NOT_SUITABLE.getMessage()));
        } else {
            // The threshold rule is only checked when some goods match; with no goods,
            // GOODS_NOT_SUITABLE is the sole goods reason.
            MatchCouponResult.UnusableReason unusableReason = getUnusableReasonWhenCheckThreshold(couponInfo, goodsInfoList);
            if (unusableReason != null) {
                unusableReasonList.add(unusableReason);
            }
        }

        // This temporary detail is never added to the order; it only lets the conflict lookup
        // treat the coupon like an applied discount.
        CouponDetail couponDetail = new CouponDetail();
        couponDetail.setCouponInfo(couponInfo);
        couponDetail.setDiscountMode(DiscountMode.COUPON.getValue());
        // 获取与当前优惠券互斥的套餐和互斥的优惠券detail
        List<AbstractDiscountDetail> conflictDiscountDetailList = getConflictDiscountsInOrder(orderFinalInfo, couponDetail);
        if (CollectionUtils.isNotEmpty(conflictDiscountDetailList)) {
            // All conflicting discounts go into one reason under the NOT_SHARED_WITH_CAMPAIGN
            // code, with a message naming them together.
            MatchCouponResult.UnusableReason unusableReason = new MatchCouponResult.UnusableReason(CouponUnusableReason.NOT_SHARED_WITH_CAMPAIGN.getCode(),
                    buildMessageForCannotUseTogether(conflictDiscountDetailList));
            unusableReasonList.add(unusableReason);
        }
        // 优惠券已叠加数量超过限制
        List<CouponDetail> couponDetailList = OrderUtil.listCouponDetails(orderFinalInfo);
        // 超过可叠加次数
        if (OrderUtil.countCouponByTemplate(couponDetailList, couponInfo.getTemplateId()) >= couponInfo.getOverlayNum()) {
            // Same overlay rule as checkOnly, but here it adds a reason whose message carries the
            // coupon's overlayNum.
            MatchCouponResult.UnusableReason unusableReason = new MatchCouponResult.UnusableReason(CouponUnusableReason.OVERLAY_NUM_NOT_SUITABLE.getCode(),
                    buildMessageForOverlayNumExceeded(couponInfo.getOverlayNum()));
            unusableReasonList.add(unusableReason);
        }
        MatchCouponResult matchCouponResult = new MatchCouponResult();
        if (CollectionUtils.isEmpty(unusableReasonList)) {
            // A usable coupon is offered with count 1, an empty list and the remaining fields
            // null.
            matchCouponResult.addUsableCouponInfo(new MatchCouponResult.UsableCouponInfo(couponInfo, 1, Collections.emptyList(), null, null, null, null));
        } else {
            matchCouponResult.addUnusableCouponInfo(new MatchCouponResult.UnusableCouponInfo(couponInfo, unusableReasonList));
        }

        return matchCouponResult;
    }

    /**
     * Builds goods-number and count pairs for the goods that still cost something; an empty list
     * in gives an immutable empty list out.
     */
    private List<GoodsDetailBean> listGoodsNotFree(List<GoodsInfo> goodsInfoList) {
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return Collections.emptyList();
        }
        List<GoodsDetailBean> orderGoodsList = Lists.newArrayList();


        for (GoodsInfo goodsInfo : goodsInfoList) {
            // Goods whose actual price is exactly 0 are left out.
            if (goodsInfo.getActualPrice() == 0) {
                continue;
            }
            // An entry is skipped only when it is both a combo and a combo-item main dish; other
            // combo entries are kept.
            if (goodsInfo.isCombo() && goodsInfo.isComboItemMainDish()) {
                continue;
            }
            orderGoodsList.add(new GoodsDetailBean(goodsInfo.getGoodsNo(), goodsInfo.getCount()));
        }

        return orderGoodsList;
    }


}
