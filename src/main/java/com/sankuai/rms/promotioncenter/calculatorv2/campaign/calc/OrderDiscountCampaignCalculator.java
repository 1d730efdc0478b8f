/*
 * Applies an order-wide rate discount campaign to an order. Matching narrows the goods with the
 * base rules, the four property switches and the campaign's goods limit, then marks the result
 * usable with those goods as condition goods; no upgrade is ever recommended. checkOnly validates
 * an already built detail through a fixed chain of checks and returns the first failure, or null
 * when usable. calculateOnly assumes that check passed: it prices the surviving goods, writes the
 * amounts into the detail and attaches it to currentOrderInfo. Removal works on a clone from
 * CloneUtils.clone rather than on the order passed in.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateDiscountResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateGoodsDiscountParam;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo.UnusableDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculateStrategy;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SingleCampaignMatchModel;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.operator.GoodsDiscountOperator;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.DiscountTimeLimitUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.RegionLimitUtils;
import com.sankuai.rms.promotioncenter.calculatorv3.utils.GoodsDiscountDetailUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OrderDiscountCampaignCalculator extends AbstractCampaignCalculator {
    /**
     * All four switches are true and are handed unchanged to
     * filterConditionGoodsByCheckGoodsProperty in filterRuleMatchedGoodsList, so price-changeable,
     * combo, weighed and side goods are treated alike there.
     */
    private static final boolean PRICE_CHANGEABLE_GOODS_COUNT_AS_CONDITION = true;
    private static final boolean COMBO_GOODS_COUNT_AS_CONDITION = true;
    private static final boolean WEIGHT_GOODS_COUNT_AS_CONDITION = true;
    private static final boolean SIDE_GOODS_COUNT_AS_CONDITION = true;
    /**
     * Key used when asking calculatorConfig whether attribute prices (calculateOnly) and combos
     * (isDetailAvailable) may be discounted; it is protected and non-final, so a subclass can
     * replace it.
     */
    protected GlobalDiscountType globalDiscountType = GlobalDiscountType.ORDER_DISCOUNT_CAMPAIGN;

    public OrderDiscountCampaignCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig, CampaignType.ORDER_DISCOUNT.getValue());
    }

    @Override
    protected AbstractCampaignMatchResult initMatchResult(AbstractCampaign campaign) {
        // The cast fails with ClassCastException if a campaign of another class is passed.
        return new OrderDiscountMatchResult((OrderDiscountCampaign) campaign);
    }

    @Override
    protected List<GoodsInfo> filterRuleMatchedGoodsList(OrderInfo orderInfo, AbstractCampaign campaign) {
        OrderDiscountCampaign orderDiscountCampaign = (OrderDiscountCampaign) campaign;
        // Order of filtering: base rule filter, then property switches, then the campaign's goods
        // limit, which also receives the order's side blacklist strategy.
        List<GoodsInfo> validGoodsList = super.filterRuleMatchedGoodsList(orderInfo, campaign);
        validGoodsList = filterConditionGoodsByCheckGoodsProperty(validGoodsList, PRICE_CHANGEABLE_GOODS_COUNT_AS_CONDITION,
                COMBO_GOODS_COUNT_AS_CONDITION, WEIGHT_GOODS_COUNT_AS_CONDITION, SIDE_GOODS_COUNT_AS_CONDITION);

        // 针对商品粒度的品项限制也在这里实现
        validGoodsList = GoodsUtil.filterGoodsByLimit(validGoodsList, orderDiscountCampaign.getGoodsLimit(),
                orderInfo.getCalculateStrategy() == null
                        ? CalculateStrategy.OrderDiscountSideBlacklistCalcStrategy.INCLUDE_SIDE_BLACKLIST
                        : orderInfo.getCalculateStrategy().getOrderDiscountSideBlacklistCalcStrategy());

        return validGoodsList;
    }

    /* 计算达标商品 */
    @Override
    protected AbstractCampaignMatchResult buildMatchResultByConditionGoods(AbstractCampaignMatchResult matchResult, SingleCampaignMatchModel model) {
        OrderDiscountMatchResult orderDiscountMatchResult = (OrderDiscountMatchResult) matchResult;
        List<GoodsInfo> conditionGoodsList = model.getConditionGoodsList();

        // No threshold is checked here, so any call marks the result usable; the condition goods
        // are copied into detail beans for the result.
        orderDiscountMatchResult.setUsable(true);
        orderDiscountMatchResult.setConditionGoodsList(GoodsUtil.transferToGoodsDetailBeanList(conditionGoodsList));
        return orderDiscountMatchResult;
    }

    /**
     * Always returns null, so callers never get an upgrade recommendation for this campaign type.
     */
    @Override
    public OrderDiscountMatchResult matchUpgradableCampaign(OrderInfo orderInfo, AbstractCampaignDetail conflictDiscountDetail, List<AbstractCampaign> validCampaignList, Date currentTime) {
        // 不做升档推荐
        return null;
    }

    @Override
    public OrderInfo removeCampaignDetailAndRemoveDiscountGoods(OrderInfo currentOrderInfo, AbstractCampaignDetail campaignDetail) {
        // A detail of another type yields null rather than an unchanged order.
        if (!(campaignDetail instanceof OrderDiscountCampaignDetail)) {
            return null;
        }
        // Both steps mutate only the clone: the detail is dropped by its discount number, then its
        // condition goods are recovered from discounts by goods number.
        OrderInfo orderInfo = CloneUtils.clone(currentOrderInfo);
        OrderUtil.removeDiscountDetailByDiscountNo(orderInfo, campaignDetail.getDiscountNo());
        OrderUtil.recoverGoodsFromDiscountByGoodsNo(orderInfo, campaignDetail.getConditionGoodsNoList());
        return orderInfo;
    }

    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo orderInfo, OrderInfo currentOrderInfo, AbstractDiscountDetail discountDetail, Date currentTime) {
        if (!(discountDetail instanceof OrderDiscountCampaignDetail)) {
            return new ConflictDiscountDetailInfo(discountDetail, UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        OrderDiscountCampaignDetail orderDiscountCampaignDetail = (OrderDiscountCampaignDetail) discountDetail;
        OrderDiscountCampaign campaign = orderDiscountCampaignDetail.getCampaign();
        // The time check runs only when currentTime is non-null, yet the check itself uses the
        // order and the detail, not currentTime.
        if (null != currentTime && !isCampaignDetailTimeSuitable(currentOrderInfo, orderDiscountCampaignDetail)) {
            return new ConflictDiscountDetailInfo(discountDetail, UnusableDiscountType.TIME_NOT_MATCH);
        }
        // 区域限制，不在适用区域不应用
        if (!RegionLimitUtils.isAreaAvailable(currentOrderInfo.getAreaIdList(), campaign.getRegionLimit())) {
            return new ConflictDiscountDetailInfo(discountDetail, UnusableDiscountType.REGION_NOT_MATCH);
        }
        // The checks run in a fixed order and the first failure decides the reported type; for
        // example a detail that is outside both its time window and its region is reported as
        // TIME_NOT_MATCH.
        if (campaign.getCampaignType() != getCampaignType() || !campaign.validateCampaignRule()) {
            return new ConflictDiscountDetailInfo(discountDetail, UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        // Only the first conflicting discount is reported, and conflicts are checked before the
        // discountable-goods check, so a conflict hides a goods shortfall.
        List<AbstractDiscountDetail> conflictDiscountDetailList = getConflictDiscountsInOrder(currentOrderInfo, orderDiscountCampaignDetail);
        if (CollectionUtils.isNotEmpty(conflictDiscountDetailList)) {
            // 不可叠加折扣冲突
            return new ConflictDiscountDetailInfo(conflictDiscountDetailList.get(0), UnusableDiscountType.DIRECT_CONFLICT);
        } else if (!isDetailAvailable(orderInfo, currentOrderInfo, orderDiscountCampaignDetail)) {
            return new ConflictDiscountDetailInfo(discountDetail, UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        // Null signals that the detail can be applied.
        return null;
    }

    @Override
    public void calculateOnly(OrderInfo orderInfo, OrderInfo currentOrderInfo, AbstractDiscountDetail discountDetail) {
        // No type check here; the cast relies on checkOnly having accepted the detail first.
        OrderDiscountCampaignDetail orderDiscountCampaignDetail = (OrderDiscountCampaignDetail) discountDetail;
        OrderDiscountCampaign orderDiscountCampaign = orderDiscountCampaignDetail.getCampaign();

        int discountRate = orderDiscountCampaign.getDiscountRate();
        // 获取时段折扣可用的商品列表，如果指定了非全部商品，需过滤
        List<GoodsInfo> discountGoodsList = OrderUtil.getGoodsInfoListForOrderDiscount(orderInfo, currentOrderInfo, orderDiscountCampaign.getGoodsLimit(), calculatorConfig, orderDiscountCampaignDetail);
        // 按时段过滤，并去掉商品券关联的商品
        discountGoodsList = GoodsUtil.filterOffGoodsInfoByGoodsNo(orderDiscountCampaignDetail.isNeedCheckTime()
                ? GoodsUtil.filterGoodsByOrderTime(discountGoodsList,
                DiscountTimeLimitUtils.getAvailableTimeForCampaignDetailOfOrderTime(orderDiscountCampaignDetail, orderInfo, calculatorConfig))
                : discountGoodsList, OrderUtil.getGoodsCouponRelatedGoodsNo(orderInfo));

        List<String> filterDiscountGoodsNoList = GoodsUtil.getGoodsNoListFromGoodsInfoList(discountGoodsList);
        // A missing calculate strategy counts as including the side blacklist.
        boolean includeSideBlacklist = currentOrderInfo.getCalculateStrategy() == null
                || CalculateStrategy.OrderDiscountSideBlacklistCalcStrategy.INCLUDE_SIDE_BLACKLIST == currentOrderInfo.getCalculateStrategy().getOrderDiscountSideBlacklistCalcStrategy();
        // 包含加料时，套餐下的加料也参与折扣
        if (includeSideBlacklist) {
            for (GoodsInfo goodsInfo : discountGoodsList) {
                // For each combo total, its children are looked up by the combo's goods number;
                // combo side dishes not yet listed are appended, so they share the discount even
                // if earlier filters dropped them, and the contains check keeps numbers unique.
                if (goodsInfo.isCombo() && goodsInfo.isComboTotal()) {
                    List<GoodsInfo> goodsInfoList = currentOrderInfo.getRootNo2GoodsInfoListMap().get(goodsInfo.getGoodsNo());
                    if (CollectionUtils.isEmpty(goodsInfoList)) {
                        continue;
                    }

                    for (GoodsInfo child : goodsInfoList) {
                        if (child.isComboSideDish() && !filterDiscountGoodsNoList.contains(child.getGoodsNo())) {
                            filterDiscountGoodsNoList.add(child.getGoodsNo());
                        }
                    }
                }
            }
        }

        // The empty per-goods rate map leaves every listed good on the single campaign rate;
        // modifyActualPrice is false, and the order total is reduced below by discountAmount
        // instead.
        CalculateGoodsDiscountParam param = CalculateGoodsDiscountParam.builder()
                .orderInfo(currentOrderInfo)
                .discountGoodsNoList(filterDiscountGoodsNoList)
                .goodsNoDiscountRateMap(new HashMap<>())
                .discountRate(discountRate)
                .attrDiscounted(calculatorConfig.isAttrSupportDiscountForType(globalDiscountType))
                .modifyActualPrice(false)
                .build();

        // The discount is the total minus the rounded discounted total, e.g. total 1000 and
        // discounted total 853.6 round to 854, giving a discount of 146.
        CalculateDiscountResult calculateDiscountResult = GoodsDiscountOperator.strategy(CalculateStrategy.GoodsDiscountRoundStrategy.ROUND_ON_ALL_GOODS_TOTAL_PRICE).calcGoodsDiscount(param);

        // 折后金额四舍五入
        long discountAmount = calculateDiscountResult.getTotalAmount() - Math.round(calculateDiscountResult.getTotalAmountAfterDiscount().doubleValue());
        List<GoodsDiscountDetail> goodsDiscountDetailList = calculateDiscountResult.getGoodsDiscountDetailList();
        // 更新优惠金额
        orderDiscountCampaignDetail.setDiscountAmount(discountAmount);
        // The detail's recorded amount and the reduction of the order's actual total use the same
        // rounded discountAmount, so the two stay consistent.
        orderDiscountCampaignDetail.setMainGoodsList(calculateDiscountResult.getMainGoodsList());
        // 更新商品明细优惠金额
        orderDiscountCampaignDetail.setGoodsDiscountAmount(GoodsDiscountDetailUtils.filterOffInvalidDetail(goodsDiscountDetailList));
        // 更新订单优惠详情
        currentOrderInfo.addDiscountDetail(orderDiscountCampaignDetail);
        // Runs after the detail is added, lowering the running actual total that later discounts
        // build on.
        currentOrderInfo.setActualTotalPrice(currentOrderInfo.getActualTotalPrice() - discountAmount);
    }

    /**
     * Returns true as soon as one discountable good qualifies; an empty list or no qualifying good
     * gives false, which checkOnly reports as CONDITION_NOT_MATCH.
     */
    private boolean isDetailAvailable(OrderInfo originOrderInfo, OrderInfo currentOrderInfo, OrderDiscountCampaignDetail orderDiscountCampaignDetail) {
        OrderDiscountCampaign orderDiscountCampaign = orderDiscountCampaignDetail.getCampaign();

        // 基本规则已经校验过，只校验时段、指定商品即可
        List<GoodsInfo> discountGoodsList = OrderUtil.getDiscountableGoods(originOrderInfo, currentOrderInfo, orderDiscountCampaignDetail, calculatorConfig);
        // 按时段过滤，去掉商品券关联的商品及零价商品
        discountGoodsList = GoodsUtil.filterOffGoodsOfPriceZero(GoodsUtil.filterOffGoodsInfoByGoodsNo(orderDiscountCampaignDetail.isNeedCheckTime()
                ? GoodsUtil.filterGoodsByOrderTime(discountGoodsList,
                DiscountTimeLimitUtils.getAvailableTimeForCampaignDetailOfOrderTime(orderDiscountCampaignDetail, originOrderInfo, calculatorConfig))
                : discountGoodsList, OrderUtil.getGoodsCouponRelatedGoodsNo(originOrderInfo)));

        // Unlike calculateOnly, zero-price goods are also removed, so an order whose remaining
        // goods are all free fails; goods outside the campaign's goods limit are skipped one by
        // one.
        for (GoodsInfo goodsInfo : discountGoodsList) {

            // 校验品项要求
            if (!GoodsUtil.isGoodsMatchGoodsLimit(goodsInfo, orderDiscountCampaign.getGoodsLimit(),
                    currentOrderInfo.getCalculateStrategy() == null
                            ? CalculateStrategy.OrderDiscountSideBlacklistCalcStrategy.INCLUDE_SIDE_BLACKLIST
                            : currentOrderInfo.getCalculateStrategy().getOrderDiscountSideBlacklistCalcStrategy())) {
                continue;
            }

            // A normal good or normal side dish is enough on its own.
            if (goodsInfo.isNormalGoods() || goodsInfo.isNormalSideDish()) {
                return true;
            }
            // A combo total qualifies only when combos are enabled for this discount type;
            // otherwise it falls through to the side and default cases.
            if (goodsInfo.isCombo() && (!goodsInfo.isComboItemMainDish())) {
                if (goodsInfo.isComboTotal()  && calculatorConfig.isComboSupportDiscountForType(globalDiscountType)) {
                    return true;
                }
                GoodsInfo comboTotal = GoodsUtil.getComboTotal(goodsInfo);
                // Only a side dish (not a packing box) inside a combo whose price already contains
                // side prices is skipped; every other combo part returns true below.
                boolean sidePriceContained = comboTotal != null && comboTotal.isComboContainSidePrice();
                if (goodsInfo.isSide() && (!goodsInfo.isComboPackingBox())) {
                    if (sidePriceContained) {
                        // 套餐价已含加料价时，加料不作为可用商品
                        continue;
                    } else {
                        return true;
                    }
                }
                return true;
            }
        }
        // No discountable good passed the checks.
        return false;
    }
}
