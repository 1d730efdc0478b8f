/*
 * 算价引擎：按配置的计算顺序依次校验并计算订单上的各类优惠（整单折扣、满减、特价、赠菜、自定义折扣、代金券），
 * 冲突或过期的优惠使计算失败并给出原因；匹配活动时给出可用/不可用结果。金额单位分。
 */
package com.sankuai.rms.promotioncenter.calculatorv2;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.RegionLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculateStrategy;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CampaignUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsSpecialCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullReduceCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.MatchCampaignResult;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CashCouponRule;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.DiscountCouponRule;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.OrderCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberPriceDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.GoodsPackageSingleDiscountRule;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.DiscountCouponRuleType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.DiscountGroupDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.DiscountGroupRelation;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroup;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.UpdateShareGroupParam;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.SharedRelationType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.VersionEnum;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class PromotionCalculatorTest {

    /**
     * Every test calls the same instance, obtained from getInstance.
     */
    private final PromotionCalculator calculator = PromotionCalculator.getInstance();

    /**
     * Unit and actual price are set equal, so each dish starts without any earlier price change.
     * All amounts are in fen.
     */
    private static GoodsInfo goods(String goodsNo, long skuId, long price, int count) {
        GoodsInfo goodsInfo = new GoodsInfo();
        goodsInfo.setGoodsNo(goodsNo);
        goodsInfo.setSkuId(skuId);
        goodsInfo.setUnitPrice(price);
        goodsInfo.setActualPrice(price);
        goodsInfo.setCount(count);
        return goodsInfo;
    }

    /**
     * 两道菜：g1 30 元 × 1，g2 10 元 × 2，共 50 元
     */
    private static OrderInfo twoDishOrder(AbstractDiscountDetail... details) {
        // The details are used exactly as given; with no arguments the list is empty, which the
        // match tests use to get an order without discounts.
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setGoodsInfoList(Lists.newArrayList(goods("g1", 101L, 3000L, 1), goods("g2", 102L, 1000L, 2)));
        orderInfo.setDiscountDetails(Lists.newArrayList(details));
        return orderInfo;
    }

    private static OrderDiscountCampaignDetail orderDiscount(int rate) {
        // The title is fixed whatever rate is passed, and the exclude lists are empty, so no dish
        // is excluded. The rate is the percentage paid: 90 means 10% off.
        OrderDiscountCampaign campaign = new OrderDiscountCampaign();
        campaign.setCampaignId(1L);
        campaign.setCampaignType(CampaignType.ORDER_DISCOUNT.getValue());
        campaign.setTitle("全单九折");
        campaign.setDiscountRate(rate);
        campaign.setExcludeSkuIdList(new ArrayList<>());
        campaign.setExcludeComboIdList(new ArrayList<>());
        OrderDiscountCampaignDetail detail = new OrderDiscountCampaignDetail();
        detail.setCampaign(campaign);
        detail.setCampaignId(campaign.getCampaignId());
        detail.setCampaignType(campaign.getCampaignType());
        detail.setDiscountMode(DiscountMode.CAMPAIGN.getValue());
        return detail;
    }

    private static OrderFullReduceCampaignDetail fullReduce(long threshold, long reduce, boolean repeatable, int count) {
        // Has a single level, with the threshold also set as the detail's preference threshold.
        // count is stored as the detail's discount count, the number of reductions the detail
        // claims.
        OrderFullReduceCampaign campaign = new OrderFullReduceCampaign();
        campaign.setCampaignId(2L);
        campaign.setCampaignType(CampaignType.ORDER_FULL_REDUCE.getValue());
        campaign.setTitle("满减");
        campaign.setRepeatable(repeatable);
        campaign.setFullReduceLevels(Lists.newArrayList(new OrderFullReduceCampaign.OrderFullReduceLevel(threshold, reduce)));
        campaign.setExcludeSkuIdList(new ArrayList<>());
        campaign.setExcludeComboIdList(new ArrayList<>());
        OrderFullReduceCampaignDetail detail = new OrderFullReduceCampaignDetail();
        detail.setCampaign(campaign);
        detail.setCampaignId(campaign.getCampaignId());
        detail.setCampaignType(campaign.getCampaignType());
        detail.setDiscountMode(DiscountMode.CAMPAIGN.getValue());
        detail.setPreferenceThreshold(threshold);
        detail.setDiscountCount(count);
        return detail;
    }

    private static TimeLimit january2020() {
        // Every weekday from 1 to 7 is allowed, so only the date range, which lies entirely in the
        // past, can make the campaign unusable.
        TimeLimit timeLimit = new TimeLimit();
        timeLimit.setStartDate("20200101");
        timeLimit.setEndDate("20200131");
        timeLimit.setWeekdays(Lists.newArrayList(1, 2, 3, 4, 5, 6, 7));
        return timeLimit;
    }

    @Test
    public void orderDiscountCampaignTakesTenPercentAndApportionsItToTheDishes() {
        // 10% of 5000 is 500, split by each dish's share of the total: g1 3000/5000 × 500 = 300
        // and g2 2000/5000 × 500 = 200. The per-dish amounts come back in the order of the dishes.
        CalculateResult result = calculator.calculateOrder(twoDishOrder(orderDiscount(90)), new Date());

        assertTrue(result.calculateSuccess());
        OrderInfo order = result.getCalculatedOrderInfo();
        assertEquals(5000L, (long) order.getTotalPrice());
        assertEquals(4500L, (long) order.getActualTotalPrice());
        AbstractDiscountDetail detail = order.getDiscountDetails().get(0);
        assertEquals(500L, detail.getDiscountAmount());
        assertEquals(2, detail.getGoodsDiscountAmount().size());
        assertEquals(300L, detail.getGoodsDiscountAmount().get(0).getGoodsDiscountAmount());
        assertEquals(200L, detail.getGoodsDiscountAmount().get(1).getGoodsDiscountAmount());
    }

    @Test
    public void fullReductionReducesOncePerLevelOrPerThresholdWhenRepeatable() {
        // 5000 reaches the 4000 threshold, and without repeat the reduction is taken once: 5000 −
        // 500 = 4500.
        CalculateResult once = calculator.calculateOrder(twoDishOrder(fullReduce(4000L, 500L, false, 1)), new Date());
        assertTrue(once.calculateSuccess());
        assertEquals(4500L, (long) once.getCalculatedOrderInfo().getActualTotalPrice());

        // 每满 20 减 3，50 元减两次
        CalculateResult twice = calculator.calculateOrder(twoDishOrder(fullReduce(2000L, 300L, true, 2)), new Date());
        // 2 × 300 = 600 off, so 5000 − 600 = 4400; the detail's count of 2 equals ⌊5000 / 2000⌋.
        assertTrue(twice.calculateSuccess());
        assertEquals(4400L, (long) twice.getCalculatedOrderInfo().getActualTotalPrice());

        // 门槛不够时明细不可用
        CalculateResult notEnough = calculator.calculateOrder(twoDishOrder(fullReduce(6000L, 500L, false, 1)), new Date());
        // 5000 is below the 6000 threshold, so the detail fails with CONDITION_NOT_MATCH.
        assertFalse(notEnough.calculateSuccess());
        assertEquals(ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH, notEnough.getErrorDiscountInfo().getType());
    }

    @Test
    public void discountAndFullReductionDoNotShareWithoutAConfiguredShareRelation() {
        OrderFullReduceCampaignDetail reduce = fullReduce(4000L, 500L, false, 1);
        CalculateResult result = calculator.calculateOrder(twoDishOrder(orderDiscount(90), reduce), new Date());

        // 计算顺序里订单折扣在满减之前；两者没有配置共享，满减与已用的折扣订单互斥
        assertFalse(result.calculateSuccess());
        // A failed calculation returns no calculated order, so calculateSuccess has to be checked
        // before getCalculatedOrderInfo is used.
        assertNull(result.getCalculatedOrderInfo());
        // The detail that gets blamed is the full reduction, the later one in the calculation
        // order, not the discount that was already applied.
        assertEquals(reduce.getDiscountNo(), result.getErrorDiscountInfo().getConflictDiscountDetail().getDiscountNo());
        assertEquals(ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT, result.getErrorDiscountInfo().getType());
    }

    @Test
    public void expiredOrOtherAreaCampaignIsNotApplied() {
        OrderDiscountCampaignDetail expired = orderDiscount(90);
        // An apply time of now against a January 2020 window gives TIME_NOT_MATCH.
        expired.getCampaign().setTimeLimit(january2020());
        expired.setApplyTime(System.currentTimeMillis());

        CalculateResult result = calculator.calculateOrder(twoDishOrder(expired), new Date());
        assertFalse(result.calculateSuccess());
        assertEquals(ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH, result.getErrorDiscountInfo().getType());

        // An order without discounts is calculated with a null date, only to get the calculated
        // order that matchCampaign works on.
        OrderInfo calculated = calculator.calculateOrder(twoDishOrder(), null).getCalculatedOrderInfo();
        MatchCampaignResult match = calculator.matchCampaign(calculated,
                Lists.newArrayList(expired.getCampaign(), orderDiscount(90).getCampaign(), fullReduce(6000L, 500L, false, 1).getCampaign()), new Date());
        // Results come back in the order of the campaign list: index 0 is the expired campaign, 1
        // the valid discount and 2 the full reduction with a 6000 threshold.
        AbstractCampaignMatchResult expiredMatch = match.getCampaignMatchResultList().get(0);
        assertFalse(expiredMatch.isUsable());
        assertEquals(CampaignUnusableReason.TIME_NOT_SUITABLE.getCode(), expiredMatch.getUnusableReasonList().get(0).getCode());
        assertTrue(match.getCampaignMatchResultList().get(1).isUsable());
        AbstractCampaignMatchResult reduceMatch = match.getCampaignMatchResultList().get(2);
        assertFalse(reduceMatch.isUsable());
        assertEquals(CampaignUnusableReason.THRESHOLD_NOT_SUITABLE.getCode(), reduceMatch.getUnusableReasonList().get(0).getCode());
        // The message gives the gap: 6000 − 5000 = 1000 fen, which is 10 yuan.
        assertEquals("还差10元可用", reduceMatch.getUnusableReasonList().get(0).getMsg());

        // 活动在订单所在桌台区域不可用
        OrderDiscountCampaignDetail otherArea = orderDiscount(90);
        RegionLimit regionLimit = new RegionLimit();
        // Area 5 is marked unavailable and the order is placed in area 5, which gives
        // REGION_NOT_MATCH.
        regionLimit.setUnavailableArea(Lists.newArrayList(5L));
        otherArea.getCampaign().setRegionLimit(regionLimit);
        OrderInfo orderInArea5 = twoDishOrder(otherArea);
        orderInArea5.setAreaIdList(Lists.newArrayList(5L));
        assertEquals(ConflictDiscountDetailInfo.UnusableDiscountType.REGION_NOT_MATCH,
                calculator.calculateOrder(orderInArea5, new Date()).getErrorDiscountInfo().getType());
    }

    @Test
    public void customGoodsDiscountRoundsByTheOrderStrategy() {
        // One detail object is used for both orders below, and later for the invalid-rate case.
        GoodsCustomDetail detail = new GoodsCustomDetail();
        detail.setCustomType(CustomType.GOODS_CUSTOM.getValue());
        detail.setDiscountMode(DiscountMode.CUSTOM.getValue());
        detail.setGoodsNo("g3");
        detail.setDiscountRate(85);

        // 9.95 元 × 3 打 85 折：按单价四舍五入 8.46 × 3 = 25.38，按总价四舍五入 25.37
        OrderInfo basePrice = new OrderInfo();
        basePrice.setGoodsInfoList(Lists.newArrayList(goods("g3", 103L, 995L, 3)));
        basePrice.setDiscountDetails(Lists.newArrayList(detail));
        CalculateResult byBasePrice = calculator.calculateOrder(basePrice, new Date());
        assertTrue(byBasePrice.calculateSuccess());
        assertEquals(2538L, (long) byBasePrice.getCalculatedOrderInfo().getActualTotalPrice());

        OrderInfo totalPrice = new OrderInfo();
        totalPrice.setGoodsInfoList(Lists.newArrayList(goods("g3", 103L, 995L, 3)));
        totalPrice.setDiscountDetails(Lists.newArrayList(detail));
        // Only the rounding strategy differs from the first order: 2985 × 0.85 = 2537.25, which
        // rounds to 2537.
        CalculateStrategy strategy = CalculateStrategy.getDefaultCalculateStrategy();
        strategy.setGoodsDiscountRoundStrategy(CalculateStrategy.GoodsDiscountRoundStrategy.ROUND_ON_ALL_GOODS_TOTAL_PRICE);
        totalPrice.setCalculateStrategy(strategy);
        CalculateResult byTotalPrice = calculator.calculateOrder(totalPrice, new Date());
        assertTrue(byTotalPrice.calculateSuccess());
        assertEquals(2537L, (long) byTotalPrice.getCalculatedOrderInfo().getActualTotalPrice());

        // 折扣率不在 1~99 内的明细不可用
        detail.setDiscountRate(100);
        // Reuses the totalPrice order; the detail it holds is the same object whose rate has just
        // been set to 100.
        CalculateResult invalid = calculator.calculateOrder(totalPrice, new Date());
        assertEquals(ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH, invalid.getErrorDiscountInfo().getType());
    }

    @Test
    public void giveDishAndOrderFree() {
        // A present on g2 takes its whole amount off: 2 × 1000 = 2000, leaving 5000 − 2000 = 3000.
        GoodsCustomDetail present = new GoodsCustomDetail();
        present.setCustomType(CustomType.GOODS_PRESENT.getValue());
        present.setDiscountMode(DiscountMode.CUSTOM.getValue());
        present.setGoodsNo("g2");

        CalculateResult gift = calculator.calculateOrder(twoDishOrder(present), new Date());
        assertTrue(gift.calculateSuccess());
        // 赠送 g2（10 元 × 2）
        assertEquals(2000L, present.getDiscountAmount());
        assertEquals(3000L, (long) gift.getCalculatedOrderInfo().getActualTotalPrice());

        OrderCustomDetail orderFree = new OrderCustomDetail();
        orderFree.setCustomType(CustomType.ORDER_FREE.getValue());
        orderFree.setDiscountMode(DiscountMode.CUSTOM.getValue());
        OrderInfo order = twoDishOrder(orderFree);
        // The free-order amount covers the dishes and the service fee: 5000 + 500 = 5500, leaving
        // 0.
        order.setServiceFee(500L);
        CalculateResult free = calculator.calculateOrder(order, new Date());
        assertTrue(free.calculateSuccess());
        // 免单：菜品与服务费全部免掉
        assertEquals(0L, (long) free.getCalculatedOrderInfo().getActualTotalPrice());
        assertEquals(5500L, orderFree.getDiscountAmount());

        // 两个自定义优惠之间没有配置共享关系：后算的订单互斥
        OrderCustomDetail orderCustom = new OrderCustomDetail();
        orderCustom.setCustomType(CustomType.ORDER_CUSTOM.getValue());
        orderCustom.setDiscountMode(DiscountMode.CUSTOM.getValue());
        orderCustom.setDiscountRate(90);
        // The present is calculated before the order-level custom discount, so the conflict is
        // reported on orderCustom, the same object that was passed in.
        CalculateResult both = calculator.calculateOrder(twoDishOrder(present, orderCustom), new Date());
        assertFalse(both.calculateSuccess());
        assertSame(orderCustom, both.getErrorDiscountInfo().getConflictDiscountDetail());
    }

    private static CouponDetail cashCoupon(long couponId, long value, long amountCondition) {
        // Each coupon made here is valid from one day before now to one day after, and all of them
        // share template 70. The apply time is the coupon id, so a coupon with a lower id counts
        // as applied earlier.
        CashCouponRule rule = new CashCouponRule();
        rule.setValue(value);
        CouponInfo couponInfo = new CouponInfo();
        couponInfo.setCouponId(couponId);
        couponInfo.setTemplateId(70L);
        couponInfo.setTitle("代金券");
        couponInfo.setType(CouponType.CASH.getValue());
        couponInfo.setAmountCondition(amountCondition);
        couponInfo.setCashCouponRule(rule);
        couponInfo.setStartTime(System.currentTimeMillis() - 86400000L);
        couponInfo.setEndTime(System.currentTimeMillis() + 86400000L);
        CouponDetail detail = new CouponDetail();
        detail.setCouponInfo(couponInfo);
        detail.setDiscountMode(DiscountMode.COUPON.getValue());
        detail.setApplyTime(couponId);
        return detail;
    }

    @Test
    public void cashCouponNeedsItsThresholdAndOneTemplateIsUsedOnce() {
        CouponDetail coupon = cashCoupon(1L, 1000L, 4000L);
        // 5000 reaches the 4000 threshold: 1000 off, leaving 4000.
        CalculateResult result = calculator.calculateOrder(twoDishOrder(coupon), new Date());
        assertTrue(result.calculateSuccess());
        assertEquals(1000L, coupon.getDiscountAmount());
        assertEquals(4000L, (long) result.getCalculatedOrderInfo().getActualTotalPrice());

        // 门槛 60 元，订单 50 元
        CalculateResult belowThreshold = calculator.calculateOrder(twoDishOrder(cashCoupon(2L, 1000L, 6000L)), new Date());
        assertFalse(belowThreshold.calculateSuccess());
        assertEquals(ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH, belowThreshold.getErrorDiscountInfo().getType());

        // 同一模板的券不可叠加时只能用一张：按应用时间先用的那张生效，后用的不可用
        CouponDetail second = cashCoupon(5L, 500L, 0L);
        // Both coupons use template 70 and have no threshold. Coupon 4 has apply time 4 and coupon
        // 5 has apply time 5, so coupon 5 is the one rejected.
        CalculateResult twoCoupons = calculator.calculateOrder(twoDishOrder(cashCoupon(4L, 1000L, 0L), second), new Date());
        assertFalse(twoCoupons.calculateSuccess());
        assertSame(second, twoCoupons.getErrorDiscountInfo().getConflictDiscountDetail());
    }

    @Test
    public void specialPriceAndMemberPriceChangeTheDishPrice() {
        GoodsSpecialCampaign special = new GoodsSpecialCampaign();
        special.setCampaignId(3L);
        special.setCampaignType(CampaignType.GOODS_SPECIAL_PRICE.getValue());
        special.setTitle("特价菜");
        // The special price covers sku 101, which is dish g1, at 2500, with one g1 as the main
        // goods: 3000 − 2500 = 500 off.
        special.setElementCampaignRuleList(Lists.newArrayList(new GoodsSpecialCampaign.GoodsSpecialCampaignElementRule(101L, 2500L)));
        GoodsSpecialCampaignDetail specialDetail = new GoodsSpecialCampaignDetail();
        specialDetail.setCampaign(special);
        specialDetail.setCampaignId(special.getCampaignId());
        specialDetail.setCampaignType(special.getCampaignType());
        specialDetail.setDiscountMode(DiscountMode.CAMPAIGN.getValue());
        specialDetail.setMainGoodsList(Lists.newArrayList(new GoodsDetailBean("g1", 1)));

        CalculateResult specialResult = calculator.calculateOrder(twoDishOrder(specialDetail), new Date());
        assertTrue(specialResult.calculateSuccess());
        // g1 30 元特价 25 元
        assertEquals(500L, specialDetail.getDiscountAmount());
        assertEquals(4500L, (long) specialResult.getCalculatedOrderInfo().getActualTotalPrice());

        MemberPriceDiscountDetail memberPrice = new MemberPriceDiscountDetail();
        // The member price is taken from the dish's memberPrice field: (1000 − 800) × 2 = 400 off,
        // leaving 5000 − 400 = 4600.
        memberPrice.setMemberDetailType(MemberDiscountType.MEMBER_PRICE.getValue());
        memberPrice.setDiscountMode(DiscountMode.VIP.getValue());
        memberPrice.setGoods(new GoodsDetailBean("g2", 2));
        OrderInfo order = twoDishOrder(memberPrice);
        order.getGoodsInfoList().get(1).setMemberPrice(800L);
        CalculateResult memberResult = calculator.calculateOrder(order, new Date());
        assertTrue(memberResult.calculateSuccess());
        // g2 会员价 8 元 × 2
        assertEquals(400L, memberPrice.getDiscountAmount());
        assertEquals(4600L, (long) memberResult.getCalculatedOrderInfo().getActualTotalPrice());
    }

    private static CouponInfo discountCoupon(long couponId, DiscountCouponRule rule) {
        // The summary key is the coupon id as a string, which is the key used to look up
        // getUsableCouponInfoMap below. The template is 80 + id, so each discount coupon has its
        // own template.
        CouponInfo couponInfo = new CouponInfo();
        couponInfo.setCouponId(couponId);
        couponInfo.setCouponSummaryKey(String.valueOf(couponId));
        couponInfo.setTemplateId(80L + couponId);
        couponInfo.setTitle("折扣券");
        couponInfo.setType(CouponType.DISCOUNT.getValue());
        couponInfo.setDiscountCouponRule(rule);
        couponInfo.setStartTime(System.currentTimeMillis() - 86400000L);
        couponInfo.setEndTime(System.currentTimeMillis() + 86400000L);
        return couponInfo;
    }

    @Test
    public void matchCouponsAndApplyAnNthItemDiscountCoupon() {
        DiscountCouponRule allGoods = new DiscountCouponRule();
        allGoods.setDiscount(80);
        // The nth-item rule makes the cheapest unit half price once the order holds at least three
        // units. The all-goods coupon only sets a rate of 80, with no rule type.
        GoodsPackageSingleDiscountRule packageRule = new GoodsPackageSingleDiscountRule();
        packageRule.setThresholdCount(3);
        packageRule.setDiscountRate(50);
        DiscountCouponRule nthItem = new DiscountCouponRule();
        nthItem.setDiscountCouponRuleType(DiscountCouponRuleType.GOODS_PACKAGE_SINGLE_DISCOUNT.getValue());
        nthItem.setGoodsPackageSingleDiscountRule(packageRule);
        CouponInfo highThresholdCash = cashCoupon(9L, 1000L, 6000L).getCouponInfo();

        // Of the three coupons, the two discount coupons are usable. The cash coupon with a 6000
        // threshold fails with AMOUNT_NOT_SUITABLE on a 5000 order.
        MatchCouponResult match = calculator.matchCoupon(twoDishOrder(),
                Lists.newArrayList(discountCoupon(1L, allGoods), discountCoupon(2L, nthItem), highThresholdCash), new Date());

        assertEquals(2, match.getUsableCouponList().size());
        assertTrue(match.getUsableCouponInfoMap().get("2").getGoodsPackageSingleDiscountRuleMatchResult().getUnusableReasonList().isEmpty());
        assertEquals(1, match.getUnusableCouponInfoList().size());
        assertSame(highThresholdCash, match.getUnusableCouponInfoList().get(0).getCoupon());
        assertEquals(CouponUnusableReason.AMOUNT_NOT_SUITABLE.getCode(),
                match.getUnusableCouponInfoList().get(0).getUnusableReasonList().get(0).getCode());

        // 满 3 份时最便宜的一份（10 元）打五折
        CouponDetail detail = new CouponDetail();
        detail.setCouponInfo(discountCoupon(2L, nthItem));
        detail.setDiscountMode(DiscountMode.COUPON.getValue());
        CalculateResult result = calculator.calculateOrder(twoDishOrder(detail), new Date());
        assertTrue(result.calculateSuccess());
        // The order has 1 + 2 = 3 units, which meets the threshold. The cheapest unit is 1000, and
        // 1000 × 50% = 500, leaving 4500.
        assertEquals(500L, detail.getDiscountAmount());
        assertEquals(4500L, (long) result.getCalculatedOrderInfo().getActualTotalPrice());

        // 不满 3 份不可用
        packageRule.setThresholdCount(4);
        // The same detail is reused; raising the threshold on packageRule changes the rule inside
        // its coupon, because the rule object is shared.
        CalculateResult notEnough = calculator.calculateOrder(twoDishOrder(detail), new Date());
        assertFalse(notEnough.calculateSuccess());
        assertEquals(ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH, notEnough.getErrorDiscountInfo().getType());
    }

    private static SharedRelationEntity entity(GlobalDiscountType type, String id) {
        // Builds the entity from the discount type and then sets its entity id.
        SharedRelationEntity entity = new SharedRelationEntity(type);
        entity.setDiscountEntityId(id);
        return entity;
    }

    private static DiscountGroupDetail group(long id, SharedRelationEntity entity) {
        // Each group holds one entity with a COEXIST relation.
        return DiscountGroupDetail.builder().discountGroupId(id).relation(SharedRelationType.COEXIST.getValue())
                .discountEntityList(Lists.newArrayList(entity)).build();
    }

    private static UpdateShareGroupParam newVersion(ShareGroup shareGroup) {
        // Wraps a share group as a NEW_VERSION parameter, which is the form addShareGroup takes
        // for both the order's groups and the global groups.
        return UpdateShareGroupParam.builder().newShareGroup(shareGroup).shareRelationVersion(VersionEnum.NEW_VERSION.getValue()).build();
    }

    @Test
    public void addShareGroupWithoutGlobalConfigKeepsTheOrdersNewVersionGroup() {
        ShareGroup orderGroup = ShareGroup.builder().discountGroupDetailList(Lists.newArrayList(
                group(1L, entity(GlobalDiscountType.ORDER_DISCOUNT_CAMPAIGN, "1")))).discountGroupRelationList(new ArrayList<>()).build();

        // With no global configuration (null), the order's own group object is returned unchanged,
        // and the version stays NEW_VERSION.
        UpdateShareGroupParam result = calculator.addShareGroup(new ArrayList<>(),
                Lists.newArrayList(entity(GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN, "2")), newVersion(orderGroup), null);

        assertSame(orderGroup, result.getNewShareGroup());
        assertEquals(VersionEnum.NEW_VERSION.getValue(), result.getShareRelationVersion());
    }

    @Test
    public void addShareGroupAddsTheNewItemsGroupAndRelationButNotTheOrdersGroupAgain() {
        SharedRelationEntity inOrder = entity(GlobalDiscountType.ORDER_DISCOUNT_CAMPAIGN, "1");
        SharedRelationEntity added = entity(GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN, "2");
        ShareGroup orderGroup = ShareGroup.builder().discountGroupDetailList(Lists.newArrayList(group(1L, inOrder)))
                .discountGroupRelationList(new ArrayList<>()).build();
        // 全局配置：组 1（订单已有）与组 2（新项所在）之间有关系
        ShareGroup allGroup = ShareGroup.builder().discountGroupDetailList(Lists.newArrayList(group(1L, inOrder), group(2L, added)))
                .discountGroupRelationList(Lists.newArrayList(DiscountGroupRelation.builder().discountGroupIdList(Lists.newArrayList(1L, 2L))
                        .relation(SharedRelationType.COEXIST.getValue()).build())).build();

        // Group 1 is already on the order, so only group 2 is added after it. The relation between
        // groups 1 and 2 from the global configuration is added once.
        ShareGroup result = calculator.addShareGroup(new ArrayList<>(), Lists.newArrayList(added), newVersion(orderGroup),
                newVersion(allGroup)).getNewShareGroup();

        assertEquals(2, result.getDiscountGroupDetailList().size());
        assertEquals(2L, (long) result.getDiscountGroupDetailList().get(1).getDiscountGroupId());
        assertEquals(1, result.getDiscountGroupRelationList().size());
    }
}
