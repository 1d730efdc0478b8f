/*
 * Base for campaign price calculators, which decides which order goods a campaign may discount or
 * use as condition goods, and caps discount quantities by purchase limits. matchCampaign runs a
 * fixed sequence of checks: time, table area, goods matched by the campaign rules, and then
 * shared-relation conflicts with discounts already on the order. It then hands the surviving
 * condition goods to the hooks initMatchResult and buildMatchResultByConditionGoods, which
 * subclasses override; with the default initMatchResult the match returns null. Other helpers
 * filter goods by property, by sku id and by time, and reprice goods with coupons removed through
 * the PromotionCalculator singleton. The inherited calculatorConfig supplies the support flags and
 * the dynamic-condition discount types that several filters read.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.rms.promotioncenter.calculatorv2.PromotionCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.calc.AbstractCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CampaignUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ConflictConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.SharedRelationType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SingleCampaignMatchModel;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.CheckShareGroupResult;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroupEntityItem;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CalculateUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ConflictUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ConflictUtilsV2;
import com.sankuai.rms.promotioncenter.calculatorv2.util.DiscountTimeLimitUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.PromptUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.RegionLimitUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ShareGroupUtils;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Data;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Lombok generates the accessors for campaignType, along with equals, hashCode and toString.
 */
@Data
public abstract class AbstractCampaignCalculator extends AbstractCalculator {

    /**
     * 活动类型
     */
    private int campaignType;

    public AbstractCampaignCalculator(CalculatorConfig calculatorConfig, int campaignType) {
        super(calculatorConfig);
        this.campaignType = campaignType;
    }

    /**
     * 订单中商品折扣商品
     */
    protected List<GoodsInfo> listDiscountableGoodsForGoodsDiscount(OrderInfo orderInfo, List<Long> supportScopeGoodsIds,
                                                                    CalculatorConfig calculatorConfig, GlobalDiscountType discountType) {

        // Each flag tells whether goods with that property (weight, changeable price, combo) may
        // be discounted under this discount type; the loop below consults them per goods.
        boolean weighttSupport = calculatorConfig.isWeightGoodsSupportDiscountForType(discountType);
        boolean priceChangeableSupport = calculatorConfig.isPriceChangeableGoodsSupportDiscountForType(discountType);
        boolean comboSupport = calculatorConfig.isComboSupportDiscountForType(discountType);

        List<GoodsInfo> sourceGoodsInfoList = orderInfo.getGoodsInfoList();
        List<GoodsInfo> discountableGoodsInfoList = Lists.newArrayList();
        // 商品活动支持规则 1.活动限定范围内且非配菜 && 2.(商品不是称重商品||称重类商品支持折扣) && 3.(非变价商品||变价商品支持折扣)
        for (GoodsInfo goodsInfo : sourceGoodsInfoList) {
            // Only goods whose skuId is in supportScopeGoodsIds and that are not side items are
            // considered; supportScopeGoodsIds must be non-null.
            if (supportScopeGoodsIds.contains(goodsInfo.getSkuId()) && !goodsInfo.isSide()) {
                if (goodsInfo.isWeight() && !weighttSupport) {
                    continue;
                }
                if (goodsInfo.isPriceChangeable() && !priceChangeableSupport) {
                    continue;
                }
                // 跳过不支持的套餐商品 && 套餐子项
                if (goodsInfo.isCombo() && !comboSupport) {
                    continue;
                }
                // Of a combo, only the combo-total row can pass; its child rows are skipped even
                // when combos are supported.
                if (goodsInfo.isCombo() && !goodsInfo.isComboTotal()) {
                    continue;
                }
                discountableGoodsInfoList.add(goodsInfo);
            }
        }

        // 1.没有 折扣商品
        if (CollectionUtils.isEmpty(discountableGoodsInfoList)) {
            // Collections.emptyList is immutable, so callers must not add to the returned list on
            // this path or the conflict path below.
            return Collections.emptyList();
        }

        List<AbstractDiscountDetail> allDiscountDetailList = orderInfo.getDiscountDetails();

        // Any existing discount that conflicts with discountType at order level, per the
        // configured conflict rules, empties the result for every goods.
        List<AbstractDiscountDetail> conflictGlobalDiscountList = ConflictUtils.getOrderUniqueConflictDetailList(allDiscountDetailList, discountType, calculatorConfig.getConflictConfig());

        // 2.商品互斥
        if (CollectionUtils.isNotEmpty(conflictGlobalDiscountList)) {
            return Collections.emptyList();
        }

        // Map from goodsNo to the discount details on the order that involve that goods; goods
        // absent from it carry no discount and are kept directly.
        Map<String/*goodsNo*/, List<AbstractDiscountDetail>> goodsNoDiscountDetailMap = OrderUtil.mapDiscountDetailsByGoodsNo(orderInfo);


        List<GoodsInfo> filteredDiscountableGoodsInfoList = Lists.newArrayList();
        for (GoodsInfo goodsInfo : discountableGoodsInfoList) {
            List<AbstractDiscountDetail> discountDetailListForGoods = goodsNoDiscountDetailMap.get(goodsInfo.getGoodsNo());

            // 3.当前商品没有被点餐优惠
            if (CollectionUtils.isEmpty(discountDetailListForGoods)) {
                filteredDiscountableGoodsInfoList.add(goodsInfo);
                continue;
            }

            //  商品被叠加 || 互斥 不支持促销
            if (isRealDiscountGoods(goodsInfo.getGoodsNo(), discountDetailListForGoods) || isGoodsUniqueConflict(goodsInfo.getGoodsNo(), discountType, discountDetailListForGoods, calculatorConfig)) {
                continue;
            }

            filteredDiscountableGoodsInfoList.add(goodsInfo);
        }

        return filteredDiscountableGoodsInfoList;
    }

