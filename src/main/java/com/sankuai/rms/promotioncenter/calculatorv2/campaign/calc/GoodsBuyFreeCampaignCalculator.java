/*
 * Decides whether a buy-N-get-free campaign fits an order, applies it, and undoes it on a copy.
 * matchCampaign checks the campaign, counts the discountable condition goods, and works out how
 * many whole rounds of the threshold they reach. If the campaign has a purchase limit, that round
 * count is then cut down to what the limit still allows. checkOnly re-validates a detail that was
 * already built, and calculateOnly applies it by zeroing the prices of the present goods and
 * lowering the order total. matchUpgradableCampaign and the removal methods work on the result of
 * CloneUtils.clone, using calculatorConfig from the base class and the fixed discount type below.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuyFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsBuyFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsBuyFreeMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CalculateUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ConflictUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 买赠活动计算
 */
public class GoodsBuyFreeCampaignCalculator extends AbstractCampaignCalculator {

    /**
     * Passed to calculatorConfig to ask whether attributes can be discounted, and used to filter
     * the discountable goods, so every lookup for this campaign uses the same type.
     */
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.GOODS_BUY_FREE_CAMPAIGN;

    /**
     * Registers the buy-free campaign type value with the base calculator; checkAndCastCampaign
     * compares candidate campaigns against it.
     */
    public GoodsBuyFreeCampaignCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig, CampaignType.GOODS_BUY_FREE.getValue());
    }

    /**
     * Runs the checks in a fixed order and returns the first failure with its reason: detail type,
     * campaign rule, time (only when the detail asks for it), conflicts, goods and SKU presence,
     * counts, then purchase limit. A null return means the detail can be applied as it is.
     */
    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo originOrderInfo, OrderInfo currentOrderInfo, AbstractDiscountDetail abstractDiscountDetail, Date date) {
        if (!(abstractDiscountDetail instanceof GoodsBuyFreeCampaignDetail)) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        GoodsBuyFreeCampaignDetail goodsBuyFreeCampaignDetail = (GoodsBuyFreeCampaignDetail) abstractDiscountDetail;
        GoodsBuyFreeCampaign goodsBuyFreeCampaign = goodsBuyFreeCampaignDetail.getCampaign();
        if (!goodsBuyFreeCampaign.validateCampaignRule()) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        if (goodsBuyFreeCampaignDetail.isNeedCheckTime() && !goodsBuyFreeCampaign.isAvailableWhenCheckTime(date)) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
        }
        // For a direct conflict, the reported detail is the first conflicting discount already on
        // the order, not the detail being checked.
        List<AbstractDiscountDetail> discounts = ConflictUtils.getConflictDetails(goodsBuyFreeCampaignDetail, currentOrderInfo.getDiscountDetails(), calculatorConfig);
        if (CollectionUtils.isNotEmpty(discounts)) {
            return new ConflictDiscountDetailInfo(discounts.get(0), ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
        }
        List<GoodsDetailBean> conditionGoodsList = goodsBuyFreeCampaignDetail.getMainGoodsList();
        List<GoodsDetailBean> discountGoodsList = goodsBuyFreeCampaignDetail.getDiscountGoodsList();
        // Both the condition goods list and the present goods list are resolved through this one
        // map keyed by goods number.
        Map<String, GoodsInfo> goodsInfoMap = GoodsUtil.mapByGoodsNo(currentOrderInfo.getGoodsInfoList());
        if (!GoodsUtil.checkGoodsNoAndSkuMatchCampaign(goodsInfoMap, conditionGoodsList, goodsBuyFreeCampaign.getSkuIdList())) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        if (!GoodsUtil.checkGoodsNoAndSkuMatchCampaign(goodsInfoMap, discountGoodsList, goodsBuyFreeCampaign.getPresentSkuIdList())) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        // Compares the order goods found for each list against the campaign's countThreshold and
        // presentCount, so the detail fails if the order no longer holds enough of either.
        if (!GoodsUtil.checkConditionGoodsAndDiscountGoodsCount(GoodsUtil.getOrderGoodsInfoByGoodsNo(goodsInfoMap, conditionGoodsList),
                GoodsUtil.getOrderGoodsInfoByGoodsNo(goodsInfoMap, discountGoodsList),
                goodsBuyFreeCampaign.getCountThreshold(), goodsBuyFreeCampaign.getPresentCount())) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        // The purchase limit is checked only against the present goods, because the limit caps how
        // many goods the campaign gives away.
        if (!checkIfPurchaseLimitSuitable(goodsBuyFreeCampaignDetail.getDiscountGoodsList(), goodsBuyFreeCampaign.getCampaignId(),
                goodsBuyFreeCampaign.getPurchaseLimit(), currentOrderInfo)) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.DISCOUNT_GOODS_LIMIT_EXCEEDED);
        }
        return null;
    }


    /**
     * Casts without checking the type, so it expects a detail that checkOnly has accepted. It
     * changes the goods of currentOrderInfo in place rather than working on a copy.
     */
    @Override
    public void calculateOnly(OrderInfo originOrderInfo, OrderInfo currentOrderInfo, AbstractDiscountDetail abstractDiscountDetail) {
        GoodsBuyFreeCampaignDetail goodsBuyFreeCampaignDetail = (GoodsBuyFreeCampaignDetail) abstractDiscountDetail;
        List<String> discountGoodsNoList = goodsBuyFreeCampaignDetail.getDiscountGoodsNoList();
        List<String> conditionGoodsNoList = goodsBuyFreeCampaignDetail.getConditionGoodsNoList();

        // 处理主体商品及赠送商品
        // 统计总优惠的金额
        long totalDiscountAmount = 0L;
        for (GoodsInfo goodsInfo : currentOrderInfo.getGoodsInfoList()) {
            // 需要优惠的菜品有三种假设，1.既是主体也是赠送 2.主体 3.赠送而已
            // 赠送或者既是主体也是赠送的情况下，count要根据实际情况变少
            // discountCount = count
            if (conditionGoodsNoList.contains(goodsInfo.getGoodsNo())) {
                // A goods number can be in both lists. In that case it is marked here as condition
                // goods, with its full count, and then it also goes through the present branch
                // below.
                goodsInfo.setConditionGoods(true);
                goodsInfo.setDiscountCount(goodsInfo.getCount());
            }
            // 赠送
            if (!discountGoodsNoList.contains(goodsInfo.getGoodsNo())) {
                continue;
            }
            // 如果做法及加料支持优惠，全免；否则只能菜品本身免费
            boolean attrSupportDiscount = calculatorConfig.isAttrSupportDiscountForType(GLOBAL_DISCOUNT_TYPE);
            // The returned amount covers attribute prices only when attrSupportDiscount is true;
            // otherwise only the goods itself becomes free.
            long discountAmount = GoodsUtil.calcDiscountAmountAndModifyGoodsWhenFree(goodsInfo, attrSupportDiscount);
            totalDiscountAmount += discountAmount;
            // 免费的商品设置金额为0
            goodsInfo.setActualTotalPriceWithoutAttr(0L);
            // 手动设置金额为0
            goodsInfo.setApportionForCouponThreshold(0L);
            if (attrSupportDiscount) {
                goodsInfo.setActualTotalPriceOfAttr(0L);
                goodsInfo.setAttrApportionForCouponThreshold(0L);
            }
        }

        // Example: two present lines worth 1500 and 800 give a total of 2300, so an order total of
        // 10000 becomes 7700 and the detail records 2300.
        goodsBuyFreeCampaignDetail.setDiscountAmount(totalDiscountAmount);
        currentOrderInfo.addDiscountDetail(goodsBuyFreeCampaignDetail);
        currentOrderInfo.setActualTotalPrice(currentOrderInfo.getActualTotalPrice() - totalDiscountAmount);
    }

    /**
     * Returns null if the campaign fails its type, time or rule check, if no goods are
     * discountable, or if the threshold is not reached even once.
     */
    @Override
    public GoodsBuyFreeMatchResult matchCampaign(OrderInfo currentOrderInfo, AbstractCampaign abstractCampaign, Date date) {
        // 首先判断是否满足买赠活动
        GoodsBuyFreeCampaign goodsBuyFreeCampaign = checkAndCastCampaign(abstractCampaign, date);
        if (goodsBuyFreeCampaign == null) {
            return null;
        }
        List<GoodsInfo> matchableGoodsInfoList = listDiscountableGoodsForGoodsDiscount(currentOrderInfo, goodsBuyFreeCampaign.getSkuIdList(), calculatorConfig, GLOBAL_DISCOUNT_TYPE);
        if (CollectionUtils.isEmpty(matchableGoodsInfoList)) {
            return null;
        }
        List<GoodsDetailBean> conditionGoodsList = Lists.newArrayList();
        int totalMatchGoodsCount = 0;
        for (GoodsInfo goodsInfo : matchableGoodsInfoList) {
            // Each condition entry carries the full count of its order line, even when only part
            // of that count is needed for the rounds.
            conditionGoodsList.add(new GoodsDetailBean(goodsInfo.getGoodsNo(), goodsInfo.getCount()));
            totalMatchGoodsCount += goodsInfo.getCount();
        }
        // Integer division counts only whole rounds. Example: a threshold of 3 with 7 matching
        // goods gives 2 rounds, while 2 matching goods give 0.
        int discountCount = totalMatchGoodsCount / (goodsBuyFreeCampaign.getCountThreshold());
        // 没能满足一次，则直接返回null，不参与打折
        if (discountCount == 0) {
            return null;
        }
        GoodsBuyFreeMatchResult result = new GoodsBuyFreeMatchResult(goodsBuyFreeCampaign);
        result.setConditionGoodsList(conditionGoodsList);
        result.setDiscountCount(discountCount);
        // 如果有PurchaseLimit，需要另行处理
        if (goodsBuyFreeCampaign.getPurchaseLimit() != null) {
            modifyMatchResultByPurchaseLimit(result, currentOrderInfo);
        }
        return result;
    }

    /**
     * Example: order limit 5, per-SKU limit 2, and this campaign has already given SKU A ×1 and
     * SKU B ×2, so alreadyCount is 3 and remainCount is 2. For the present SKUs A, B and C the
     * caps are A min(2,1)=1, B min(2,0)=0 and C min(2,2)=2, which sum to 3. With additionalCount 1
     * and 4 matched rounds, the final count is min(2,3,4)=2.
     */
    private void modifyMatchResultByPurchaseLimit(GoodsBuyFreeMatchResult matchResult, OrderInfo currentOrderInfo) {
        GoodsBuyFreeCampaign goodsBuyFreeCampaign = matchResult.getCampaign();
        PurchaseLimit purchaseLimit = goodsBuyFreeCampaign.getPurchaseLimit();
        if (purchaseLimit == null) {
            return;
        }

        // These Integer values are unboxed only after their matching set-check returns true.
        Integer goodsCountForOrder = purchaseLimit.getGoodsCountForOrder();
        Integer goodsCountForSame = purchaseLimit.getGoodsCountForSame();

        if (!purchaseLimit.checkIfPurchaseLimitSet()) {
            return;
        }

        // 1. 先看活动已经参与的购买量
        Map<Long, Integer> sameGoodsCount = GoodsUtil.mapGoodsCountBySkuId(
                OrderUtil.findDiscountGoodsByCampaignId(currentOrderInfo, matchResult.getCampaignId()));
        // alreadyCount is the number of present goods this same campaign has already given in the
        // order, added up over all SKUs.
        int alreadyCount = CalculateUtils.sumMapValues(sameGoodsCount);

        // 2. 再看剩下的购买量还能做多少件
        int discountGoodsCountLimit = Integer.MAX_VALUE;
        if (purchaseLimit.checkIfGoodsCountForOrderSet()) {
            discountGoodsCountLimit = goodsCountForOrder;
        }

        // Without an order-wide limit, remainCount stays close to Integer.MAX_VALUE, so only the
        // per-SKU cap and the matched rounds limit the result.
        int remainCount = discountGoodsCountLimit - alreadyCount;

        // 3. 得出每个sku最多还能购买多少份
        int sameGoodsDiscountCountLimit = Integer.MAX_VALUE;
        if (purchaseLimit.checkIfGoodsCountForSameSet()) {
            sameGoodsDiscountCountLimit = (goodsCountForSame);
        }

        Map<Long, Integer> skuIdDiscountCountMap = new HashMap<>();

        List<Long> discountGoodsSkuIdList = matchResult.getAdditionalSkuIds();
        for (Long skuId : discountGoodsSkuIdList) {
            int realRemainCount = CalculateUtils.min(remainCount, sameGoodsDiscountCountLimit - (sameGoodsCount.get(skuId) == null ? 0 : sameGoodsCount.get(skuId)));

            // A cap that is used up or over the limit is stored as 0, so a negative value cannot
            // reduce the sum taken at the next step.
            if (realRemainCount <= 0) {
                skuIdDiscountCountMap.put(skuId, 0);
                continue;
            }
            skuIdDiscountCountMap.put(skuId, realRemainCount);
        }

        // 4. 更新Result的信息
        // Round1:更新result的discountCount信息，更新优惠总量
        int discountCountLimit = remainCount;
        int discountGoodsMaxCount = CalculateUtils.sumMapValues(skuIdDiscountCountMap);
        int finalDiscountGoodsCount = CalculateUtils.min(discountCountLimit, discountGoodsMaxCount, (matchResult.getAdditionalCount()) * (matchResult.getDiscountCount()));

        // 向上取整
        int discountCount = CalculateUtils.ceilingDivide(finalDiscountGoodsCount, matchResult.getAdditionalCount());

        // 更新conditionGoodsList
        matchResult.setConditionGoodsList(buildActualConditionGoodsList(matchResult.getConditionGoodsList(), (goodsBuyFreeCampaign.getCountThreshold()) * discountCount));
        matchResult.setDiscountCount(discountCount);

        // Round2:更新result的部分信息（skuIdDiscountCountMap，discountGoodsCount）
        matchResult.setDiscountGoodsCount(finalDiscountGoodsCount);
        matchResult.setSkuIdDiscountCountMap(skuIdDiscountCountMap);
    }

    /**
     * Checks whether the campaign could now run more rounds than the detail already applied. It
     * does this by re-matching against a copy of the order with that detail undone. The time is
     * passed only when the detail asks for a time check.
     */
    @Override
    public GoodsBuyFreeMatchResult matchUpgradableCampaign(OrderInfo currentOrderInfo, AbstractCampaignDetail abstractDiscountDetail, List<AbstractCampaign> upgradableList, Date date) {
        if (!(abstractDiscountDetail instanceof GoodsBuyFreeCampaignDetail)) {
            return null;
        }
        GoodsBuyFreeCampaignDetail goodsBuyFreeCampaignDetail = (GoodsBuyFreeCampaignDetail) abstractDiscountDetail;
        GoodsBuyFreeCampaign goodsBuyFreeCampaign = goodsBuyFreeCampaignDetail.getCampaign();
        // 首先模拟取消这个买赠活动
        OrderInfo statusAfterCancel = cancelCampaign(currentOrderInfo, goodsBuyFreeCampaignDetail);
        GoodsBuyFreeMatchResult matchResult = this.matchCampaign(statusAfterCancel, goodsBuyFreeCampaign, (goodsBuyFreeCampaignDetail.isNeedCheckTime() ? date : null));
        // 没有取消之前能够成立的，现在却不行了
        if (matchResult == null) {
            return null;
        }
        // An equal or smaller number of rounds is not an upgrade, so the caller keeps the detail
        // it already has.
        if (matchResult.getDiscountCount() <= goodsBuyFreeCampaignDetail.getDiscountCount()) {
            return null;
        }
        return matchResult;
    }

    /**
     * Unlike cancelCampaign, this takes goods numbers from the detail's own number lists. It also
     * removes the goods linked by root to the present goods, not only the present lines
     * themselves. It returns null for other detail types.
     */
    @Override
    public OrderInfo removeCampaignDetailAndRemoveDiscountGoods(OrderInfo currentOrderInfo, AbstractCampaignDetail abstractCampaignDetail) {
        if (!(abstractCampaignDetail instanceof GoodsBuyFreeCampaignDetail)) {
            return null;
        }
        OrderInfo clonedOrderInfo = CloneUtils.clone(currentOrderInfo);
        OrderUtil.removeDiscountDetailByDiscountNo(clonedOrderInfo, abstractCampaignDetail.getDiscountNo());
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(clonedOrderInfo, abstractCampaignDetail.getConditionGoodsNoList());
        OrderUtil.removeGoodsByGoodsNoList(clonedOrderInfo, GoodsUtil.listRootRelatedGoodsNoList(clonedOrderInfo.getGoodsInfoList(), abstractCampaignDetail.getDiscountGoodsNoList()));
        return clonedOrderInfo;
    }

    /**
     * The order of steps matters: the detail is removed first, then the condition goods get their
     * discount state back, and then the present goods are deleted. The result is a recount that
     * sees the order as it was before the campaign.
     */
    private OrderInfo cancelCampaign(OrderInfo currentOrderInfo, GoodsBuyFreeCampaignDetail goodsBuyFreeCampaignDetail) {
        OrderInfo clonedOrderInfo = CloneUtils.clone(currentOrderInfo);
        OrderUtil.removeDiscountDetailByDiscountNo(clonedOrderInfo, goodsBuyFreeCampaignDetail.getDiscountNo());
        List<String> mainGoodsNoList = GoodsUtil.getGoodsNo(goodsBuyFreeCampaignDetail.getMainGoodsList());
        List<String> presentGoodsNoList = GoodsUtil.getGoodsNo(goodsBuyFreeCampaignDetail.getDiscountGoodsList());
        // 回退主体商品
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(clonedOrderInfo, mainGoodsNoList);
        // 删除赠送商品
        OrderUtil.removeGoodsByGoodsNoList(clonedOrderInfo, presentGoodsNoList);
        return clonedOrderInfo;
    }

    /**
     * Checks the type, then the time, then the campaign rule, and returns null on the first
     * failure; otherwise it returns the same campaign object, cast.
     */
    private GoodsBuyFreeCampaign checkAndCastCampaign(AbstractCampaign abstractCampaign, Date date) {
        if (abstractCampaign.getCampaignType() != getCampaignType()
                || !(abstractCampaign instanceof GoodsBuyFreeCampaign)) {
            return null;
        }
        GoodsBuyFreeCampaign goodsBuyFreeCampaign = (GoodsBuyFreeCampaign) abstractCampaign;
        if (!goodsBuyFreeCampaign.isAvailableWhenCheckTime(date)) {
            return null;
        }
        if (!goodsBuyFreeCampaign.validateCampaignRule()) {
            return null;
        }
        return goodsBuyFreeCampaign;
    }
}
