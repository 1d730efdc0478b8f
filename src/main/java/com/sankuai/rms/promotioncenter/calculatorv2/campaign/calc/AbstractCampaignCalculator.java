package com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.calc.AbstractCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ConflictConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ConflictTypeEnum;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CalculateUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ConflictUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Data;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

@Data
public abstract class AbstractCampaignCalculator extends AbstractCalculator {

    /**
     * 活动类型
     */
    private int campaignType;

    /**
     * campaignType is set once per calculator and identifies the campaign kind it handles.
     */
    public AbstractCampaignCalculator(CalculatorConfig calculatorConfig, int campaignType) {
        super(calculatorConfig);
        this.campaignType = campaignType;
    }

    /**
     * 订单中商品折扣商品
     */
    protected List<GoodsInfo> listDiscountableGoodsForGoodsDiscount(OrderInfo orderInfo, List<Long> supportScopeGoodsIds,
                                                                    CalculatorConfig calculatorConfig, GlobalDiscountType discountType) {

        boolean weighttSupport = calculatorConfig.isWeightGoodsSupportDiscountForType(discountType);
        boolean priceChangeableSupport = calculatorConfig.isPriceChangeableGoodsSupportDiscountForType(discountType);
        boolean comboSupport = calculatorConfig.isComboSupportDiscountForType(discountType);

        List<GoodsInfo> sourceGoodsInfoList = orderInfo.getGoodsInfoList();
        List<GoodsInfo> discountableGoodsInfoList = Lists.newArrayList();
        // 商品活动支持规则 1.活动限定范围内且非配菜 && 2.(商品不是称重商品||称重类商品支持折扣) && 3.(非变价商品||变价商品支持折扣)
        for (GoodsInfo goodsInfo : sourceGoodsInfoList) {
            // Side goods are never discountable, even inside the supported scope.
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
                // Only combo totals are kept; combo child items are always skipped so a combo is
                // not counted twice.
                if (goodsInfo.isCombo() && !goodsInfo.isComboTotal()) {
                    continue;
                }
                discountableGoodsInfoList.add(goodsInfo);
            }
        }

        // 1.没有 折扣商品
        if (CollectionUtils.isEmpty(discountableGoodsInfoList)) {
            // The conflict checks below are only reached when some goods passed the scope filters.
            return Collections.emptyList();
        }

        List<AbstractDiscountDetail> allDiscountDetailList = orderInfo.getDiscountDetails();

        // Any order-level exclusive conflict with this discount type leaves nothing discountable,
        // however the goods were filtered.
        List<AbstractDiscountDetail> conflictGlobalDiscountList = ConflictUtils.getOrderUniqueConflictDetailList(allDiscountDetailList, discountType, calculatorConfig.getConflictConfig());

        // 2.商品互斥
        if (CollectionUtils.isNotEmpty(conflictGlobalDiscountList)) {
            return Collections.emptyList();
        }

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
                // A goods already covered by one of these whole-order or member types can still be
                // discounted; covering by any other type blocks it.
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