    /**
     * Returns true when any detail lists goodsNo among its discounted goods and that detail's type
     * is outside the seven order-wide and member types tested below. Example: a goods discounted
     * only by ORDER_FULL_REDUCE_CAMPAIGN gives false, and one discounted by a type outside that
     * set gives true. Each detail's discount goods list must be non-null.
     */
    private boolean isRealDiscountGoods(String goodsNo, List<AbstractDiscountDetail> discountDetailListForGoods) {
        if (CollectionUtils.isEmpty(discountDetailListForGoods)) {
            return false;
        }
        for (AbstractDiscountDetail discountDetail : discountDetailListForGoods) {
            List<String> discountGoodsNoList = discountDetail.getDiscountGoodsNoList();
            // 商品参与过餐品促销
            if (discountGoodsNoList.contains(goodsNo)) {

                // 参加过整单类优惠以外的促销
                GlobalDiscountType globalDiscountType = discountDetail.getGlobalDiscountType();
                if (!((globalDiscountType == GlobalDiscountType.ORDER_DISCOUNT_CAMPAIGN) ||
                        (globalDiscountType == GlobalDiscountType.MEMBER_ORDER_DISCOUNT) ||
                        (globalDiscountType == GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN) ||
                        (globalDiscountType == GlobalDiscountType.MEMBER_DISCOUNT) ||
                        (globalDiscountType == GlobalDiscountType.ORDER_MULTI_DISCOUNT_CAMPAIGN) ||
                        (globalDiscountType == GlobalDiscountType.MEMBER_ORDER_MULTI_DISCOUNT) ||
                        (globalDiscountType == GlobalDiscountType.MEMBER_GOODS_SPECIAL))) {
                    return true;
                }
            }
        }
        return false;
    }

