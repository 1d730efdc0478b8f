/*
 * 活动解析：算价引擎对订单匹配出的活动结果，按活动类型由解析器读出可用档位、门槛、减免、加价购的加价、买赠的赠菜、折扣率与可选菜；
 * 明细按享受的门槛取档，同一活动的多条明细合计使用次数；未登记的类型按默认作答。第 N 份活动不是同一道菜优惠时二级选菜。金额单位分。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.sankuai.ng.business.discount.DiscountOperateUtil;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.DefaultCampaignParser;
import com.sankuai.rms.promotioncenter.calculatorv2.PromotionCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuyFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullReduceCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Results come from the real PromotionCalculator running on the fixed order from match(). No test
 * hand-builds a match result, so changes in calculator behaviour show up here.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignParseFactoryTest {

    /**
     * Unit price and actual price are set equal, so dishes carry no price cut before campaigns are
     * matched. Prices are in fen, for example 3000 for 30 yuan.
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

    /** g1 30 元 × 1，g2 10 元 × 2，共 50 元；匹配给出的活动 */
    private static List<AbstractCampaignMatchResult> match(AbstractCampaign... campaigns) {
        // The order is first run through calculateOrder, and the calculated order is then matched.
        // The tests read match results by position, in the same order the campaigns were passed
        // in.
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setGoodsInfoList(Lists.newArrayList(goods("g1", 101L, 3000L, 1), goods("g2", 102L, 1000L, 2)));
        orderInfo.setDiscountDetails(new ArrayList<>());
        PromotionCalculator calculator = PromotionCalculator.getInstance();
        OrderInfo calculated = calculator.calculateOrder(orderInfo, null).getCalculatedOrderInfo();
        return calculator.matchCampaign(calculated, Lists.newArrayList(campaigns), new Date()).getCampaignMatchResultList();
    }

    /**
     * Empty exclude lists mean no dish or combo is kept out of the threshold sum. The repeatable
     * flag is what getIsEachFullCampaign reports.
     */
    private static OrderFullReduceCampaign fullReduce(long id, boolean repeatable, OrderFullReduceCampaign.OrderFullReduceLevel... levels) {
        OrderFullReduceCampaign campaign = new OrderFullReduceCampaign();
        campaign.setCampaignId(id);
        campaign.setCampaignType(CampaignType.ORDER_FULL_REDUCE.getValue());
        campaign.setTitle("满减");
        campaign.setRepeatable(repeatable);
        campaign.setFullReduceLevels(Lists.newArrayList(levels));
        campaign.setExcludeSkuIdList(new ArrayList<>());
        campaign.setExcludeComboIdList(new ArrayList<>());
        return campaign;
    }

    /**
     * Builds a detail as if the order already used the campaign at the given threshold, count
     * times. It links back to the campaign object and copies its id and type.
     */
    private static OrderFullReduceCampaignDetail reduceDetail(OrderFullReduceCampaign campaign, long threshold, int count) {
        OrderFullReduceCampaignDetail detail = new OrderFullReduceCampaignDetail();
        detail.setCampaign(campaign);
        detail.setCampaignId(campaign.getCampaignId());
        detail.setCampaignType(campaign.getCampaignType());
        detail.setPreferenceThreshold(threshold);
        detail.setDiscountCount(count);
        return detail;
    }

    @Test
    public void fullReduceLevelsThresholdsAndReduceValue() {
        // Tiers in fen: spend 20 yuan get 3 off, 40 get 5 off, 80 get 12 off. The order is 5000
        // fen.
        OrderFullReduceCampaign levels = fullReduce(1L, false, new OrderFullReduceCampaign.OrderFullReduceLevel(2000L, 300L),
                new OrderFullReduceCampaign.OrderFullReduceLevel(4000L, 500L), new OrderFullReduceCampaign.OrderFullReduceLevel(8000L, 1200L));
        OrderFullReduceCampaign eachFull = fullReduce(2L, true, new OrderFullReduceCampaign.OrderFullReduceLevel(2000L, 300L));
        List<AbstractCampaignMatchResult> results = match(levels, eachFull);

        // 50 元够得着 20、40 两档，取最高档减 5 元；80 元一档不可用
        AbstractCampaignMatchResult levelMatch = results.get(0);
        assertTrue(levelMatch.isUsable());
        assertSame(levels, CampaignParseFactory.getCampaign(levelMatch));
        // 2000 and 4000 are at most 5000 and count as available. 8000 is not reached.
        List<CampaignLevel> available = CampaignParseFactory.getAvailableLevels(levelMatch);
        assertEquals(2, available.size());
        // The reduce value is that of the highest reached tier (4000), so 500, not the 300 of the
        // lower tier.
        assertEquals(500L, CampaignParseFactory.getReduceValueFromMatchResult(levelMatch));
        // true returns the lowest available threshold (2000). false returns the tier actually
        // applied (4000).
        assertEquals(2000L, CampaignParseFactory.getThreshold(levelMatch, true));
        assertEquals(4000L, CampaignParseFactory.getThreshold(levelMatch, false));
        assertFalse(CampaignParseFactory.getIsEachFullCampaign(levels));

        // 每满 20 减 3：50 元减两次
        AbstractCampaignMatchResult eachMatch = results.get(1);
        assertTrue(CampaignParseFactory.getIsEachFullCampaign(eachFull));
        // 5000 / 2000 gives 2 whole repeats, and 2 × 300 = 600. The remaining 1000 fen earns
        // nothing.
        assertEquals(2, CampaignParseFactory.getMatchDiscountCount(eachMatch));
        assertEquals(600L, CampaignParseFactory.getReduceValueFromMatchResult(eachMatch));

        // 明细按享受的门槛取档；同一活动的两条明细合计使用次数，别的活动不算
        List<CampaignUseLevel> selected = CampaignParseFactory.getSelectedLevel(reduceDetail(levels, 4000L, 1));
        assertEquals(4000L, selected.get(0).getConditionMoneyValue());
        List<AbstractCampaignDetail> details = Lists.newArrayList(reduceDetail(eachFull, 2000L, 2),
                reduceDetail(levels, 4000L, 1), reduceDetail(eachFull, 2000L, 1));
        // 3 is the two eachFull details (2 + 1). Counting the levels detail too would give 4, so
        // only details of one campaign are summed.
        assertEquals(3, CampaignParseFactory.getUsedDiscountCount(Lists.newArrayList(details.get(0), details.get(1), details.get(2))));
    }

    @Test
    public void fullAdditionOffersTheHighestReachedLevelsExtraDish() {
        OrderFullAdditionCampaign campaign = new OrderFullAdditionCampaign();
        campaign.setCampaignId(5L);
        campaign.setCampaignType(CampaignType.ORDER_FULL_ADDITION.getValue());
        campaign.setTitle("满额加价购");
        campaign.setExcludeSkuIdList(new ArrayList<>());
        campaign.setExcludeComboIdList(new ArrayList<>());
        // Tiers in fen: at 3000 add 500 for sku 201, at 4000 add 300 for sku 202, at 6000 add 100
        // for sku 203.
        campaign.setElementCampaignRuleList(Lists.newArrayList(addition(3000L, 500L, 201L), addition(4000L, 300L, 202L),
                addition(6000L, 100L, 203L)));

        // 50 元够得着 30、40 两档：取 40 元一档加 3 元换购
        AbstractCampaignMatchResult result = match(campaign).get(0);
        assertTrue(result.isUsable());
        assertEquals(2, CampaignParseFactory.getAvailableLevels(result).size());
        // The extra price is that of the highest reached tier, 4000, so 300. Only one addition is
        // offered, not one per reached tier.
        assertEquals(300L, CampaignParseFactory.getExtraAmount(result));
        assertEquals(1, CampaignParseFactory.getCampaignAdditionCount(result));
        // As with full reduce, true gives the lowest available threshold (3000) and false the tier
        // in effect (4000).
        assertEquals(3000L, CampaignParseFactory.getThreshold(result, true));
        assertEquals(4000L, CampaignParseFactory.getThreshold(result, false));
    }

    @Test
    public void buyTwoGetOneGivesItsPresentDish() {
        GoodsBuyFreeCampaign campaign = new GoodsBuyFreeCampaign();
        campaign.setCampaignId(6L);
        campaign.setCampaignType(CampaignType.GOODS_BUY_FREE.getValue());
        campaign.setTitle("买二赠一");
        // Buying 2 of sku 102 gives 1 of sku 201. The order's g2 has count 2, so it exactly meets
        // the threshold.
        campaign.setCountThreshold(2);
        campaign.setSkuIdList(Lists.newArrayList(102L));
        campaign.setPresentCount(1);
        campaign.setPresentSkuIdList(Lists.newArrayList(201L));

        AbstractCampaignMatchResult result = match(campaign).get(0);
        assertTrue(result.isUsable());
        // For buy-free the threshold is a dish count, 2, not an amount of money.
        assertEquals(2L, CampaignParseFactory.getThreshold(result, true));
        CampaignLevel level = CampaignParseFactory.getAvailableLevels(result).get(0);
        assertEquals(1, level.getPresentGoodsCount());
        assertEquals(Lists.newArrayList(201L), level.getAdditionalSkuIds());
        // Condition goods are keyed by goods number with their counted units. Only g2 holds sku
        // 102, so the map is g2 → 2.
        assertEquals(Collections.singletonMap("g2", 2), CampaignParseFactory.getConditionGoods(result));
    }

    private static OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule addition(long threshold, long price, long skuId) {
        OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule rule = new OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule();
        rule.setThreshold(threshold);
        rule.setAdditionalPrice(price);
        rule.setAdditionalSkuIdList(Lists.newArrayList(skuId));
        return rule;
    }

    @Test
    public void goodsDiscountRatesAndSelectableGoods() {
        GoodsDiscountCampaign campaign = new GoodsDiscountCampaign();
        campaign.setCampaignId(3L);
        campaign.setCampaignType(CampaignType.GOODS_DISCOUNT.getValue());
        campaign.setTitle("菜品折扣");
        GoodsDiscountCampaign.GoodsDiscountCampaignElementRule rule = new GoodsDiscountCampaign.GoodsDiscountCampaignElementRule();
        rule.setSkuId(102L);
        // The rate is stored as the integer 80. The factory returns it unchanged, both as the
        // single rate and per sku.
        rule.setDiscountRate(80);
        campaign.setElementCampaignRuleList(Lists.newArrayList(rule));

        AbstractCampaignMatchResult result = match(campaign).get(0);
        assertTrue(result.isUsable());
        assertEquals(80, CampaignParseFactory.getDiscountRate(result));
        assertEquals(Integer.valueOf(80), CampaignParseFactory.getDiscountRateMap(result).get(102L));
        assertEquals(Lists.newArrayList(102L), CampaignParseFactory.getSkuIdList(campaign));
        // 没有限购：只有 g2 的两份可打折
        assertEquals(Collections.singletonMap("g2", 2), CampaignParseFactory.getSelectAbleGoodsUidCountMap(result));
        // The match count equals the number of selectable units, 2.
        assertEquals(2, CampaignParseFactory.getMatchDiscountCount(result));

        // 未登记的类型（编码不认识）由默认解析器作答
        assertTrue(CampaignParseFactory.getDiscountParser(CampaignType.valueOf(-1)) instanceof DefaultCampaignParser);
    }

    @Test
    public void anNthCampaignPicksItsDishInASecondStepUnlessItIsTheSameDish() {
        // Both flag values run in one test. Each pass builds a fresh rule, so nothing set in the
        // first pass leaks into the second.
        for (boolean sameGoods : new boolean[]{false, true}) {
            GoodsNthDiscountCampaign rule = new GoodsNthDiscountCampaign();
            rule.setCampaignId(4L);
            rule.setCampaignType(CampaignType.GOODS_NTH_DISCOUNT.getValue());
            rule.setSameGoodsDiscount(sameGoods);
            rule.setThresholdCount(2);
            rule.setDiscountRate(50);
            rule.setSkuIdList(Lists.newArrayList(102L));
            // The Builder wraps the rule directly, with no matching step. The second-level choice
            // is decided by the sameGoodsDiscount flag alone: false means second level.
            Campaign campaign = new Campaign.Builder().setCampaignRule(rule).build();
            assertEquals(!sameGoods, DiscountOperateUtil.isSecondLevelCampaign(campaign));
            // The condition count is the rule's threshold count, 2. The rate map gives each sku in
            // skuIdList the rule's discount rate, 50.
            assertEquals(2, campaign.getConditionGoodsCount());
            assertEquals(Integer.valueOf(50), campaign.getDiscountRateMap().get(102L));
        }
    }
}
