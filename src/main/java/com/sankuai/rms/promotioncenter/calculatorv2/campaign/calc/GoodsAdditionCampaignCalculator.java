/*
 * Prices add-on goods for a campaign where buying enough condition goods lets the customer add set
 * SKUs at a fixed per-SKU price taken from the campaign's element rules. checkOnly re-validates an
 * already chosen detail against an order, and calculateOnly then rewrites the add-on goods in
 * place and books the discount on the order. During matching, filterRuleMatchedGoodsList narrows
 * the candidate goods and buildMatchResultByConditionGoods works out how many times the campaign
 * applies and how many add-ons each SKU gets, then trims that by purchase limits.
 * matchUpgradableCampaign re-matches on a cloned order without the current detail and returns a
 * result only when it applies more times.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo.UnusableDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CampaignUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign.GoodsAdditionElementRule;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SingleCampaignMatchModel;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsAdditionCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsAdditionMatchResult;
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
 * 商品加购活动计算
 *
 */
public class GoodsAdditionCampaignCalculator extends AbstractCampaignCalculator {
    /**
     * 活动对应内部类型
     */
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.GOODS_ADDITION_CAMPAIGN;


    /**
     * Registers with the parent under the GOODS_FULL_ADDITION type value; the parent keeps
     * calculatorConfig, which calculateOnly and filterRuleMatchedGoodsList read for
     * attribute-discount support.
     */
    public GoodsAdditionCampaignCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig, CampaignType.GOODS_FULL_ADDITION.getValue());
    }
    /**
     * 检查单一优惠详情是否可用
     *
     * @param order              当前使用的order
     * @param beforeOrder 用于校验的order
     * @param abstractDiscountDetail    活动详情
     * @param checkDate          检查日期
     * @return 失败原因 如果 为null 可用
     */
    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo order, OrderInfo beforeOrder, AbstractDiscountDetail abstractDiscountDetail, Date checkDate) {
        // Checks run in a fixed order and the first failure is returned. Any detail type other
        // than GoodsAdditionCampaignDetail is rejected as a rule mismatch before any cast happens.
        if (!(abstractDiscountDetail instanceof GoodsAdditionCampaignDetail)) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        GoodsAdditionCampaignDetail campaignDetail = (GoodsAdditionCampaignDetail) abstractDiscountDetail;
        GoodsAdditionCampaign campaign = campaignDetail.getCampaign();
        List<GoodsAdditionElementRule> goodsAdditionElementRuleList = campaign.acquireElementRules();
        //校验活动等数据合法性
        if (!campaign.validateCampaignRule()) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        // The time window is checked against beforeOrder only when a checkDate is supplied; the
        // date value itself is not passed on.
        if (checkDate != null && !isCampaignDetailTimeSuitable(beforeOrder, campaignDetail)) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, UnusableDiscountType.TIME_NOT_MATCH);
        }
        if (!RegionLimitUtils.isAreaAvailable(beforeOrder.getAreaIdList(), campaign.getRegionLimit())) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, UnusableDiscountType.REGION_NOT_MATCH);
        }
        // Only the first conflicting detail found in the order is reported as the cause.
        List<AbstractDiscountDetail> detailList = getConflictDiscountsInOrder(beforeOrder, campaignDetail);
        if (CollectionUtils.isNotEmpty(detailList)) {
            return new ConflictDiscountDetailInfo(detailList.get(0), UnusableDiscountType.DIRECT_CONFLICT);
        }
        List<GoodsDetailBean> conditionGoodsList = campaignDetail.getMainGoodsList();
        List<GoodsDetailBean> discountGoodsList = campaignDetail.getDiscountGoodsList();
        // One goods-number map over beforeOrder's goods is built here and shared by every goods
        // check below, so all of them see the same snapshot.
        Map<String, GoodsInfo> goodsInfoMap = GoodsUtil.mapByGoodsNo(beforeOrder.getGoodsInfoList());
        // Condition goods must exist in the order and match the campaign's condition SKU or combo
        // ids; the add-on goods are checked next against the SKU ids of the element rules.
        if (!GoodsUtil.checkGoodsNoAndSkuMatchCampaign(goodsInfoMap, conditionGoodsList, campaign.listConditionSkuComboIdList())) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        if (!GoodsUtil.checkGoodsNoAndSkuMatchCampaign(goodsInfoMap, discountGoodsList, acquireAdditionalSkuIdList(goodsAdditionElementRuleList))) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        // Order-time checking applies only when the detail asks for a time check and the campaign
        // executes by ORDER_TIME; it tests the condition goods' order times against the campaign
        // time limit.
        if (abstractDiscountDetail.isNeedCheckTime() && ExecutionType.ORDER_TIME.getValue() == campaign.getExecutionType()) {
            // 商品下单时间校验失败
            if (!GoodsUtil.checkGoodsOrderTime(goodsInfoMap, GoodsUtil.getGoodsNo(conditionGoodsList), campaign.getTimeLimit())) {
                return new ConflictDiscountDetailInfo(abstractDiscountDetail, UnusableDiscountType.TIME_NOT_MATCH);
            }
        }
        List<GoodsInfo> conditionGoodsInfoList = GoodsUtil.getOrderGoodsInfoByGoodsNo(goodsInfoMap, conditionGoodsList);
        List<GoodsInfo> discountGoodsInfoList = GoodsUtil.getOrderGoodsInfoByGoodsNo(goodsInfoMap, discountGoodsList);
        // First an aggregate check: all add-on goods together against the threshold and the
        // campaign-wide additional count.
        if (!GoodsUtil.checkConditionGoodsAndDiscountGoodsCount(conditionGoodsInfoList, discountGoodsInfoList, campaign.getThresholdCount(), campaign.getAdditionalCount())) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        // Then a per-SKU check: add-on goods are grouped by SKU and each rule's SKU present in the
        // order is checked with that rule's quantity as its allowance. Rules whose SKU is absent
        // are skipped, and discountGoodsInfoList is overwritten per rule.
        Map<Long, List<GoodsDetailBean>> skuIdDiscountGoodsMap = GoodsUtil.mapGoodsDetailBeanBySkuId(discountGoodsList, goodsInfoMap);
        for (GoodsAdditionElementRule elementRule : goodsAdditionElementRuleList) {
            if (skuIdDiscountGoodsMap.containsKey(elementRule.getSkuId())) {
                discountGoodsInfoList = GoodsUtil.getOrderGoodsInfoByGoodsNo(goodsInfoMap, skuIdDiscountGoodsMap.get(elementRule.getSkuId()));
                if (!GoodsUtil.checkConditionGoodsAndDiscountGoodsCount(conditionGoodsInfoList, discountGoodsInfoList, campaign.getThresholdCount(), elementRule.getQuantity())) {
                    return new ConflictDiscountDetailInfo(abstractDiscountDetail, UnusableDiscountType.CONDITION_NOT_MATCH);
                }
            }
        }
        // The purchase limit is checked last, over the detail's add-on goods and this campaign id;
        // null below means the detail is usable.
        if (!checkIfPurchaseLimitSuitable(campaignDetail.getDiscountGoodsList(), campaign.getCampaignId(), campaign.getPurchaseLimit(), beforeOrder)) {
            return new ConflictDiscountDetailInfo(abstractDiscountDetail, UnusableDiscountType.DISCOUNT_GOODS_LIMIT_EXCEEDED);
        }
        return null;
    }

    /**
     * Collects rule SKU ids in rule order; a SKU appearing in several rules is added more than
     * once.
     */
    private List<Long> acquireAdditionalSkuIdList(List<GoodsAdditionElementRule> goodsAdditionElementRuleList) {
        List<Long> additionSkuIdList = Lists.newArrayList();
        for (GoodsAdditionElementRule elementRule : goodsAdditionElementRuleList) {
            additionSkuIdList.add(elementRule.getSkuId());
        }
        return additionSkuIdList;
    }

    /**
     * 执行计算，直接修改传入的 beforeOrder 对象。
     *
     * @param order                  订单
     * @param beforeOrder 被计算和修改的订单
     * @param abstractDiscountDetail 待计算活动
     */
    @Override
    public void calculateOnly(OrderInfo order, OrderInfo beforeOrder, AbstractDiscountDetail abstractDiscountDetail) {
        // The detail is cast without a type check, so callers must pass a
        // GoodsAdditionCampaignDetail (checkOnly returning null ensures this); any other type
        // throws ClassCastException.
        GoodsAdditionCampaignDetail campaignDetail = (GoodsAdditionCampaignDetail) abstractDiscountDetail;
        GoodsAdditionCampaign campaign = campaignDetail.getCampaign();
        List<GoodsAdditionElementRule> goodsAdditionElementRuleList = campaign.acquireElementRules();
        List<String> discountGoodsNoList = campaignDetail.getDiscountGoodsNoList();
        List<String> conditionGoodsNoList = campaignDetail.getConditionGoodsNoList();
        // Maps each rule SKU to its add-on price; if two rules share a SKU, the later rule's price
        // wins.
        Map<Long, Long> skuIdDiscountGoodsValueMap = acquireOriginalSkuValueMap(goodsAdditionElementRuleList);
        List<GoodsDiscountDetail> goodsDiscountDetailList = new ArrayList<>();
        // Accumulates, over all add-on goods, the amount made free minus the add-on price charged
        // back; the same sum is later taken off the order total.
        long discountOfAllGoods = 0;
        for (GoodsInfo goods : beforeOrder.getGoodsInfoList()) {
            // 设置所有条件商品
            if (conditionGoodsNoList.contains(goods.getGoodsNo())) {
                goods.setConditionGoods(true);
                // 设置条件商品的优惠数量
                goods.setDiscountCount(goods.getCount());
            }
            if (discountGoodsNoList.contains(goods.getGoodsNo())) {
                // The untouched copy lets diffAndBuildGoodsDiscountDetail compute exactly what
                // this campaign changed on the goods.
                GoodsInfo before = CloneUtils.cloneGoods(goods);
                boolean isSupportAttrDiscount = calculatorConfig.isAttrSupportDiscountForType(GLOBAL_DISCOUNT_TYPE);
                // 赠送商品金额设置为0
                long discountAmount = GoodsUtil.calcDiscountAmountAndModifyGoodsWhenFree(goods, isSupportAttrDiscount);
                // 按实际总价更新附加属性小计
                GoodsUtil.updateGoodsAttrSubTotalByActualTotalPrice(goods);
                // 按 skuId 取加购价赋值给 actualPrice
                long originalValue = skuIdDiscountGoodsValueMap.get(goods.getSkuId());
                goods.setActualPrice(originalValue);
                //subTotal
                goods.setSubTotal(goods.getSubTotal() + goods.getCount() * originalValue);
                discountAmount -= goods.getCount() * originalValue;
                discountOfAllGoods += discountAmount;
                goods.setActualTotalPriceWithoutAttr(goods.getCount() * originalValue);
                // The coupon-threshold apportion is set to the add-on price total, so coupons see
                // what the customer actually pays for these goods.
                goods.setApportionForCouponThreshold(originalValue * goods.getCount());
                // When attributes were discounted too, their totals and coupon-threshold share are
                // zeroed so attributes stay free and only the goods body carries the add-on price.
                if (isSupportAttrDiscount) {
                    goods.setActualTotalPriceOfAttr(0L);
                    goods.setAttrApportionForCouponThreshold(0L);
                }
                GoodsDiscountDetail detail = GoodsUtil.diffAndBuildGoodsDiscountDetail(before, goods);
                // Only details with a nonzero goods or attribute discount are kept, so add-ons
                // whose price equals their original amount leave no entry.
                if (detail != null && (detail.getGoodsDiscountAmount() != 0 || detail.getAttrDiscountAmount() != 0)) {
                    goodsDiscountDetailList.add(detail);
                }
            }
        }
        // The detail, the order's discount list and the order total are all updated with the same
        // discountOfAllGoods, keeping them consistent.
        campaignDetail.setDiscountAmount(discountOfAllGoods);
        campaignDetail.setGoodsDiscountAmount(goodsDiscountDetailList);
        beforeOrder.addDiscountDetail(campaignDetail);
        beforeOrder.setActualTotalPrice(beforeOrder.getActualTotalPrice() - discountOfAllGoods);
    }

    /**
     * Creates the campaign-specific result type, which buildMatchResultByConditionGoods later
     * casts to GoodsAdditionMatchResult.
     */
    @Override
    protected AbstractCampaignMatchResult initMatchResult(AbstractCampaign abstractCampaign) {
        return new GoodsAdditionMatchResult((GoodsAdditionCampaign) abstractCampaign);
    }

    /**
     * 可以做规则上的相关判断
     */
    @Override
    protected List<GoodsInfo> filterRuleMatchedGoodsList(OrderInfo order, AbstractCampaign activity) {
        // Candidates are the parent's rule-matched goods narrowed to the campaign's SKU ids plus
        // combo ids, merged into one list; empty or missing lists contribute nothing.
        GoodsAdditionCampaign campaign = (GoodsAdditionCampaign) activity;
        List<Long> skuIdList = Lists.newArrayList();
        if (CollectionUtils.isNotEmpty(campaign.getSkuIdList())) {
            skuIdList.addAll(campaign.getSkuIdList());
        }
        if (CollectionUtils.isNotEmpty(campaign.getComboIdList())) {
            skuIdList.addAll(campaign.getComboIdList());
        }
        return filterGoodsBySkuId(super.filterRuleMatchedGoodsList(order, activity), skuIdList, calculatorConfig, GLOBAL_DISCOUNT_TYPE);
    }

    /**
     * Applications = condition count / threshold, rounded down. Example: 7 condition goods at
     * threshold 3 gives 2 applications with 6 goods kept as condition goods; 2 goods gives 0, and
     * the message reports a shortfall of 1.
     */
    @Override
    protected AbstractCampaignMatchResult buildMatchResultByConditionGoods(AbstractCampaignMatchResult result, SingleCampaignMatchModel model) {
        GoodsAdditionCampaign campaign = (GoodsAdditionCampaign) model.getAbstractCampaign();
        List<GoodsAdditionElementRule> goodsAdditionElementRuleList = campaign.acquireElementRules();
        GoodsAdditionMatchResult matchResult = (GoodsAdditionMatchResult) result;
        List<GoodsInfo> conditionGoods = model.getConditionGoodsList();
        OrderInfo order = model.getOrderInfo();
        int originalCount = GoodsUtil.sumGoodsInfoCount(conditionGoods);
        int multiple = originalCount / campaign.getThresholdCount();
        if (multiple == 0) {
            UnusableReason unusableReason = UnusableReason.builder().code(CampaignUnusableReason.THRESHOLD_NOT_SUITABLE.getCode())
                    .msg(PromptUtils.buildMessageForMatchCampaignWhenThresholdCountMissing(campaign.getThresholdCount() - originalCount))
                    .build();
            matchResult.setUsable(false);
            matchResult.setUnusableReasonList(Lists.newArrayList(unusableReason));
            return matchResult;
        }
        matchResult.setUsable(true);
        // Keeps only threshold × multiple condition goods, so leftovers stay free for other
        // campaigns.
        List<GoodsInfo> actualConditionGoodsList = GoodsUtil.filterGoodsListByCount(conditionGoods, campaign.getThresholdCount() * multiple);
        matchResult.setConditionGoodsList(GoodsUtil.transferToGoodsDetailBeanList(actualConditionGoodsList));
        matchResult.setDiscountCount(multiple);
        fillAdditionalGoodsDiscountCount(matchResult, campaign, goodsAdditionElementRuleList, multiple);
        // Purchase limits can cut applications; if they drop to 0, the result becomes unusable
        // with a limit-exceeded reason and the per-SKU map is replaced.
        if (campaign.getPurchaseLimit() != null) {
            //考虑活动商品限购&订单商品限购
            modifyMatchResultByPurchaseLimit(matchResult, goodsAdditionElementRuleList, order);
            if (matchResult.getDiscountCount() == 0) {
                matchResult.setUsable(false);
                matchResult.setUnusableReasonList(Lists.newArrayList(UnusableReason.builder().code(CampaignUnusableReason.GOODS_EXCEED_PURCHASE_LIMIT.getCode()).msg(CampaignUnusableReason.GOODS_EXCEED_PURCHASE_LIMIT.getMessage()).build()));
                matchResult.setSkuIdDiscountCountMap(Maps.newHashMap());
            }
        }
        return matchResult;
    }

    /**
     * Each SKU gets min(rule quantity, additionalCount) × multiple, and the total is capped at
     * additionalCount × multiple unless additionalCount is Integer.MAX_VALUE, which is treated as
     * no cap without multiplying. Example: A quantity 2 and B quantity 1, additionalCount 2,
     * multiple 3, gives A 6 and B 3; the sum 9 is capped to 6.
     */
    private void fillAdditionalGoodsDiscountCount(GoodsAdditionMatchResult result, GoodsAdditionCampaign campaign, List<GoodsAdditionElementRule> goodsAdditionElementRuleList, Integer multiple) {
        Map<Long, Integer> skuIdDiscountCountMap = Maps.newHashMap();
        for (GoodsAdditionElementRule elementRule : goodsAdditionElementRuleList) {
            skuIdDiscountCountMap.put(elementRule.getSkuId(),
                    Math.min(elementRule.getQuantity(), campaign.getAdditionalCount()) * multiple);
        }
        result.setDiscountGoodsCount(Math.min(CalculateUtils.sumMapValues(skuIdDiscountCountMap),
                !campaign.getAdditionalCount().equals(Integer.MAX_VALUE) ? campaign.getAdditionalCount() * multiple : Integer.MAX_VALUE));
        result.setSkuIdDiscountCountMap(skuIdDiscountCountMap);
    }

    /**
     * Recomputes per-SKU counts, applications, total add-on count and condition goods from the
     * limits; returns untouched when no limit or neither count is set.
     */
    private void modifyMatchResultByPurchaseLimit(GoodsAdditionMatchResult result, List<GoodsAdditionElementRule> goodsAdditionElementRuleList, OrderInfo partnerOrder) {
        GoodsAdditionCampaign goodsAdditionCampaign = result.getCampaign();
        PurchaseLimit purchaseLimit = goodsAdditionCampaign.getPurchaseLimit();
        if (purchaseLimit == null) {
            return;
        }
        Integer goodsCountForOrder = purchaseLimit.getGoodsCountForOrder();
        Integer goodsCountForSame = purchaseLimit.getGoodsCountForSame();
        if (!purchaseLimit.checkIfGoodsCountForOrderSet() && !purchaseLimit.checkIfGoodsCountForSameSet()) {
            //都未设置-无限购逻辑
            return;
        }
        // Goods already discounted by this campaign in the order count against both limits, per
        // SKU and in total.
        List<GoodsInfo> promotedGoods = OrderUtil.findDiscountGoodsByCampaignId(partnerOrder, result.getCampaignId());
        Map<Long, Integer> alreadyDiscountCountMap = GoodsUtil.mapGoodsCountBySkuId(promotedGoods);
        int alreadyDiscountCountOfOrder = CalculateUtils.sumMapValues(alreadyDiscountCountMap);
        // An unset limit becomes Integer.MAX_VALUE. The order limit is reduced by all used goods,
        // while the same-goods limit is reduced per SKU inside the loop.
        int remainForOrder = (purchaseLimit.checkIfGoodsCountForOrderSet() ? goodsCountForOrder : Integer.MAX_VALUE) - alreadyDiscountCountOfOrder;
        int remainForSame = purchaseLimit.checkIfGoodsCountForSameSet() ? goodsCountForSame : Integer.MAX_VALUE;
        //计算每个商品的购买限制
        Map<Long, Integer> leftDiscountCountMap = Maps.newHashMap();
        for (Map.Entry<Long, Integer> cur : result.getSkuIdDiscountCountMap().entrySet()) {
            // Per SKU the left count is the smallest of the order remainder, the per-SKU remainder
            // and the current count; SKUs at zero or below are dropped. Example: order limit 5
            // with 2 used gives 3; same limit 2 with 1 used on A gives 1, so A gets min(3, 1, 6) =
            // 1.
            int leftCount = CalculateUtils.min(new int[]{remainForOrder, remainForSame - (alreadyDiscountCountMap.get(cur.getKey()) == null ? 0 : alreadyDiscountCountMap.get(cur.getKey())), cur.getValue()});
            if (leftCount > 0) {
                leftDiscountCountMap.put(cur.getKey(), leftCount);
            }
        }
        //最终参与次数取原次数与限购后最大次数的较小值
        int discountCountLeft = CalculateUtils.min(new int[]{result.getDiscountCount(), acquireMaxDiscountCount(leftDiscountCountMap, goodsAdditionCampaign, goodsAdditionElementRuleList, remainForOrder)});
        // Total add-on goods is bounded by the order remainder, the trimmed per-SKU sum and the
        // previous total.
        int discountGoodsCountLeft = CalculateUtils.min(new int[]{remainForOrder, CalculateUtils.sumMapValues(leftDiscountCountMap), result.getDiscountGoodsCount()});//取决于剩余允许的商品数量
        //按参与次数重新计算条件商品
        List<GoodsDetailBean> conditionGoodsList = buildActualConditionGoodsList(result.getConditionGoodsList(), goodsAdditionCampaign.getThresholdCount() * discountCountLeft);
        result.setConditionGoodsList(conditionGoodsList);
        result.setDiscountCount(discountCountLeft);
        result.setDiscountGoodsCount(discountGoodsCountLeft);
        result.setSkuIdDiscountCountMap(leftDiscountCountMap);
    }

    /**
     * 获取在限购之后的最大参与次数
     *
     * @param leftDiscountCountMap         限购后每个 sku 剩余可优惠数量
     * @param campaign                     活动
     * @param goodsAdditionElementRuleList 加购规则
     * @param orderCountLeft               订单剩余可优惠数量
     * @return 最大参与次数
     */
    private int acquireMaxDiscountCount(Map<Long, Integer> leftDiscountCountMap, GoodsAdditionCampaign campaign, List<GoodsAdditionElementRule> goodsAdditionElementRuleList, Integer orderCountLeft) {
        // Rounds up, so a partly filled application still counts. Per SKU: ceil(left / rule
        // quantity); overall: ceil(min(orderCountLeft, sum left) / additionalCount); the largest
        // wins. Example: A left 3 with quantity 2 gives 2; sum 3 with additionalCount 2 gives 2;
        // result 2.
        int maxExistCount = 0;
        Map<Long, Integer> originalAdditionalGoodsCountMap = acquireOriginalSkuDiscountCountMap(goodsAdditionElementRuleList);
        for (Map.Entry<Long, Integer> entry : leftDiscountCountMap.entrySet()) {
            int cur = entry.getValue();
            int originalCount = originalAdditionalGoodsCountMap.get(entry.getKey());
            maxExistCount = Math.max(cur / originalCount + (cur % originalCount == 0 ? 0 : 1), maxExistCount);
        }
        int sumOfAvailableCount = CalculateUtils.sumMapValues(leftDiscountCountMap);
        sumOfAvailableCount = Math.min(orderCountLeft, sumOfAvailableCount);
        maxExistCount = Math.max(maxExistCount,
                sumOfAvailableCount / campaign.getAdditionalCount() +
                        (sumOfAvailableCount % campaign.getAdditionalCount() == 0 ? 0 : 1));
        return maxExistCount;
    }


    /**
     * SKU to rule quantity, used as the divisor in acquireMaxDiscountCount; a duplicated SKU keeps
     * the last rule's quantity.
     */
    private Map<Long, Integer> acquireOriginalSkuDiscountCountMap(List<GoodsAdditionElementRule> goodsAdditionElementRuleList) {
        Map<Long, Integer> additionCountMap = Maps.newHashMap();
        for (GoodsAdditionElementRule elementRule : goodsAdditionElementRuleList) {
            additionCountMap.put(elementRule.getSkuId(), elementRule.getQuantity());
        }
        return additionCountMap;
    }

    /**
     * SKU to add-on price (rule value), read by calculateOnly; a duplicated SKU keeps the last
     * rule's value.
     */
    private Map<Long, Long> acquireOriginalSkuValueMap(List<GoodsAdditionElementRule> goodsAdditionElementRuleList) {
        Map<Long, Long> additionSkuIdValueMap = Maps.newHashMap();
        for (GoodsAdditionElementRule elementRule : goodsAdditionElementRuleList) {
            additionSkuIdValueMap.put(elementRule.getSkuId(), elementRule.getValue());
        }
        return additionSkuIdValueMap;
    }

    /**
     * 获取更优活动
     *
     * @param partnerOrder        原始订单
     * @param abstractCampaignDetail 正在使用的优惠详情
     * @param campaignList        活动列表
     * @param dateHappenPre       判定时间
     * @return 更优活动
     */
    @Override
    public GoodsAdditionMatchResult matchUpgradableCampaign(OrderInfo partnerOrder, AbstractCampaignDetail abstractCampaignDetail, List<AbstractCampaign> campaignList, Date dateHappenPre) {
        // Only add-on campaign details can be upgraded; other types yield null.
        if (!(abstractCampaignDetail instanceof GoodsAdditionCampaignDetail)) {
            return null;
        }
        GoodsAdditionCampaignDetail goodsAdditionCampaignDetail = (GoodsAdditionCampaignDetail) abstractCampaignDetail;
        GoodsAdditionCampaign goodsAdditionCampaign = goodsAdditionCampaignDetail.getCampaign();
        // Matching runs on a clone with this detail undone, so partnerOrder itself is not
        // modified.
        OrderInfo orderWithoutCurrentCampaignDetail = cancelCampaign(partnerOrder, goodsAdditionCampaignDetail);
        // Time basis: no check when the detail does not need one, the detail's apply time for
        // APPLY_TIME campaigns, and otherwise the given date.
        if (!goodsAdditionCampaignDetail.isNeedCheckTime()) {
            dateHappenPre = null;
        } else if (goodsAdditionCampaign.getExecutionType() == ExecutionType.APPLY_TIME.getValue()) {
            dateHappenPre = new Date(abstractCampaignDetail.getApplyTime());
        }
        //获取该活动可以参与的次数
        SingleCampaignMatchModel model = new SingleCampaignMatchModel();
        model.setOrderInfo(orderWithoutCurrentCampaignDetail);
        model.setAbstractCampaign(goodsAdditionCampaign);
        model.setCheckTime(dateHappenPre);

        GoodsAdditionMatchResult newMatchResult = (GoodsAdditionMatchResult) matchCampaign(model);
        //失败返回null/参与次数小于/等于原优惠，直接使用原优惠
        if (newMatchResult == null || !newMatchResult.isUsable()) {
            return null;
        }
        // Only strictly more applications is an upgrade; an equal or smaller count keeps the
        // current detail.
        if (newMatchResult.getDiscountCount() <= goodsAdditionCampaignDetail.getDiscountCount()) {
            return null;
        }
        return newMatchResult;
    }

    /**
     * Returns the same order unchanged for other detail types; otherwise works on a clone, removes
     * the detail, restores condition goods and then deletes the add-on goods.
     */
    @Override
    public OrderInfo removeCampaignDetailAndRemoveDiscountGoods(OrderInfo partnerOrder, AbstractCampaignDetail abstractCampaignDetail) {
        if (!(abstractCampaignDetail instanceof GoodsAdditionCampaignDetail)) {
            return partnerOrder;
        }
        OrderInfo orderWithoutCurrentCampaignDetail = CloneUtils.clone(partnerOrder);
        OrderUtil.removeDiscountDetailByDiscountNo(orderWithoutCurrentCampaignDetail, abstractCampaignDetail.getDiscountNo());
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(orderWithoutCurrentCampaignDetail, abstractCampaignDetail.getConditionGoodsNoList());
        // Deletes the goods numbers that listRootRelatedGoodsNoList derives from the clone's goods
        // and the add-on list, rather than only the listed add-on goods as cancelCampaign does.
        OrderUtil.removeGoodsByGoodsNoList(orderWithoutCurrentCampaignDetail, GoodsUtil.listRootRelatedGoodsNoList(orderWithoutCurrentCampaignDetail.getGoodsInfoList(), abstractCampaignDetail.getDiscountGoodsNoList()));
        return orderWithoutCurrentCampaignDetail;
    }

    /**
     * 取消这个活动，并返回一个新的订单，不影响原订单
     *
     * @param partnerOrder                原始订单
     * @param goodsAdditionCampaignDetail 待取消的优惠详情
     * @return 取消活动后的订单
     */
    private OrderInfo cancelCampaign(OrderInfo partnerOrder, GoodsAdditionCampaignDetail goodsAdditionCampaignDetail) {
        // Steps run in order on a clone: drop the detail, restore the main goods, then remove the
        // add-on goods, so a re-match sees the condition goods without this campaign's add-ons.
        OrderInfo orderWithoutCurrentCampaignDetail = CloneUtils.clone(partnerOrder);
        OrderUtil.removeDiscountDetailByDiscountNo(orderWithoutCurrentCampaignDetail, goodsAdditionCampaignDetail.getDiscountNo());
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(orderWithoutCurrentCampaignDetail, GoodsUtil.getGoodsNo(goodsAdditionCampaignDetail.getMainGoodsList()));
        //移除商品
        OrderUtil.removeGoodsByGoodsNoList(orderWithoutCurrentCampaignDetail, GoodsUtil.getGoodsNo(goodsAdditionCampaignDetail.getDiscountGoodsList()));
        return orderWithoutCurrentCampaignDetail;
    }
}