    // 其他优惠的条件商品包含该商品时：动态条件商品的优惠不影响；
    // 否则与当前优惠整单互斥或单商品互斥则不支持
    private boolean isGoodsUniqueConflict(String goodsNo, GlobalDiscountType currentDiscountType, List<AbstractDiscountDetail> discountDetailListForGoods,
                                          CalculatorConfig calculatorConfig) {

        // Only details that name goodsNo among their condition goods are examined. Types listed in
        // discountTypesWithDynamicConditionGoods are ignored, and for the rest the relation is
        // looked up in ConflictConfig.DEFAULT_INSTANCE. An ORDER_UNIQUE or
        // ORDER_COEXIST_GOODS_UNIQUE relation makes the goods ineligible.
        for (AbstractDiscountDetail discountDetail : discountDetailListForGoods) {

            List<String> conditionGoodsNoList = discountDetail.getConditionGoodsNoList();

            // 条件商品包含当前商品
            if (conditionGoodsNoList.contains(goodsNo)) {

                GlobalDiscountType anotherDiscountType = discountDetail.getGlobalDiscountType();

                // 动态条件商品的优惠 支持打折
                if (calculatorConfig.getDiscountTypesWithDynamicConditionGoods().contains(anotherDiscountType)) {
                    continue;
                }
                SharedRelationType conflictTypeEnum = ConflictConfig.DEFAULT_INSTANCE.checkConflictType(currentDiscountType, anotherDiscountType);

                if (conflictTypeEnum == SharedRelationType.ORDER_UNIQUE || conflictTypeEnum == SharedRelationType.ORDER_COEXIST_GOODS_UNIQUE) {
                    // 与 点单优惠互斥 || 与点单优惠间的单商品优惠互斥
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Trims each requested discount line so that the order-wide total and the per-sku count stay
     * within limits, counting quantities already granted in goodsCountMap. A null or zero limit
     * means unlimited. Example: order limit 5 with 3 already granted leaves 2; same limit 2 with
     * sku A at 1; request A x3 gives min(3,2,1)=1, leaving 1; then B x2 at 0 gives min(2,1,2)=1,
     * leaving 0, so later lines are skipped.
     */
    protected List<GoodsDetailBean> buildNewDiscountGoodsBeanListByLimit(List<GoodsDetailBean> discountGoodsReqList,
                                                                         List<GoodsInfo> calculateGoodsInfoList,
                                                                         Map<Long, Integer> goodsCountMap,
                                                                         Integer limitGoodsCountForOrder,
                                                                         Integer limitGoodsCountForSame) {
        // The counts are worked on in a separate map, so the caller's goodsCountMap is not changed
        // by the updates below.
        Map<Long, Integer> copiedGoodsCountMap = Maps.newHashMap();
        copiedGoodsCountMap.putAll(goodsCountMap);


        int sumOfGoodsCount = CalculateUtils.sumMapValues(copiedGoodsCountMap);
        // 可加的总数量 = 总数量限制 - 已给所有商品的数量
        int goodsCanAdd = (limitGoodsCountForOrder == null || limitGoodsCountForOrder == 0 ? Integer.MAX_VALUE : limitGoodsCountForOrder) - sumOfGoodsCount;
        // 每种商品的最大数量
        int goodsNumForSame = (limitGoodsCountForSame == null || limitGoodsCountForSame == 0 ? Integer.MAX_VALUE : limitGoodsCountForSame);

        List<GoodsDetailBean> newDiscountGoodsBeanList = Lists.newArrayList();
        for (GoodsDetailBean discountGoodsBean : discountGoodsReqList) {
            String goodsNo = discountGoodsBean.getGoodsNo();
            int originGoodsCount = discountGoodsBean.getDiscountCount();

            // Every requested goodsNo must appear in calculateGoodsInfoList, or get returns null
            // and this line throws NullPointerException.
            long skuId = GoodsUtil.mapByGoodsNo(calculateGoodsInfoList).get(goodsNo).getSkuId();
            int goodsCount = copiedGoodsCountMap.get(skuId) == null ? 0 : copiedGoodsCountMap.get(skuId);
            // The per-sku headroom goodsNumForSame - goodsCount is zero or negative once a sku is
            // at or above its limit, and such lines are skipped below.
            int goodsLimit = CalculateUtils.min(originGoodsCount, goodsCanAdd, goodsNumForSame - goodsCount);

            if (goodsLimit <= 0) {
                continue;
            }

            newDiscountGoodsBeanList.add(new GoodsDetailBean(goodsNo, goodsLimit));
            // 给该商品增加goodsLimit
            goodsCount += goodsLimit;
            // 可给的商品总数量 -= goodsLimit
            goodsCanAdd -= goodsLimit;
            // 商品已被给数量 += goodsLimit
            copiedGoodsCountMap.put(skuId, goodsCount);
        }

        return newDiscountGoodsBeanList;
    }

    /**
     * Takes beans from the front in list order until the running count reaches
     * actualConditionGoodsNum. The bean that crosses the target is kept whole, not split. Example:
     * counts 2,2,2 with target 3 return the first two beans (sum 4); a target of 0 returns an
     * empty list.
     */
    protected List<GoodsDetailBean> buildActualConditionGoodsList(List<GoodsDetailBean> originConditionGoodsList, int actualConditionGoodsNum) {

        List<GoodsDetailBean> goodsDetailBeanList = Lists.newArrayList();

        int sumDiscountGoodsCount = 0;
        for (GoodsDetailBean goodsDetailBean : originConditionGoodsList) {
            if (sumDiscountGoodsCount >= actualConditionGoodsNum) {
                break;
            }
            goodsDetailBeanList.add(goodsDetailBean);

            sumDiscountGoodsCount = sumDiscountGoodsCount + goodsDetailBean.getDiscountCount();
        }

        return goodsDetailBeanList;
    }

    /**
     * 检查点单优惠限制是否合适
     */
    protected boolean checkIfPurchaseLimitSuitable(List<GoodsDetailBean> discountGoodsBeanList,
                                                   long originCampaignId,
                                                   PurchaseLimit purchaseLimit,
                                                   OrderInfo orderInfo) {

        // With no purchase limit, or with neither count limit set, any discount list is suitable.
        if (purchaseLimit == null) {
            return true;
        }

        Integer goodsCountForOrder = purchaseLimit.getGoodsCountForOrder();
        Integer goodsCountForSame = purchaseLimit.getGoodsCountForSame();

        // 如果都没有设置该限制，不进行额外判断
        if (!purchaseLimit.checkIfGoodsCountForOrderSet() && !purchaseLimit.checkIfGoodsCountForSameSet()) {
            return true;
        }

        // 被该 活动给的商品列表
        List<GoodsInfo> discountedGoodsInfoList = OrderUtil.findDiscountGoodsByCampaignId(orderInfo, originCampaignId);

        List<GoodsInfo> discountedOffWeightGoodsInfoList = GoodsUtil.filterOffWeightGoods(discountedGoodsInfoList);

        // 被该 点单餐品活动减价了的商品map key: goodsSkuId value: 商品数量
        Map<Long, Integer> purchaseLimitDiscountGoodsCountMap = GoodsUtil.mapGoodsCountBySkuId(discountedOffWeightGoodsInfoList);

        List<GoodsInfo> offWeightGoodsInfoList = GoodsUtil.filterOffWeightGoods(orderInfo.getGoodsInfoList());
        // The new request is counted by sku against the order's goods after the same weight-goods
        // filter, so both sides are measured alike.
        Map<Long, Integer> newPurchaseLimitDiscountGoodsCountMap = GoodsUtil.mapDiscountGoodsCountBySkuId(discountGoodsBeanList, offWeightGoodsInfoList);

        // Existing and new counts are summed per sku. Example: same-goods limit 2, sku A already
        // 1, new request A x2 gives 3, and the check below returns false.
        Map<Long, Integer> resultMap = CalculateUtils.mergeMapBySumValue(purchaseLimitDiscountGoodsCountMap, newPurchaseLimitDiscountGoodsCountMap);

        // 1.当前送商品数量 + 点单餐品给的商品数量 > 点单限制
        if (purchaseLimit.checkIfGoodsCountForOrderSet() && (CalculateUtils.sumMapValues(resultMap) > goodsCountForOrder)) {
            return false;
        }

        if (purchaseLimit.checkIfGoodsCountForSameSet()) {
            // 2.遍历每一个商品
            for (Map.Entry<Long, Integer> discountGoodsBeanEntry : resultMap.entrySet()) {

                // 2.1 某商品数量> 同商品限制
                if (discountGoodsBeanEntry.getValue() > goodsCountForSame) {
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * 计算订单全场优惠金额
     */
    public long calcAmountUsedInOrderFullCampaign(OrderInfo orderInfo, AbstractCampaign abstractCampaign) {
        // The default contributes 0; calculators that have an order-wide amount return their own
        // value.
        return 0;
    }

    /**
     * 匹配活动：活动时间、桌台区域、活动规则内的商品、与订单已有优惠的共享关系依次判断，
     * 最后由子类按条件商品给出匹配结果。有自己匹配方式的算价器覆盖本方法。
     */
    public AbstractCampaignMatchResult matchCampaign(OrderInfo orderInfo, AbstractCampaign abstractCampaign, Date consumeTime) {
        // Wraps the arguments in a model in CAMPAIGN mode; a null consumeTime skips the time check
        // in the template.
        SingleCampaignMatchModel model = new SingleCampaignMatchModel();
        model.setOrderInfo(orderInfo);
        model.setAbstractCampaign(abstractCampaign);
        model.setCheckTime(consumeTime);
        model.setDiscountMode(DiscountMode.CAMPAIGN);
        return matchCampaign(model);
    }

    public AbstractCampaignMatchResult matchCampaign(SingleCampaignMatchModel model) {
        AbstractCampaign campaign = model.getAbstractCampaign();
        OrderInfo orderInfo = model.getOrderInfo();
        // A model without a discount mode is treated as CAMPAIGN for conflict checks and entity
        // building.
        DiscountMode discountMode = model.getDiscountMode() == null ? DiscountMode.CAMPAIGN : model.getDiscountMode();
        // The default initMatchResult returns null, which ends the match with null, so callers
        // must handle a null result.
        AbstractCampaignMatchResult result = initMatchResult(campaign);
        if (result == null) {
            return null;
        }
        // Checks run in this order and the first failure returns the result, marked unusable with
        // that single reason.
        if (model.getCheckTime() != null && !campaign.isAvailableWhenCheckTime(model.getCheckTime())) {
            return unusable(result, CampaignUnusableReason.TIME_NOT_SUITABLE);
        }
        if (!RegionLimitUtils.isAreaAvailable(orderInfo.getAreaIdList(), campaign.getRegionLimit())) {
            return unusable(result, CampaignUnusableReason.CAMPAIGN_AREA_NOT_SUITABLE);
        }
        List<GoodsInfo> ruleMatchedGoodsList = filterRuleMatchedGoodsList(orderInfo, campaign);
        if (CollectionUtils.isEmpty(ruleMatchedGoodsList)) {
            return unusable(result, CampaignUnusableReason.NO_SUITABLE_GOODS);
        }

        // 与订单已有优惠的共享关系：订单互斥直接不可用，菜品互斥去掉冲突商品
        CheckShareGroupResult conflictResult = ConflictUtilsV2.getConflictDetailListOfMatchCampaign(orderInfo, campaign, true,
                ruleMatchedGoodsList, discountMode);
        SharedRelationEntity campaignEntity = SharedRelationEntity.buildEntityByCampaign(campaign, discountMode);
        // A null conflict result counts as no conflict. Conflicts are looked up by the entity
        // built from this campaign and mode, so that entity must match the keys ConflictUtilsV2
        // produced.
        List<ShareGroupEntityItem> orderConflictList = conflictResult == null ? null : conflictResult.getOrderUniqueResultMap().get(campaignEntity);
        if (CollectionUtils.isNotEmpty(orderConflictList)) {
            return PromptUtils.buildMatchResultForOrderConflict(result, orderConflictList, CampaignUnusableReason.ORDER_CONFLICT);
        }
        List<ShareGroupEntityItem> goodsConflictList = conflictResult == null ? null : conflictResult.getOrderCoexistGoodsUniqueResultMap().get(campaignEntity);
        List<GoodsInfo> conditionGoodsList = ruleMatchedGoodsList;
        if (CollectionUtils.isNotEmpty(goodsConflictList)) {
            // Goods named in the goods-level conflict items are removed from the condition goods,
            // but the campaign stays usable.
            conditionGoodsList = GoodsUtil.filterOffGoodsInfoByGoodsNo(conditionGoodsList, ShareGroupUtils.getGoodsNoFromShareGroupEntityItemList(goodsConflictList));
        }
        // Passing null as discountToExistInOrder exempts no detail, so every goods-level discount
        // already on a remaining goods removes that goods.
        Map<String, List<AbstractDiscountDetail>> goodsConflictDetails = getGoodsConflictDetails(orderInfo, conditionGoodsList, null);
        if (CollectionUtils.isNotEmpty(goodsConflictDetails)) {
            conditionGoodsList = GoodsUtil.filterOffGoodsInfoByGoodsNo(conditionGoodsList, goodsConflictDetails.keySet());
        }
        // If no condition goods remain, the prompt carries the share-group conflict items when
        // there were any, and otherwise only the generic reason.
        if (CollectionUtils.isEmpty(conditionGoodsList)) {
            if (CollectionUtils.isNotEmpty(goodsConflictList)) {
                return PromptUtils.buildMatchResultForGoodsConflict(result, goodsConflictList, CampaignUnusableReason.GOODS_USED_IN_OTHER_CAMPAIGN);
            }
            return unusable(result, CampaignUnusableReason.GOODS_USED_IN_OTHER_CAMPAIGN);
        }
        model.setConditionGoodsList(conditionGoodsList);
        AbstractCampaignMatchResult matchResult = buildMatchResultByConditionGoods(result, model);
        // The subclass result goes through memberCampaignMatchDealSharedRelationWithMemberPrice
        // before it is returned.
        return memberCampaignMatchDealSharedRelationWithMemberPrice(campaign, orderInfo, matchResult);
    }

    /**
     * Mutates and returns the same result object, replacing any earlier reason list with one entry
     * built from the reason's code and message.
     */
    private AbstractCampaignMatchResult unusable(AbstractCampaignMatchResult result, CampaignUnusableReason reason) {
        result.setUsable(false);
        result.setUnusableReasonList(Lists.newArrayList(UnusableReason.builder().code(reason.getCode()).msg(reason.getMessage()).build()));
        return result;
    }

    /**
     * 匹配结果的初始对象，由走匹配模板的子类给出
     */
    protected AbstractCampaignMatchResult initMatchResult(AbstractCampaign campaign) {
        // Returning null here disables the matchCampaign template for calculators that do not
        // override it.
        return null;
    }

    /**
     * 按活动规则选出的商品：活动规则匹配的、非套餐单品的商品
     */
    protected List<GoodsInfo> filterRuleMatchedGoodsList(OrderInfo orderInfo, AbstractCampaign campaign) {
        List<GoodsInfo> result = Lists.newArrayList();
        if (orderInfo == null || CollectionUtils.isEmpty(orderInfo.getGoodsInfoList())) {
            return result;
        }
        for (GoodsInfo goodsInfo : orderInfo.getGoodsInfoList()) {
            // Goods flagged as combo-item main dishes are never rule-matched here.
            if (goodsInfo.isComboItemMainDish()) {
                continue;
            }
            if (campaign.isGoodsMatchCampaign(goodsInfo)) {
                result.add(goodsInfo);
            }
        }
        return result;
    }

    /**
     * 按条件商品给出匹配结果，由走匹配模板的子类给出
     */
    protected AbstractCampaignMatchResult buildMatchResultByConditionGoods(AbstractCampaignMatchResult matchResult, SingleCampaignMatchModel model) {
        // The default passes the initial result through unchanged, with no condition goods
        // applied.
        return matchResult;
    }

    /**
     * 商品号 -> 该商品上已有的、与本活动菜品互斥的商品级优惠（整单类的动态条件优惠不算）
     */
    protected Map<String, List<AbstractDiscountDetail>> getGoodsConflictDetails(OrderInfo contextOrderInfo,
                                                                              List<GoodsInfo> ruleMatchedGoodsInfoList,
                                                                              AbstractDiscountDetail discountToExistInOrder) {
        // Only goods with at least one conflicting detail get an entry, so an empty map means no
        // goods-level conflicts.
        Map<String, List<AbstractDiscountDetail>> result = Maps.newHashMap();
        if (CollectionUtils.isEmpty(ruleMatchedGoodsInfoList)) {
            return result;
        }
        Map<String, List<AbstractDiscountDetail>> goodsNoDetailMap = OrderUtil.mapDiscountDetailsByGoodsNo(contextOrderInfo);
        for (GoodsInfo goodsInfo : ruleMatchedGoodsInfoList) {
            List<AbstractDiscountDetail> details = goodsNoDetailMap.get(goodsInfo.getGoodsNo());
            if (CollectionUtils.isEmpty(details)) {
                continue;
            }
            List<AbstractDiscountDetail> conflictDetails = Lists.newArrayList();
            for (AbstractDiscountDetail detail : details) {
                // discountToExistInOrder is skipped by reference identity, so only that exact
                // object is exempt. Dynamic-condition discount types never count. A detail counts
                // only if it discounts the goods, not merely if it uses the goods as a condition.
                if (detail == discountToExistInOrder
                        || calculatorConfig.getDiscountTypesWithDynamicConditionGoods().contains(detail.getGlobalDiscountType())) {
                    continue;
                }
                if (detail.getDiscountGoodsNoList().contains(goodsInfo.getGoodsNo())) {
                    conflictDetails.add(detail);
                }
            }
            if (CollectionUtils.isNotEmpty(conflictDetails)) {
                result.put(goodsInfo.getGoodsNo(), conflictDetails);
            }
        }
        return result;
    }

    /**
     * 按商品属性过滤条件商品：各开关为 false 时去掉相应的商品（称重、变价、套餐、加料）
     */
    protected List<GoodsInfo> filterConditionGoodsByCheckGoodsProperty(List<GoodsInfo> goodsInfoList, boolean weightGoodsCountAsCondition,
                                                                       boolean priceChangeableGoodsCountAsCondition,
                                                                       boolean comboGoodsCountAsCondition, boolean sideGoodsCountAsCondition) {
        List<GoodsInfo> result = Lists.newArrayList();
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return result;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            // A goods is dropped if any property it has is switched off, so a weighed side dish
            // needs both the weight and the side flag set to stay.
            if ((goodsInfo.isWeight() && !weightGoodsCountAsCondition)
                    || (goodsInfo.isPriceChangeable() && !priceChangeableGoodsCountAsCondition)
                    || (goodsInfo.isCombo() && !comboGoodsCountAsCondition)
                    || (goodsInfo.isNormalSideDish() && !sideGoodsCountAsCondition)) {
                continue;
            }
            result.add(goodsInfo);
        }
        return result;
    }

    /**
     * 只留 sku（或套餐 id）在列表中、且本优惠类型支持其称重/变价/套餐属性的商品
     */
    protected List<GoodsInfo> filterGoodsBySkuId(List<GoodsInfo> goodsInfoList, List<Long> skuIdList,
                                                 CalculatorConfig calculatorConfig, GlobalDiscountType globalDiscountType) {
        List<GoodsInfo> result = Lists.newArrayList();
        if (CollectionUtils.isEmpty(goodsInfoList) || CollectionUtils.isEmpty(skuIdList)) {
            return result;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            // Weight and changeable-price goods are checked against the config for this discount
            // type; combo support is not checked here.
            if ((goodsInfo.isWeight() && !calculatorConfig.isWeightGoodsSupportDiscountForType(globalDiscountType))
                    || (goodsInfo.isPriceChangeable() && !calculatorConfig.isPriceChangeableGoodsSupportDiscountForType(globalDiscountType))) {
                continue;
            }
            // For a combo-total row that has a combo total id, that id is matched, and the row's
            // own skuId is also accepted. Example: combo total id 10, skuId 20 and list [20] keep
            // the goods.
            long id = goodsInfo.isComboTotal() && GoodsUtil.getComboTotalId(goodsInfo) != null ? GoodsUtil.getComboTotalId(goodsInfo) : goodsInfo.getSkuId();
            if (skuIdList.contains(id) || skuIdList.contains(goodsInfo.getSkuId())) {
                result.add(goodsInfo);
            }
        }
        return result;
    }

    /**
     * 活动是否让加料参与：配置支持该类型，或活动配置了优惠商品条件
     */
    protected boolean isSideGoodsSupportDiscountForCampaign(AbstractCampaign campaign) {
        // Either condition enables side goods; the type is always exported in CAMPAIGN mode
        // regardless of the mode used elsewhere.
        return calculatorConfig.isSideGoodsSupportDiscountForType(campaign.exportGlobalDiscountType(DiscountMode.CAMPAIGN))
                || CollectionUtils.isNotEmpty(campaign.getDiscountGoodsConditionList());
    }

    /**
     * 已应用的活动明细在当前是否仍满足活动时间：按应用时间执行时看应用时间，按下单时间执行时看参与商品的下单时间
     */
    protected boolean isCampaignDetailTimeSuitable(OrderInfo orderInfo, AbstractCampaignDetail campaignDetail) {
        // Details that need no time check always pass, while a detail that needs one but has no
        // campaign rule fails.
        if (!campaignDetail.isNeedCheckTime()) {
            return true;
        }
        AbstractCampaign campaign = campaignDetail.getCampaignRule();
        if (campaign == null) {
            return false;
        }
        // For ORDER_TIME execution, the order times of the detail's condition goods are checked
        // against the campaign time limit instead of the apply time.
        if (campaign.getExecutionType() != null && campaign.getExecutionType() == ExecutionType.ORDER_TIME.getValue()) {
            return GoodsUtil.checkGoodsOrderTime(GoodsUtil.mapByGoodsNo(orderInfo.getGoodsInfoList()),
                    campaignDetail.getConditionGoodsNoList(), campaign.getTimeLimit());
        }
        // An apply time of zero or less is treated as unset, and the current time is checked
        // instead.
        Date applyTime = campaignDetail.getApplyTime() > 0 ? new Date(campaignDetail.getApplyTime()) : new Date();
        return campaign.isAvailableWhenCheckTime(applyTime);
    }

    /**
     * 活动可用的时段：需按下单时间执行时取活动的可用时段，否则全天
     */
    protected List<String> getAvailableTimeForCampaign(OrderInfo orderInfo, AbstractCampaign campaign, boolean needCheckTime) {
        // Any case other than a required check on an ORDER_TIME campaign yields the single ALL_DAY
        // slot.
        if (!needCheckTime || campaign.getExecutionType() == null || campaign.getExecutionType() != ExecutionType.ORDER_TIME.getValue()) {
            return Lists.newArrayList(DiscountTimeLimitUtils.ALL_DAY);
        }
        return DiscountTimeLimitUtils.getAvailableTimeOfCampaign(campaign);
    }

    /**
     * 去掉订单中的代金券、折扣券后重算订单，返回重算后订单中对应的商品（门槛按不含券的金额计算）
     */
    protected List<GoodsInfo> removeCashDiscountCouponAndReCalc(OrderInfo orderInfo, List<GoodsInfo> goodsInfoList) {
        // Only CASH_COUPON and DISCOUNT_COUPON details are removed; without any, the input list is
        // returned as it is.
        List<AbstractDiscountDetail> couponDetails = OrderUtil.getDetailsOfGlobalTypes(orderInfo,
                Lists.newArrayList(GlobalDiscountType.CASH_COUPON, GlobalDiscountType.DISCOUNT_COUPON));
        if (CollectionUtils.isEmpty(couponDetails)) {
            return goodsInfoList;
        }
        // Removals are applied to the result of CloneUtils.clone, not to orderInfo itself.
        OrderInfo orderWithoutCoupon = CloneUtils.clone(orderInfo);
        for (AbstractDiscountDetail couponDetail : couponDetails) {
            OrderUtil.removeDiscountDetailByDiscountNo(orderWithoutCoupon, couponDetail.getDiscountNo());
        }
        // The whole order is recalculated through the PromotionCalculator singleton, and a null or
        // unsuccessful result falls back to the original goods.
        CalculateResult calculateResult = PromotionCalculator.getInstance().calculateOrder(orderWithoutCoupon, null);
        if (calculateResult == null || !calculateResult.calculateSuccess()) {
            return goodsInfoList;
        }
        Map<String, GoodsInfo> recalculatedGoods = GoodsUtil.mapByGoodsNo(calculateResult.getCalculatedOrderInfo().getGoodsInfoList());
        List<GoodsInfo> result = Lists.newArrayList();
        // Output keeps the input order and size, and a goods missing from the recalculated order
        // is returned in its original form.
        for (GoodsInfo goodsInfo : goodsInfoList) {
            GoodsInfo recalculated = recalculatedGoods.get(goodsInfo.getGoodsNo());
            result.add(recalculated == null ? goodsInfo : recalculated);
        }
        return result;
    }

    /**
     *  匹配可升级活动
     * @param currentCampaignDetail 正在实际生效的活动优惠
     * @param allMatchedCampaignList  该条件下所有匹配的活动
     */
    public abstract AbstractCampaignMatchResult matchUpgradableCampaign(OrderInfo orderInfo, AbstractCampaignDetail currentCampaignDetail, List<AbstractCampaign> allMatchedCampaignList, Date consumeTime);


    /**
     * Each concrete calculator implements this with its own logic, returning an OrderInfo for the
     * given order and campaign detail.
     */
    public abstract OrderInfo removeCampaignDetailAndRemoveDiscountGoods(OrderInfo orderInfo, AbstractCampaignDetail campaignDetail);
}