        for (AbstractDiscountDetail discountDetail : discountDetailListForGoods) {

            List<String> conditionGoodsNoList = discountDetail.getConditionGoodsNoList();

            // 条件商品包含当前商品
            if (conditionGoodsNoList.contains(goodsNo)) {

                GlobalDiscountType anotherDiscountType = discountDetail.getGlobalDiscountType();

                // 动态条件商品的优惠 支持打折
                if (calculatorConfig.getDiscountTypesWithDynamicConditionGoods().contains(anotherDiscountType)) {
                    continue;
                }
                ConflictTypeEnum conflictTypeEnum = ConflictConfig.DEFAULT_INSTANCE.checkConflictType(currentDiscountType, anotherDiscountType);

                // Both full order exclusion and per-goods exclusion within a coexisting order
                // block the goods.
                if (conflictTypeEnum == ConflictTypeEnum.ORDER_UNIQUE || conflictTypeEnum == ConflictTypeEnum.ORDER_COEXIST_GOODS_UNIQUE) {
                    // 与 点单优惠互斥 || 与点单优惠间的单商品优惠互斥
                    return true;
                }
            }
        }
        return false;
    }


    protected List<GoodsDetailBean> buildNewDiscountGoodsBeanListByLimit(List<GoodsDetailBean> discountGoodsReqList,
                                                                         List<GoodsInfo> calculateGoodsInfoList,
                                                                         Map<Long, Integer> goodsCountMap,
                                                                         Integer limitGoodsCountForOrder,
                                                                         Integer limitGoodsCountForSame) {
        // Counts are tracked on a copy, so the caller's goodsCountMap stays as passed in.
        Map<Long, Integer> copiedGoodsCountMap = Maps.newHashMap();
        copiedGoodsCountMap.putAll(goodsCountMap);


        int sumOfGoodsCount = CalculateUtils.sumMapValues(copiedGoodsCountMap);
        // 可加的总数量 = 总数量限制 - 已给所有商品的数量
        int goodsCanAdd = (limitGoodsCountForOrder == null || limitGoodsCountForOrder == 0 ? Integer.MAX_VALUE : limitGoodsCountForOrder) - sumOfGoodsCount;
        // 每种商品的最大数量
        int goodsNumForSame = (limitGoodsCountForSame == null || limitGoodsCountForSame == 0 ? Integer.MAX_VALUE : limitGoodsCountForSame);

        List<GoodsDetailBean> newDiscountGoodsBeanList = Lists.newArrayList();
        // Entries are served in list order, so earlier goods use up the shared order-wide room
        // first.
        for (GoodsDetailBean discountGoodsBean : discountGoodsReqList) {
            String goodsNo = discountGoodsBean.getGoodsNo();
            int originGoodsCount = discountGoodsBean.getDiscountCount();

            // Every goodsNo in the request must appear in calculateGoodsInfoList, or the lookup
            // yields null and getSkuId fails.
            long skuId = GoodsUtil.mapByGoodsNo(calculateGoodsInfoList).get(goodsNo).getSkuId();
            int goodsCount = copiedGoodsCountMap.get(skuId) == null ? 0 : copiedGoodsCountMap.get(skuId);
            // Each entry gets the smallest of its requested count, the order-wide room left and
            // the room left for its SKU. For example, request 4, order room 2, same-goods limit 3
            // with 2 given: min(4, 2, 1) = 1.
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

    protected List<GoodsDetailBean> buildActualConditionGoodsList(List<GoodsDetailBean> originConditionGoodsList, int actualConditionGoodsNum) {

        List<GoodsDetailBean> goodsDetailBeanList = Lists.newArrayList();

        int sumDiscountGoodsCount = 0;
        for (GoodsDetailBean goodsDetailBean : originConditionGoodsList) {
            // Whole beans are taken until the running count reaches the target, so the last one
            // can overshoot. Target 3 with counts 2, 2, 2 returns the first two, summing to 4; a
            // target of zero or less returns an empty list.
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

        if (purchaseLimit == null) {
            return true;
        }

        Integer goodsCountForOrder = purchaseLimit.getGoodsCountForOrder();
        Integer goodsCountForSame = purchaseLimit.getGoodsCountForSame();

        // 如果都没有设置该限制，不进行额外判断
        if (!purchaseLimit.checkIfGoodsCountForOrderSet() && !purchaseLimit.checkIfGoodsCountForSameSet()) {
            // With neither limit set, any quantity passes.
            return true;
        }

        // 被该 活动给的商品列表
        List<GoodsInfo> discountedGoodsInfoList = OrderUtil.findDiscountGoodsByCampaignId(orderInfo, originCampaignId);

        // Goods removed by filterOffWeightGoods do not count toward either limit, both for
        // existing and for proposed discounts.
        List<GoodsInfo> discountedOffWeightGoodsInfoList = GoodsUtil.filterOffWeightGoods(discountedGoodsInfoList);

        // 被该 点单餐品活动减价了的商品map key: goodsSkuId value: 商品数量
        Map<Long, Integer> purchaseLimitDiscountGoodsCountMap = GoodsUtil.mapGoodsCountBySkuId(discountedOffWeightGoodsInfoList);

        List<GoodsInfo> offWeightGoodsInfoList = GoodsUtil.filterOffWeightGoods(orderInfo.getGoodsInfoList());
        Map<Long, Integer> newPurchaseLimitDiscountGoodsCountMap = GoodsUtil.mapDiscountGoodsCountBySkuId(discountGoodsBeanList, offWeightGoodsInfoList);

        // Counts already given by this campaign and the newly proposed counts are summed per SKU.
        // If a SKU has 2 already, 1 is proposed and the same-goods limit is 2, the total 3 fails
        // the check.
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
        // The base returns 0; calculators whose campaigns take part in whole-order amounts
        // override this.
        return 0;
    }

    public abstract AbstractCampaignMatchResult matchCampaign(OrderInfo orderInfo, AbstractCampaign abstractCampaign, Date consumeTime);

    /**
     *  匹配可升级活动
     * @param currentCampaignDetail 正在实际生效的活动优惠
     * @param allMatchedCampaignList  该条件下所有匹配的活动
     */
    public abstract AbstractCampaignMatchResult matchUpgradableCampaign(OrderInfo orderInfo, AbstractCampaignDetail currentCampaignDetail, List<AbstractCampaign> allMatchedCampaignList, Date consumeTime);


    public abstract OrderInfo removeCampaignDetailAndRemoveDiscountGoods(OrderInfo orderInfo, AbstractCampaignDetail campaignDetail);
}
