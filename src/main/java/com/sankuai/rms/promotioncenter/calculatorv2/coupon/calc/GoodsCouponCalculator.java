/*
 * Handles coupons that make one unit of a specific SKU free: checkOnly validates an already-built
 * CouponDetail against the order, calculateOnly applies it, and matchCoupon reports whether a bare
 * CouponInfo could be used and on which goods lines. checkOnly returns null when the coupon is
 * usable, or a ConflictDiscountDetailInfo naming the first failed rule. calculateOnly repeats none
 * of those checks. It changes the OrderInfo in place: the goods line's flags and discount count,
 * the order total, and the per-goods apportioned price and coupon threshold. matchCoupon, unlike
 * checkOnly, gathers every failed rule into one result instead of stopping at the first.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.coupon.calc;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ConflictConfig;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.SharedRelationType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CouponGoodsLimitScope;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoodsCouponCalculator extends AbstractCouponCalculator {
    public GoodsCouponCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig);
    }

    @Override
    public List<AbstractDiscountDetail> getConflictDiscountsInOrder(OrderInfo orderInfo, AbstractDiscountDetail discountDetail) {
        // The superclass result is narrowed here by removing entries through its iterator, so the
        // list it returns has to be modifiable.
        List<AbstractDiscountDetail> conflictDiscountDetailList = super.getConflictDiscountsInOrder(orderInfo, discountDetail);
        Iterator<AbstractDiscountDetail> iterator = conflictDiscountDetailList.iterator();
        while (iterator.hasNext()) {
            AbstractDiscountDetail currentDetail = iterator.next();
            // A pair is dropped only when both the existing and the candidate detail are goods
            // coupons and they name the same goodsNo; a null goodsNo on the existing detail never
            // matches, so that entry stays a conflict.
            if (currentDetail.getGlobalDiscountType() == GlobalDiscountType.GOODS_COUPON && discountDetail.getGlobalDiscountType() == GlobalDiscountType.GOODS_COUPON) {
                CouponDetail conflictDetail = (CouponDetail) currentDetail;
                CouponDetail currentCouponDiscountDetail = (CouponDetail) discountDetail;
                String conflictDiscountedGoodsNo = conflictDetail.getDiscountGoods().getGoodsNo();
                String currentDiscountedGoodsNo = currentCouponDiscountDetail.getDiscountGoods().getGoodsNo();
                if (conflictDiscountedGoodsNo != null && conflictDiscountedGoodsNo.equals(currentDiscountedGoodsNo)) {
                    iterator.remove();
                }
            }
        }
        return conflictDiscountDetailList;
    }

    /**
     * 1.该券应当是商品券
     * 2.该券在检查时间可用
     * 3.订单中已有的优惠是否与此券冲突
     * 4.券叠加数是否已达上限
     * 5.扣除服务费后订单金额不为0
     * 6.该券对应的商品存在、sku匹配且未被完全优惠
     * 7.可用商品实付不为0且满足券的金额门槛
     */
    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo originalOrderInfo, OrderInfo orderInfo, AbstractDiscountDetail discountDetail, Date checkTime) {
        // Any detail that is not a CouponDetail is rejected before the casts below.
        if (!(discountDetail instanceof CouponDetail)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        CouponDetail currentCouponDiscountDetail = (CouponDetail) discountDetail;
        CouponInfo couponInfo = currentCouponDiscountDetail.getCouponInfo();
        if (CouponType.GOODS.getValue() != couponInfo.getType()) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        if (!couponInfo.isAvailableWhenCheckTime(checkTime)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
        }
        // This uses the overridden conflict lookup, so other goods coupons on the same goodsNo are
        // not counted as direct conflicts here.
        if (CollectionUtils.isNotEmpty(getConflictDiscountsInOrder(orderInfo, currentCouponDiscountDetail))) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }
        int couponOverlayNum = couponInfo.getOverlayNum();
        List<CouponDetail> couponDetailList = OrderUtil.listCouponDetails(orderInfo);
        // Coupons from the same template already on the order are counted against overlayNum; with
        // overlayNum 2 and two such coupons present, the count 2 >= 2 rejects a third.
        if (countCouponByTemplate(couponDetailList, couponInfo.getTemplateId()) >= couponOverlayNum) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        //服务费后订单应 > 0
        if (orderInfo.getActualTotalPrice() - orderInfo.getServiceFee() == 0) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }

        Map<String, GoodsInfo> goodsInfoMap = GoodsUtil.mapByGoodsNo(orderInfo.getGoodsInfoList());

        if (currentCouponDiscountDetail.getDiscountGoods()==null) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }

        // The order line is found by the goodsNo the detail already carries, not by searching for
        // a SKU match.
        GoodsInfo discountedGoods = goodsInfoMap.get(currentCouponDiscountDetail.getDiscountGoods().getGoodsNo());
        if (discountedGoods == null) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        // The line must also be the SKU the coupon's goods rule names; a goodsNo of a different
        // SKU is rejected even if it exists in the order.
        if (!couponInfo.getGoodsCouponRule().getGoodsId().equals(discountedGoods.getSkuId())) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        // Each coupon frees one unit, so a line with count 2 and discountCount 2 has no unit left
        // and is rejected.
        if (discountedGoods.getDiscountCount() >= discountedGoods.getCount()) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        // The amount threshold is measured over all suitable, still-valuable goods in the order,
        // not only the line being discounted.
        List<GoodsInfo> goodsInfoList = getSuitableAndValuableGoodsList(orderInfo.getGoodsInfoList(), CouponGoodsLimitScope.ALL_SUITABLE, null, null, null);
        long totalThreshold = GoodsUtil.sumCouponThreshold(goodsInfoList);
        if (GoodsUtil.sumGoodsActualSubTotal(goodsInfoList) == 0) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        if (!couponInfo.isAvailableWhenCheckAmountCondition(totalThreshold)) {
            //条件不满足
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        // A null result tells the caller the coupon passed every check.
        return null;
    }


    @Override
    public void calculateOnly(final OrderInfo originalOrderInfo, OrderInfo orderInfo, AbstractDiscountDetail discountDetail) {
        // The cast is unchecked; a non-coupon detail would fail here.
        CouponDetail couponDiscountDetail = (CouponDetail) discountDetail;
        GoodsDetailBean discountGoods = couponDiscountDetail.getDiscountGoods();
        boolean supportAttr = calculatorConfig.isAttrSupportDiscountForType(GlobalDiscountType.GOODS_COUPON);
        long discountAmount = 0;
        // 遍历订单商品，根据goodsNo找到被优惠的那个GoodsInfo
        String discountedGoodsNo = discountGoods.getGoodsNo();
        // Only the first line with the matching goodsNo is changed. If none matches,
        // discountAmount stays 0, the detail is not added to the order and the total is left as it
        // is.
        for (GoodsInfo goods : orderInfo.getGoodsInfoList()) {
            if (!goods.getGoodsNo().equals(discountedGoodsNo)) {
                continue;
            }
            long goodsPrice = goods.getActualPrice();
            long goodsAttrPrice = GoodsUtil.getAttrActualTotalPrice(goods);
            goods.setConditionGoods(true);
            goods.setDiscountGoods(true);
            // One more unit of this line is now used up; checkOnly and getDiscountableGoods
            // compare this count with the line's count.
            goods.setDiscountCount(goods.getDiscountCount() + 1);
            // The discount is one unit's actual price, plus its attribute price when attributes
            // count for goods coupons; a unit at 1500 with 300 of attributes gives 1800 with
            // attributes counted, 1500 without.
            discountAmount = supportAttr ? goodsPrice + goodsAttrPrice : goodsPrice;
            discountDetail.setDiscountAmount(discountAmount);
            // The detail's goods bean is replaced so it records exactly one unit of this goodsNo.
            couponDiscountDetail.setDiscountGoods(new GoodsDetailBean(discountedGoodsNo, 1));
            orderInfo.addDiscountDetail(discountDetail);
            break;
        }
        orderInfo.setActualTotalPrice(orderInfo.getActualTotalPrice() - discountAmount);
        // A coupon without an amount condition passes a threshold of 0, so only the discounted
        // goods' own threshold is reduced.
        apportionPriceAndThreshold(orderInfo, discountedGoodsNo, discountAmount,
            couponDiscountDetail.getCouponInfo().getAmountCondition() == null ? 0 : couponDiscountDetail.getCouponInfo().getAmountCondition(), supportAttr);
    }

    /**
     * 计算券实付和约束时，对菜品分摊，如果不够，对其他可用商品继续分摊
     */
    private void apportionPriceAndThreshold(OrderInfo orderInfo, String discountedGoodsNo, Long discountAmount, long totalThreshold, boolean supportAttr) {
        // 优先分摊到商品自己身上
        OrderUtil.apportionAndUpdateActualSubTotalWhenDiscounted(orderInfo, Sets.newHashSet(discountedGoodsNo), discountAmount, supportAttr);
        // The goods' own threshold share is first reduced by the discount amount, matching the
        // price apportioned just above.
        OrderUtil.apportionAndUpdateCouponThresholdWhenUseCoupon(orderInfo, Sets.newHashSet(discountedGoodsNo), discountAmount);
        // What remains of the coupon's threshold after the discount has been taken from the
        // discounted goods; with threshold 5000 and discount 1800, 3200 is left.
        long thresholdNeedApportionToOtherGoods = totalThreshold - discountAmount;
        if (thresholdNeedApportionToOtherGoods <= 0) {
            return;
        }
        GoodsInfo discountedGoods = GoodsUtil.getGoodsByGoodsNo(orderInfo.getGoodsInfoList(), discountedGoodsNo);
        // The goods' remaining threshold share, counting both its main part and its attribute
        // part.
        long thresholdApportionToSelfGoods = discountedGoods.getApportionForCouponThreshold() + discountedGoods.getAttrApportionForCouponThreshold();
        // The discounted goods gives up as much of the remainder as it still holds; holding 1000
        // of a 3200 remainder it gives 1000, holding 4000 it gives the whole 3200 and the method
        // returns.
        if (thresholdNeedApportionToOtherGoods <= thresholdApportionToSelfGoods) {
            thresholdApportionToSelfGoods = thresholdNeedApportionToOtherGoods;
        }
        OrderUtil.apportionAndUpdateCouponThresholdWhenUseCoupon(orderInfo, Sets.newHashSet(discountedGoodsNo), thresholdApportionToSelfGoods);
        long thresholdApportionToOtherGoods = thresholdNeedApportionToOtherGoods - thresholdApportionToSelfGoods;
        if (thresholdApportionToOtherGoods <= 0) {
            return;
        }
        // Whatever is left after the discounted goods, 2200 in the example, is spread over the
        // goods chosen by the same all-suitable, still-valuable filter that checkOnly uses for its
        // threshold.
        OrderUtil.apportionAndUpdateCouponThresholdWhenUseCoupon(orderInfo, GoodsUtil.getGoodsNoSetFormGoodsBean(GoodsUtil.transferToGoodsDetailBeanList(
                getSuitableAndValuableGoodsList(orderInfo.getGoodsInfoList(), CouponGoodsLimitScope.ALL_SUITABLE, null, null, null))),
            thresholdApportionToOtherGoods);
    }

    /**
     * Returns the order lines a goods coupon could be placed on, in order, skipping side items,
     * combos, fully discounted lines and lines whose price without attributes is 0. This check
     * uses equality of discountCount and count, where checkOnly uses >=.
     */
    public List<GoodsInfo> getDiscountableGoods(OrderInfo orderInfo) {
        List<GoodsInfo> goodsInfoList = orderInfo.getGoodsInfoList();
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return Collections.emptyList();
        }
        List<GoodsInfo> discountableGoods = Lists.newArrayList();

        for (GoodsInfo goods : goodsInfoList) {
            if (goods.isSide() || goods.getDiscountCount() == goods.getCount()
                    || goods.isCombo() || goods.getActualTotalPriceWithoutAttr() == 0) {
                continue;
            }
            boolean hasConflictDiscount = false;
            // Only discounts that use this goods as a condition are looked at; one that the shared
            // conflict table marks order-unique or order-coexist-goods-unique against a goods
            // coupon rules the line out.
            List<AbstractDiscountDetail> discountDetailList = OrderUtil.findDiscountsByGoodsAsCondition(orderInfo, goods);
            for (AbstractDiscountDetail discountDetail : discountDetailList) {
                GlobalDiscountType conflictType = discountDetail.getGlobalDiscountType();
                // Discount types with dynamic condition goods, member goods specials and other
                // goods coupons never rule a line out here.
                if (calculatorConfig.getDiscountTypesWithDynamicConditionGoods().contains(conflictType)) {
                    continue;
                }
                if (conflictType == GlobalDiscountType.MEMBER_GOODS_SPECIAL) {
                    continue;
                }
                if (conflictType == GlobalDiscountType.GOODS_COUPON) {
                    continue;
                }
                SharedRelationType conflictTypeEnum = ConflictConfig.DEFAULT_INSTANCE.checkConflictType(GlobalDiscountType.GOODS_COUPON, conflictType);
                if (conflictTypeEnum == SharedRelationType.ORDER_UNIQUE || conflictTypeEnum == SharedRelationType.ORDER_COEXIST_GOODS_UNIQUE) {
                    hasConflictDiscount = true;
                }
            }
            if (hasConflictDiscount) {
                continue;
            }
            discountableGoods.add(goods);
        }
        return discountableGoods;
    }

    /**
     * Every failed rule adds a reason, so a caller can show all of them at once; the coupon is
     * usable only when none was added.
     */
    @Override
    public MatchCouponResult matchCoupon(OrderInfo informativeOrder, CouponInfo couponInfo, Date checkTime) {
        List<MatchCouponResult.UnusableReason> unusableReasonList = Lists.newArrayList();
        long skuId = couponInfo.getGoodsCouponRule().getGoodsId();
        List<String> canDiscountGoodsNoList = Lists.newArrayList();
        // 检查商品是否满足
        if (!isOrderGoodsContainsSku(informativeOrder.getGoodsInfoList(), skuId)) {
            unusableReasonList.add(new MatchCouponResult.UnusableReason(CouponUnusableReason.GOODS_NOT_SUITABLE.getCode(), CouponUnusableReason.GOODS_NOT_SUITABLE.getMessage()));
        } else {
            canDiscountGoodsNoList = listSkuMatchedGoodsNo(getDiscountableGoods(informativeOrder), skuId);
            if (CollectionUtils.isEmpty(canDiscountGoodsNoList)) {
                unusableReasonList.add(new MatchCouponResult.UnusableReason(CouponUnusableReason.GOODS_NOT_SUITABLE.getCode(), CouponUnusableReason.GOODS_NOT_SUITABLE.getMessage()));
            }
        }
        // 检查约束是否满足
        MatchCouponResult.UnusableReason unusableReasonWhenCheckThreshold = getUnusableReasonWhenCheckThreshold(couponInfo
                , getSuitableGoodsList(informativeOrder.getGoodsInfoList(), CouponGoodsLimitScope.ALL_SUITABLE, null, null, null));
        if (unusableReasonWhenCheckThreshold != null) {
            unusableReasonList.add(unusableReasonWhenCheckThreshold);
        }
        // 检查与其他优惠互斥
        List<AbstractDiscountDetail> orderConflictDetailList = getOrderConflictDetailList(informativeOrder, couponInfo);
        if (CollectionUtils.isNotEmpty(orderConflictDetailList)) {
            unusableReasonList.add(new MatchCouponResult.UnusableReason(CouponUnusableReason.NOT_SHARED_WITH_CAMPAIGN.getCode(),
                    buildMessageForCannotUseTogether(orderConflictDetailList)));
        }
        // 检查叠加数是否溢出
        List<CouponDetail> couponDetailList = OrderUtil.listCouponDetails(informativeOrder);
        // Same overlay rule as in checkOnly, counted through OrderUtil instead of the private
        // helper below.
        if (OrderUtil.countCouponByTemplate(couponDetailList, couponInfo.getTemplateId()) >= couponInfo.getOverlayNum()) {
            unusableReasonList.add(new MatchCouponResult.UnusableReason(CouponUnusableReason.OVERLAY_NUM_NOT_SUITABLE.getCode(),
                    buildMessageForOverlayNumExceeded(couponInfo.getOverlayNum())));
        }

        MatchCouponResult result = new MatchCouponResult();

        if (CollectionUtils.isEmpty(unusableReasonList)) {
            // The usable result carries the goodsNo list from the discountable-lines check, so the
            // caller knows which lines the coupon can go on.
            result.addUsableGoodsCouponAndGoodsNoList(couponInfo, canDiscountGoodsNoList);
        } else {
            result.addUnusableCouponInfo(new MatchCouponResult.UnusableCouponInfo(couponInfo, unusableReasonList));
        }
        return result;
    }

    /**
     * The probe detail gets the coupon, coupon discount mode and an empty goods bean, so the
     * overridden conflict lookup has a goods bean to read.
     */
    private List<AbstractDiscountDetail> getOrderConflictDetailList(OrderInfo informativeOrder, CouponInfo coupon) {
        CouponDetail couponDetail = new CouponDetail();
        couponDetail.setCouponInfo(coupon);
        couponDetail.setDiscountMode(DiscountMode.COUPON.getValue());
        couponDetail.setDiscountGoods(new GoodsDetailBean());
        return getConflictDiscountsInOrder(informativeOrder, couponDetail);
    }

    /**
     * 找到符合sku的非套餐商品的goodsNo
     */
    private List<String> listSkuMatchedGoodsNo(List<GoodsInfo> goodsInfoList, long skuId) {
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return Collections.emptyList();
        }
        List<String> goodsNoList = Lists.newArrayList();
        // Goods order is kept, and a combo is skipped even when its skuId matches.
        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (goodsInfo.isCombo()) {
                continue;
            }
            if (skuId != goodsInfo.getSkuId()) {
                continue;
            }
            goodsNoList.add(goodsInfo.getGoodsNo());
        }
        return goodsNoList;
    }

    /**
     * Same filter as listSkuMatchedGoodsNo, but over every order line without the discountable
     * checks, and it stops at the first match; an empty or null list gives false.
     */
    private boolean isOrderGoodsContainsSku(List<GoodsInfo> goodsInfoList, long skuId) {
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return false;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (goodsInfo.isCombo()) {
                continue;
            }
            if (skuId != goodsInfo.getSkuId()) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Counts coupons on the order whose template id equals the given one; the stored template id
     * is the receiver of equals, so each coupon detail has to carry one.
     */
    private int countCouponByTemplate(List<CouponDetail> couponDetailList, Long templateId) {
        int count = 0;
        for (CouponDetail couponDetail : couponDetailList) {
            if (couponDetail.getCouponInfo().getTemplateId().equals(templateId)) {
                count++;
            }
        }
        return count;
    }

    /**
     * True as soon as one coupon detail has the cash type; an empty or null list gives false.
     */
    private boolean containsCashCoupon(List<CouponDetail> couponDetailList) {
        if (CollectionUtils.isEmpty(couponDetailList)) {
            return false;
        }
        for (CouponDetail couponDetail : couponDetailList) {
            if (couponDetail.getCouponInfo().getType() == CouponType.CASH.getValue()) {
                return true;
            }
        }
        return false;
    }


}
