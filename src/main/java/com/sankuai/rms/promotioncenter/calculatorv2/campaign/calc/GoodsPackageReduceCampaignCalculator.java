/*
 * Works out the goods-package reduce campaign, in which each group of condition goods that reaches
 * a threshold count takes off a fixed amount. During matching, the inherited flow narrows the
 * order goods by rule and then by SKU, and builds one element result per reached threshold. For an
 * applied campaign, an upgrade check cancels it on a cloned order and matches again. checkOnly
 * then tests whether a stored campaign detail still fits an order, and calculateOnly applies it.
 * That apply step sets the discount on each element's goods and lowers the order's actual total.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.DiscountApportionResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CampaignUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsPackageReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SingleCampaignMatchModel;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsPackageReduceCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsPackageElementMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsPackageReduceMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CalculateUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.PromptUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.RegionLimitUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Calculator for the GOODS_PACKAGE_REDUCE campaign type; the match flow is inherited and calls the
 * overrides below to build results, filter goods and judge thresholds.
 */
public class GoodsPackageReduceCampaignCalculator extends AbstractGoodsPackageCampaignCalculator {

    /**
     * Passes the campaign type value to the parent, which ties this calculator to
     * GOODS_PACKAGE_REDUCE campaigns.
     */
    public GoodsPackageReduceCampaignCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig, CampaignType.GOODS_PACKAGE_REDUCE.getValue());
    }

    /**
     * Used both for SKU filtering of condition goods and to decide whether attribute prices share
     * in the discount when it is apportioned.
     */
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.GOODS_PACKAGE_REDUCE_CAMPAIGN;

    /**
     * Gives the parent a typed, empty result; the cast assumes the parent only sends campaigns of
     * this calculator's type.
     */
    @Override
    protected AbstractCampaignMatchResult initMatchResult(AbstractCampaign campaign) {
        return new GoodsPackageReduceMatchResult((GoodsPackageReduceCampaign)campaign);
    }

    /**
     * The parent's rule filter runs first, and its output is then narrowed to goods whose SKU or
     * combo id is in the campaign's condition list.
     */
    @Override
    protected List<GoodsInfo> filterRuleMatchedGoodsList(OrderInfo orderInfo, AbstractCampaign campaign) {
        final List<GoodsInfo> ruleMatchedGoodsList = super.filterRuleMatchedGoodsList(orderInfo, campaign);
        final GoodsPackageReduceCampaign specificCampaign = (GoodsPackageReduceCampaign) campaign;
        // Goods whose SKU is not listed are dropped here, so later threshold counting never sees
        // them.
        return filterGoodsBySkuId(ruleMatchedGoodsList, specificCampaign.listConditionSkuComboIdList(),
                calculatorConfig, GLOBAL_DISCOUNT_TYPE);
    }

    /**
     * Turns the filtered condition goods into per-threshold element results; on success it fills
     * and returns the passed result, and on failure it returns a fresh unusable one.
     */
    @Override
    protected AbstractCampaignMatchResult buildMatchResultByConditionGoods(AbstractCampaignMatchResult matchResult,
            SingleCampaignMatchModel matchModel) {
        final GoodsPackageReduceCampaign campaign = (GoodsPackageReduceCampaign)matchModel.getAbstractCampaign();
        final GoodsPackageReduceMatchResult specificMatchResult = (GoodsPackageReduceMatchResult)matchResult;

        List<GoodsInfo> conditionGoodsList = matchModel.getConditionGoodsList();
        // With sameGoodsDiscount set, thresholds are judged per identical good rather than across
        // the whole package, and this changes both the grouping and the failure message.
        List<GoodsPackageElementMatchResult> elementList = buildMatchPackageThresholdResult(conditionGoodsList, campaign.getThresholdList(),
                campaign.isSameGoodsDiscount());
        if (CollectionUtils.isEmpty(elementList)) {
            final int lowestThreshold = campaign.getLowestThreshold();
            // The missing count is the lowest threshold minus the condition goods count, e.g. a
            // threshold of 5 with 3 goods reports 2 missing; the same-goods message gives only the
            // threshold, since counts are per good.
            String reason = campaign.isSameGoodsDiscount() ?
                    PromptUtils.buildMessageForMatchCampaignWhenSameGoodsThresholdCountNotSuitable(lowestThreshold)
                    : PromptUtils.buildMessageForMatchCampaignWhenThresholdCountMissing(lowestThreshold - GoodsUtil.sumGoodsInfoCount(conditionGoodsList));
            UnusableReason unusableReason = UnusableReason.builder()
                    .code(CampaignUnusableReason.THRESHOLD_NOT_SUITABLE.getCode())
                    .msg(reason).build();
            // A new result is built instead of marking the passed one, so element data from the
            // caller's object never leaks into an unusable answer.
            GoodsPackageReduceMatchResult unusableMatchResult = new GoodsPackageReduceMatchResult(campaign);
            unusableMatchResult.setUsable(false);
            unusableMatchResult.setUnusableReasonList(Lists.newArrayList(unusableReason));
            return unusableMatchResult;
        }
        // The element list and the SKU discount-count map are set together; the map is derived
        // from the same elements, so both must come from this match.
        specificMatchResult.setElementMatchResultList(elementList);
        specificMatchResult.setSkuIdDiscountCountMap(getTotalSkuCountMap(elementList, conditionGoodsList));
        return specificMatchResult;
    }



    /**
     * 更新活动时，判断使用活动是否可升级
     * 撤销当前使用的活动后，以当前活动重新匹配订单，优惠商品数量更多时可升级
     */
    @Override
    public GoodsPackageReduceMatchResult matchUpgradableCampaign(OrderInfo orderInfo, AbstractCampaignDetail abstractCampaignDetail,
                                                               List<AbstractCampaign> upgradableCampaignList, Date checkTime) {
        // Only this campaign's detail type can be upgraded here; any other detail gives null,
        // meaning no upgrade.
        if (!(abstractCampaignDetail instanceof GoodsPackageReduceCampaignDetail)) {
            return null;
        }
        final GoodsPackageReduceCampaignDetail campaignDetail = (GoodsPackageReduceCampaignDetail)abstractCampaignDetail;
        final GoodsPackageReduceCampaign campaign = campaignDetail.getCampaign();
        // 从订单购物车中去除当前使用的满减活动
        OrderInfo cancelCampaignOrderInfo = cancelCampaign(orderInfo, campaignDetail);
        //当前活动在下单时不需要关注时间限制，则不需要进行时间校验
        if (!campaignDetail.isNeedCheckTime()) {
            // Three cases decide the time used for matching. Details that skip time checks match
            // with no time at all. APPLY_TIME campaigns match at the detail's own apply time, so a
            // later call time cannot expire them. Any other case keeps the caller's checkTime.
            checkTime = null;
        } else if (campaign.getExecutionType() == ExecutionType.APPLY_TIME.getValue()){
            //按应用时间执行时，校验时间为当前活动的应用时间
            checkTime = new Date(abstractCampaignDetail.getApplyTime());
        }
        // 当前使用活动维度校验活动商品信息是否满足
        SingleCampaignMatchModel matchModel = new SingleCampaignMatchModel();
        // Matching runs on the cloned order with this campaign's discount removed, so its own
        // goods count as free condition goods again.
        matchModel.setOrderInfo(cancelCampaignOrderInfo);
        matchModel.setAbstractCampaign(campaign);
        matchModel.setCheckTime(checkTime);
        GoodsPackageReduceMatchResult curCampaignResult = (GoodsPackageReduceMatchResult)matchCampaign(matchModel);
        // A null or unusable rematch means the order no longer supports this campaign at all, so
        // there is nothing to upgrade to.
        if (curCampaignResult == null || !curCampaignResult.isUsable()) {
            return null;
        }
        // The upgrade test compares discounted goods counts, not amounts: e.g. 6 goods now against
        // 3 before gives the new result, while an equal count of 3 keeps the current detail and
        // returns null.
        int curCampaignDiscountGoodsCount = curCampaignResult.sumTotalDiscountGoodsCount();
        int usedCampaignDiscountGoodsCount = campaignDetail.sumTotalDiscountGoodsCount();
        if (curCampaignDiscountGoodsCount > usedCampaignDiscountGoodsCount) {
            //折扣商品数量更多的优惠对该订单更有利
            return curCampaignResult;
        }
        return null;
    }

    /**
     * 克隆订单并撤销当前活动的优惠，还原被优惠的商品
     * @param orderInfo 原始订单
     */
    private OrderInfo cancelCampaign(OrderInfo orderInfo, GoodsPackageReduceCampaignDetail campaignDetail) {
        // Works on a clone so the caller's order is left unchanged; the discount detail is removed
        // first, then the goods it discounted are restored.
        OrderInfo cancelCampaignOrderInfo = CloneUtils.clone(orderInfo);

        // 从订单购物车中删除折扣信息
        OrderUtil.removeDiscountDetailByDiscountNo(cancelCampaignOrderInfo, campaignDetail.getDiscountNo());
        // 从订单购物车中将被折扣的商品信息还原
        List<String> discountGoodsNoList = campaignDetail.getDiscountGoodsNoList();
        // Restores by the detail's discount goods numbers, unlike
        // removeCampaignDetailAndRemoveDiscountGoods, which restores the condition goods.
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(cancelCampaignOrderInfo, discountGoodsNoList);
        return cancelCampaignOrderInfo;
    }

    /**
     * 在订单副本上移除满减活动的折扣信息，并还原其条件商品
     */
    @Override
    public OrderInfo removeCampaignDetailAndRemoveDiscountGoods(OrderInfo orderInfo, AbstractCampaignDetail campaignDetail) {
        // Returns null for a foreign detail type rather than a copy of the order.
        if(!(campaignDetail instanceof GoodsPackageReduceCampaignDetail)){
            return null;
        }
        OrderInfo cancelCampaignOrderInfo = CloneUtils.clone(orderInfo);
        // 从订单购物车中删除折扣信息
        OrderUtil.removeDiscountDetailByDiscountNo(cancelCampaignOrderInfo, campaignDetail.getDiscountNo());
        // 从订单购物车中将条件商品信息还原
        List<String> discountGoodsNoList = campaignDetail.getConditionGoodsNoList();
        // Here the condition goods list drives restoration, so every good that counted toward a
        // threshold is freed on the copy.
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(cancelCampaignOrderInfo, discountGoodsNoList);
        return cancelCampaignOrderInfo;
    }

    /**
     * Tests a stored detail against an order in a fixed order of checks, and returns the first
     * failure as a conflict info with its type; null means the detail can still be applied.
     */
    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo originOrderInfo, OrderInfo existConflictOrderInfo, AbstractDiscountDetail discountDetail, Date checkTime) {
        if(!(discountDetail instanceof GoodsPackageReduceCampaignDetail)){
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        final GoodsPackageReduceCampaignDetail campaignDetail = (GoodsPackageReduceCampaignDetail)discountDetail;
        final GoodsPackageReduceCampaign campaign = campaignDetail.getCampaign();
        // A rule that fails its own check is reported as a rule mismatch before any check on time,
        // region or goods.
        if(!campaign.validateCampaignRule()) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        // The time check runs only when the caller gives a checkTime, and then judges the detail
        // against the conflict order rather than the origin order.
        if (checkTime != null && !isCampaignDetailTimeSuitable(existConflictOrderInfo, campaignDetail)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
        }

        if(!RegionLimitUtils.isAreaAvailable(existConflictOrderInfo.getAreaIdList(), campaign.getRegionLimit())){
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.REGION_NOT_MATCH);
        }

        //1\订单中已存在冲突的优惠，校验是否与订单中已存在的优惠冲突
        List<AbstractDiscountDetail> conflictDiscountList;
        // Only the first conflicting discount already in the order is reported, and it is reported
        // as the conflict in place of this detail.
        if(CollectionUtils.isNotEmpty((conflictDiscountList = getConflictDiscountsInOrder(existConflictOrderInfo, campaignDetail)))){
            return new ConflictDiscountDetailInfo(conflictDiscountList.get(0), ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }

        //2\校验当前订单是否能够享受此活动
        List<GoodsDetailBean> conditionGoods = campaignDetail.getConditionGoodsDetailList();
        //首先校验商品条件
        Map<String, GoodsInfo> orderGoodsNoMap = GoodsUtil.mapByGoodsNo(existConflictOrderInfo.getGoodsInfoList());
        // Every condition good of the detail must still be in the order by goods number, and must
        // carry a SKU the campaign lists.
        boolean goodsSkuValidate = GoodsUtil.checkGoodsNoAndSkuMatchCampaign(orderGoodsNoMap, conditionGoods, campaign.listConditionSkuComboIdList());
        if(!goodsSkuValidate) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        // 校验订单商品个数必须和条件商品个数保持一致
        boolean goodsCountValidate = GoodsUtil.isGoodsCountEqual(existConflictOrderInfo.getGoodsInfoList(), conditionGoods);
        // Counts must still match exactly, so a good whose count changed after the campaign was
        // applied fails here as a condition mismatch.
        if(!goodsCountValidate) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }

        //按下单时间执行时，校验条件商品的下单时间
        if(discountDetail.isNeedCheckTime() && ExecutionType.ORDER_TIME.getValue() == campaign.getExecutionType()){
            // ORDER_TIME campaigns compare the time each condition good was ordered against the
            // campaign's time limit; other execution types skip this check.
            TimeLimit orderTimeLimit = campaign.getTimeLimit();
            if(!GoodsUtil.checkGoodsOrderTime(orderGoodsNoMap, GoodsUtil.getGoodsNo(conditionGoods), orderTimeLimit)){
                return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
            }
        }

        List<GoodsPackageReduceCampaignDetail.GoodsPackageReduceElementDetail> elementDetailList = campaignDetail.getElementDetailList();
        // Each package element must still reach its own recorded threshold with its main goods;
        // one failing element rejects the whole detail.
        for (GoodsPackageReduceCampaignDetail.GoodsPackageReduceElementDetail elementDetail:elementDetailList) {
            //查询参与该组进行满减的活动商品，计算数量和门槛值判断是否匹配
            List<GoodsInfo> goodsInfoList = GoodsUtil.getOrderGoodsInfoByGoodsNo(orderGoodsNoMap, elementDetail.getMainGoodsList());
            boolean goodsCountMatch = checkGoodsCountAndThresholdCount(goodsInfoList, elementDetail.getThreshold(), campaign.isSameGoodsDiscount());
            if (!goodsCountMatch) {
                return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
            }
        }

        // Every check passed, so null tells the caller no conflict exists.
        return null;
    }

    /**
     * Applies a detail that checkOnly has accepted. The cast is unchecked, so this must only
     * receive this campaign's detail type. Discounts are summed over all elements, and the order's
     * goods subtotals and actual total are updated.
     */
    @Override
    public void calculateOnly(OrderInfo originOrderInfo, OrderInfo existConflictOrderInfo, AbstractDiscountDetail discountDetail) {
        GoodsPackageReduceCampaignDetail campaignDetail = (GoodsPackageReduceCampaignDetail) discountDetail;
        GoodsPackageReduceCampaign campaign = campaignDetail.getCampaign();

        List<GoodsInfo> goodsInfoList = existConflictOrderInfo.getGoodsInfoList();
        List<GoodsPackageReduceCampaignDetail.GoodsPackageReduceElementDetail> elementDetailList = campaignDetail.getElementDetailList();
        List<GoodsDiscountDetail> goodsDiscountDetailList = new ArrayList<>();

        long discountAmount = 0;

        // Each element keeps the threshold it was matched at, and the reduce value is looked up
        // from that threshold, so different elements can take different amounts.
        for (GoodsPackageReduceCampaignDetail.GoodsPackageReduceElementDetail elementDetail : elementDetailList) {
            int curThreshold = elementDetail.getThreshold();
            long curReduceValue = campaign.getReduceValueByThreshold(curThreshold);

            // The element's main goods are picked from the order by goods number, and each is
            // marked as both condition and discount goods over its full count.
            List<GoodsInfo> elementMainGoodsList = GoodsUtil.filterGoodsInfoByGoodsNo(goodsInfoList, GoodsUtil.getGoodsNoSetFormGoodsBean(elementDetail.getMainGoodsList()));
            for (GoodsInfo goodsInfo :elementMainGoodsList) {
                goodsInfo.setConditionGoods(true);
                goodsInfo.setDiscountGoods(true);
                goodsInfo.setDiscountCount(goodsInfo.getCount());
            }
            // In same-goods mode each SKU group is divided by the threshold on its own. For
            // example, with a threshold of 2, 3 of one SKU and 1 of another give one reduction.
            // Counted across the whole element they would give two.
            if(campaign.isSameGoodsDiscount()){
                Map<Long, List<GoodsInfo>> skuGoodsMap = GoodsUtil.mapBySku(elementMainGoodsList);
                for (Map.Entry<Long, List<GoodsInfo>> entry : skuGoodsMap.entrySet()) {
                    // The actual amount from the apportion result is summed, not the nominal
                    // reduce value, so capping against subtotals is reflected in the total.
                    DiscountApportionResult discountApportionResult = calcRealReduceValueAndApportion(existConflictOrderInfo, curThreshold, curReduceValue, entry.getValue());
                    discountAmount += discountApportionResult.getActualDiscountAmount();
                    goodsDiscountDetailList.addAll(discountApportionResult.getGoodsDiscountDetailList());
                }
            }else {
                // In mixed mode the whole element is one pool, counted and capped together.
                DiscountApportionResult discountApportionResult = calcRealReduceValueAndApportion(existConflictOrderInfo, curThreshold, curReduceValue, elementMainGoodsList);
                discountAmount += discountApportionResult.getActualDiscountAmount();
                goodsDiscountDetailList.addAll(discountApportionResult.getGoodsDiscountDetailList());
            }
            // 同步商品小计
            OrderUtil.syncSubTotalFromActual(existConflictOrderInfo, GoodsUtil.getGoodsNoSetFormGoodsInfo(elementMainGoodsList));
        }

        // The detail gets the per-goods breakdown and the total, so both come from the same loop.
        campaignDetail.setGoodsDiscountAmount(goodsDiscountDetailList);
        campaignDetail.setDiscountAmount(discountAmount);

        //更新优惠详情，计算优惠后的实收金额
        existConflictOrderInfo.addDiscountDetail(campaignDetail);
        // The order's actual total drops by the summed discount only after the detail is attached.
        existConflictOrderInfo.setActualTotalPrice(existConflictOrderInfo.getActualTotalPrice() - discountAmount);
    }

    /**
     * Computes the reduction for one pool of goods and spreads it across them. The goods'
     * subtotals and coupon thresholds are updated on the order.
     */
    private DiscountApportionResult calcRealReduceValueAndApportion(OrderInfo orderInfo, int threshold, long reduceValue, List<GoodsInfo> discountGoodsList){
        int totalCount = GoodsUtil.sumGoodsInfoCount(discountGoodsList);
        long totalActualSubTotal = GoodsUtil.sumGoodsActualSubTotal(discountGoodsList);

        // Integer division counts how many whole thresholds the pool covers, so the threshold must
        // be positive; zero would throw ArithmeticException. For example, 7 goods at a threshold
        // of 3 give 2 iterations.
        int thresholdIteration = totalCount/threshold;
        long singleGoodsReduceValue = thresholdIteration * reduceValue;
        // The reduction never exceeds what the goods still cost. For example, 2 iterations at 500
        // give 1000, but a pool with an actual subtotal of 800 is capped at 800.
        singleGoodsReduceValue = CalculateUtils.min(totalActualSubTotal, singleGoodsReduceValue);

        // Whether attribute prices share in the apportioned discount depends on the config for
        // this campaign's discount type.
        return OrderUtil.apportionAndUpdateActualSubTotalAndCouponThreshold(orderInfo,
                GoodsUtil.getGoodsNoSetFormGoodsInfo(discountGoodsList), singleGoodsReduceValue,
                calculatorConfig.isAttrSupportDiscountForType(GLOBAL_DISCOUNT_TYPE));
    }
}
