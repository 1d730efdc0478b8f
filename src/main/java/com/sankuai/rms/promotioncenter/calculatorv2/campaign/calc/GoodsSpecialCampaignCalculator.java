/*
 * Checks, applies and matches goods special-price campaigns, where each sku in the campaign has a
 * fixed special price. checkOnly runs a fixed series of checks on an already built
 * GoodsSpecialCampaignDetail and returns the first failure, or null when the detail may stand.
 * calculateOnly rewrites the matching goods lines and the order total in place to reflect the
 * special prices. During matching, candidate goods come from an order view without member-price
 * discounts and are narrowed to skus whose special price is strictly below the unit price.
 * buildMatchResultByConditionGoods then trims those candidates by purchase limits and
 * multi-limits.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CampaignUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.MultiPurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SingleCampaignMatchModel;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsSpecialCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.limit.MultiPurchaseLimitUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsSpecialMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.UnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CalculateUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.RegionLimitUtils;
import com.sankuai.rms.promotioncenter.calculatorv3.utils.GoodsDiscountDetailUtils;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.DiscountLimit;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GoodsSpecialCampaignCalculator extends AbstractCampaignCalculator {
    // 优惠折扣类型
    protected GlobalDiscountType globalDiscountType = GlobalDiscountType.GOODS_SPECIAL_CAMPAIGN;

    /**
     * Registers with the base calculator under the GOODS_SPECIAL_PRICE type value, which
     * checkAndCastCampaign compares against each campaign's own type.
     */
    public GoodsSpecialCampaignCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig, CampaignType.GOODS_SPECIAL_PRICE.getValue());
    }

    /**
     * Each numbered check returns at once on failure, so the first failing rule decides the
     * reported reason; a null result means every check passed. A null date skips the
     * time-and-cycle check, but the order-time check in step 5 still runs.
     */
    @Override
    public ConflictDiscountDetailInfo checkOnly(OrderInfo contextOrderInfo,
            OrderInfo originOrderInfo,
            AbstractDiscountDetail discountDetail,
            Date date) {
        // 类型校验
        if (!(discountDetail instanceof GoodsSpecialCampaignDetail)) {
            // A detail of another type is reported as a rule mismatch instead of failing on the
            // cast below.
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH);
        }
        GoodsSpecialCampaignDetail goodsSpecialCampaignDetail = (GoodsSpecialCampaignDetail) discountDetail;
        GoodsSpecialCampaign campaign = goodsSpecialCampaignDetail.getCampaign();
        // 1. 优惠是否满足适用时间和周期
        if (date != null && !isCampaignDetailTimeSuitable(originOrderInfo, goodsSpecialCampaignDetail)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
        }
        // 2. 检查适用地区
        if (!RegionLimitUtils.isAreaAvailable(originOrderInfo.getAreaIdList(), campaign.getRegionLimit())) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.REGION_NOT_MATCH);
        }

        // 3. 检查互斥关系
        List<AbstractDiscountDetail> conflictDiscountsInOrder = getConflictDiscountsInOrder(originOrderInfo, goodsSpecialCampaignDetail);
        // Only the first conflicting discount is reported, and it is that discount, not the one
        // being checked, that goes into the result.
        if (CollectionUtils.isNotEmpty(conflictDiscountsInOrder)) {
            ConflictDiscountDetailInfo conflictDiscountDetailInfo = new ConflictDiscountDetailInfo(conflictDiscountsInOrder.get(0),
                    ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT);
            return conflictDiscountDetailInfo;
        }
        // 4.  校验商品是否都存在,且sku一致,价格低于特价,数量不超过限制
        List<GoodsDetailBean> mainGoodsList = goodsSpecialCampaignDetail.getMainGoodsList();
        // With no main goods there is nothing to price, so the detail is treated as not meeting
        // its condition.
        if (CollectionUtils.isEmpty(mainGoodsList)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
        }
        // Special prices are looked up by sku id, while order goods are looked up by goods number,
        // so each main goods entry needs both to resolve.
        Map<Long, Long> mapSkuIdPrice = campaign.mapSpecialSkuIdPrice();
        Map<String, GoodsInfo> goodsInfoMap = GoodsUtil.mapByGoodsNo(originOrderInfo.getGoodsInfoList());
        for (GoodsDetailBean mainGoods : mainGoodsList) {
            GoodsInfo goodsInfo = goodsInfoMap.get(mainGoods.getGoodsNo());
            // 商品不存在
            if (goodsInfo == null) {
                return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
            }
            long unitPrice = goodsInfo.getUnitPrice();
            // 特价不存在
            Long specialPrice = mapSkuIdPrice.get(goodsInfo.getSkuId());
            if (specialPrice == null) {
                return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
            }
            // 特价高
            if (specialPrice > unitPrice) {
                return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
            }
            // 数量不够
            if (goodsInfo.getTotalCount() < mainGoods.getDiscountCount()) {
                return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
            }
        }
        //5. 校验时间限制
        if (discountDetail.isNeedCheckTime() && ExecutionType.ORDER_TIME.getValue() == campaign.getExecutionType()) {
            TimeLimit timeLimit = campaign.getTimeLimit();
            if (!GoodsUtil.checkGoodsOrderTime(goodsInfoMap, GoodsUtil.getGoodsNo(mainGoodsList), timeLimit)) {
                return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.TIME_NOT_MATCH);
            }
        }

        //6. 单商品不足以限购
        //商品享受优惠的商品数量 == 订单中商品数量
        if (campaign.hasPurchaseLimit() || multiLimit(campaign.getDiscountLimit())) {
            for (GoodsDetailBean goodsDetailBean : mainGoodsList) {
                GoodsInfo goodsInfo = goodsInfoMap.get(goodsDetailBean.getGoodsNo());
                if (goodsInfo.getTotalCount() != goodsDetailBean.getDiscountCount()) {
                    return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CONDITION_NOT_MATCH);
                }
            }
        }
        //7. 检查限购
        if (!checkIfPurchaseLimitSuitable(goodsSpecialCampaignDetail.getMainGoodsList(), campaign.getCampaignId(), campaign.getPurchaseLimit(), originOrderInfo)) {
            return new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.DISCOUNT_GOODS_LIMIT_EXCEEDED);
        }
        return null;
    }

    /**
     * The detail must be a GoodsSpecialCampaignDetail, since the cast is unchecked. The order is
     * changed in place: matching goods lines get new prices and subtotals, the detail gets its
     * amounts and is added to the order, and the order total drops by the summed discount.
     */
    @Override
    public void calculateOnly(OrderInfo contextOrderInfo, OrderInfo orderInfo, AbstractDiscountDetail discountDetail) {
        GoodsSpecialCampaignDetail goodsSpecialCampaignDetail = (GoodsSpecialCampaignDetail) discountDetail;
        //sku-price
        Map<Long, Long> mapSkuIdPrice = goodsSpecialCampaignDetail.getCampaign().mapSpecialSkuIdPrice();

        List<String> discountGoods = goodsSpecialCampaignDetail.getDiscountGoodsNoList();
        List<GoodsDiscountDetail> goodsDiscountDetails = new LinkedList<>();
        //商品优惠总金额
        long totalDiscount = 0L;
        // Only lines whose goods number is in the detail's discount list and that pass
        // isNeedCalculate are repriced; all other lines keep their values.
        for (GoodsInfo mainGoodsInfo : orderInfo.getGoodsInfoList()) {
            //在优惠商品内
            if (discountGoods.contains(mainGoodsInfo.getGoodsNo())) {
                //判断是否需要计算
                if (!isNeedCalculate(mainGoodsInfo, goodsSpecialCampaignDetail.getCampaign())) {
                    continue;
                }
                // The new unit price is the sku's special price plus the combo addition price for
                // this goods number. A sku with no special price would throw a
                // NullPointerException on unboxing, so every listed goods must map to a priced
                // sku. Example: special 800 plus addition 200 gives 1000, and a count of 2 gives a
                // total of 2000.
                long actualPriceWithoutAttr = mapSkuIdPrice.get(mainGoodsInfo.getSkuId()) + OrderUtil.getComboTotalAdditionPrice(orderInfo, mainGoodsInfo.getGoodsNo());
                long actualTotalPriceWithoutAttr = actualPriceWithoutAttr * mainGoodsInfo.getTotalCount();
                // Weighed goods take their total from CalculateUtils.calcTotalPriceWithRound with
                // the weight count instead of the plain count product.
                if (mainGoodsInfo.isWeight()) {
                    actualTotalPriceWithoutAttr = CalculateUtils.calcTotalPriceWithRound(actualPriceWithoutAttr, mainGoodsInfo.getWeightCount());
                }
                // The discount is the drop from the line's current total without attributes to the
                // special total, so attribute prices are never discounted. Example: a current 2600
                // against a special total of 2000 gives 600.
                long discountAmount = mainGoodsInfo.getActualTotalPriceWithoutAttr() - actualTotalPriceWithoutAttr;
                totalDiscount += discountAmount;
                mainGoodsInfo.setActualPrice(actualPriceWithoutAttr);
                mainGoodsInfo.setConditionGoods(true);
                mainGoodsInfo.setDiscountGoods(true);
                mainGoodsInfo.setDiscountCount(mainGoodsInfo.getCount());
                // The subtotal is computed from the pre-discount total without attributes, so it
                // must run before that field is lowered two steps below; reversing the order would
                // subtract the discount twice.
                mainGoodsInfo.setSubTotal(mainGoodsInfo.getActualTotalPriceWithoutAttr() +
                        mainGoodsInfo.getActualTotalPriceOfAttr() - discountAmount);
                //套餐菜品小计按套餐总数均摊
                if (mainGoodsInfo.isComboSideDish()) {
                    int comboTotalCount = GoodsUtil.getComboTotalCount(mainGoodsInfo);
                    // A combo side dish's subtotal is spread over the combo's total count and
                    // rounded, e.g. 1500 over a count of 2 gives 750.
                    mainGoodsInfo.setSubTotal(Math.round(mainGoodsInfo.getSubTotal() / (double) comboTotalCount));
                }
                mainGoodsInfo.setActualTotalPriceWithoutAttr(mainGoodsInfo.getActualTotalPriceWithoutAttr() - discountAmount);
                // The coupon-threshold apportion drops by the same amount, so later coupon
                // threshold checks see the special price.
                mainGoodsInfo.setApportionForCouponThreshold(mainGoodsInfo.getApportionForCouponThreshold() - discountAmount);
                goodsDiscountDetails.add(new GoodsDiscountDetail(mainGoodsInfo.getGoodsNo(), discountAmount));
            }
        }
        // The per-goods details pass through filterOffInvalidDetail, while totalDiscount sums
        // every repriced line; the order total is reduced by that full sum.
        discountDetail.setGoodsDiscountAmount(GoodsDiscountDetailUtils.filterOffInvalidDetail(goodsDiscountDetails));
        discountDetail.setDiscountAmount(totalDiscount);
        orderInfo.addDiscountDetail(discountDetail);
        orderInfo.setActualTotalPrice(orderInfo.getActualTotalPrice() - totalDiscount);
    }

    /**
     * 预判该商品是否需要计算
     * <p>
     * 需要计算的类型：
     * 非套餐商品
     * 套餐整体
     * 套餐菜品 - 营销配置了优惠商品条件，且不是打包盒
     */
    private boolean isNeedCalculate(GoodsInfo goods, AbstractCampaign abstractCampaign) {
        // 本身就是单品, 可参与
        if (!goods.isCombo()) {
            return true;
        }
        // 套餐整体, 可参与
        if (goods.isCombo() && goods.isComboTotal()) {
            return true;
        }
        // 套餐菜品: 需配置了优惠商品条件且不是打包盒
        if (CollectionUtils.isNotEmpty(abstractCampaign.getDiscountGoodsConditionList()) && goods.isCombo() && goods.isSide() && !goods.isPackingBox()) {
            return true;
        }
        // Other combo lines, such as packing boxes, or side dishes when the campaign has no
        // discount goods conditions, are left at their current price.
        return false;
    }

    /**
     * 获取行销结果
     */
    @Override
    protected AbstractCampaignMatchResult initMatchResult(AbstractCampaign campaign) {
        // The campaign must be a GoodsSpecialCampaign, since the cast is unchecked.
        return new GoodsSpecialMatchResult((GoodsSpecialCampaign) campaign);
    }

    /**
     * 过滤满足各种条件的商品，即优惠候选商品清单
     */
    @Override
    protected List<GoodsInfo> filterRuleMatchedGoodsList(OrderInfo contextOrderInfo, AbstractCampaign campaign) {
        // 此处获取不含会员价优惠的订单
        OrderInfo orderInfo = OrderUtil.buildOrderWithoutMemberPriceDiscounts(contextOrderInfo);
        // Base rule filtering runs on the member-price-stripped order. Property filtering then
        // applies the campaign's side-dish setting and the config's weighed, price-changeable and
        // combo settings for this discount type. Finally the goods are cut to the campaign's skus
        // and to skus priced strictly below their unit price.
        List<GoodsInfo> goodsInfoList = super.filterRuleMatchedGoodsList(orderInfo, campaign);
        goodsInfoList = filterConditionGoodsByCheckGoodsProperty(goodsInfoList,
                isSideGoodsSupportDiscountForCampaign(campaign),
                calculatorConfig.isWeightGoodsSupportDiscountForType(globalDiscountType),
                calculatorConfig.isPriceChangeableGoodsSupportDiscountForType(globalDiscountType),
                calculatorConfig.isComboSupportDiscountForType(globalDiscountType));
        GoodsSpecialCampaign goodsSpecialCampaign = (GoodsSpecialCampaign) campaign;
        return filterOffGoodsWhenPriceNotSuitable(GoodsUtil.filterGoodsInfoBySkuId(goodsInfoList,
                goodsSpecialCampaign.listSpecialSkuIdList()), goodsSpecialCampaign.mapSpecialSkuIdPrice());
    }

    /**
     * 获取商品存在的互斥优惠清单
     */
    @Override
    protected Map<String, List<AbstractDiscountDetail>> getGoodsConflictDetails(OrderInfo contextOrderInfo,
            List<GoodsInfo> ruleMatchedGoodsInfoList,
            AbstractDiscountDetail discountToExistInOrder) {
        // Uses the same member-price-stripped order view as filterRuleMatchedGoodsList, so
        // candidate goods and their conflicts are found on one order.
        OrderInfo orderInfo = OrderUtil.buildOrderWithoutMemberPriceDiscounts(contextOrderInfo);
        return super.getGoodsConflictDetails(orderInfo, ruleMatchedGoodsInfoList, discountToExistInOrder);
    }

    /**
     * 通过条件商品构造行销结果，有限购时按限购调整条件商品
     */
    @Override
    protected AbstractCampaignMatchResult buildMatchResultByConditionGoods(AbstractCampaignMatchResult matchResult,
            SingleCampaignMatchModel singleCampaignMatchModel) {
        AbstractCampaign abstractCampaign = singleCampaignMatchModel.getAbstractCampaign();
        List<GoodsInfo> conditionGoodsList = singleCampaignMatchModel.getConditionGoodsList();
        GoodsSpecialMatchResult goodsSpecialMatchResult = (GoodsSpecialMatchResult) matchResult;
        GoodsSpecialCampaign goodsSpecialCampaign = (GoodsSpecialCampaign) abstractCampaign;
        //设置matchResult的条件商品
        List<GoodsDetailBean> goodsDetailBeans = GoodsUtil.transferToGoodsDetailBeanListContainSide(conditionGoodsList);
        goodsSpecialMatchResult.setConditionGoodsList(goodsDetailBeans);
        //进行限购校验，更新matchResult里的conditionGoodsList
        PurchaseLimit purchaseLimit = goodsSpecialCampaign.getPurchaseLimit();
        // Trimming is attempted only when a PurchaseLimit object exists;
        // modifyMatchResultByPurchaseLimit may still leave the list unchanged.
        if (purchaseLimit != null) {
            modifyMatchResultByPurchaseLimit(goodsSpecialMatchResult, singleCampaignMatchModel);
            // 更新行销结果中的原因码
            if (CollectionUtils.isEmpty(goodsSpecialMatchResult.getConditionGoodsList())) {
                goodsSpecialMatchResult.setUsable(false);
                goodsSpecialMatchResult.setUnusableReasonList(Lists.newArrayList(UnusableReason.builder()
                        .code(CampaignUnusableReason.GOODS_EXCEED_PURCHASE_LIMIT.getCode())
                        .msg(CampaignUnusableReason.GOODS_EXCEED_PURCHASE_LIMIT.getMessage())
                        .build()));
            }
        }
        return goodsSpecialMatchResult;
    }

    /**
     * Builds a new list and leaves the input unchanged. Goods whose sku has no special price, or
     * whose special price is not strictly below the unit price, are dropped: e.g. 900 against 1000
     * is kept, and 1000 against 1000 is dropped.
     */
    private List<GoodsInfo> filterOffGoodsWhenPriceNotSuitable(List<GoodsInfo> goodsInfoList, Map<Long, Long> mapSkuIdPrice) {
        List<GoodsInfo> filteredGoodsList = Lists.newArrayList();
        for (GoodsInfo goodsInfo : goodsInfoList) {
            Long specialPrice = mapSkuIdPrice.get(goodsInfo.getSkuId());
            if (specialPrice != null && specialPrice < goodsInfo.getUnitPrice()) {
                filteredGoodsList.add(goodsInfo);
            }
        }
        return filteredGoodsList;
    }

    /**
     * 根据限购调整优惠候选商品
     */
    private void modifyMatchResultByPurchaseLimit(GoodsSpecialMatchResult goodsSpecialMatchResult,
            SingleCampaignMatchModel singleCampaignMatchModel) {
        //可用且设置了限购，才调整
        if (!goodsSpecialMatchResult.isUsable()) {
            // An unusable result keeps its condition goods as they are, so the caller's empty-list
            // check does not fire for it.
            return;
        }
        GoodsSpecialCampaign abstractCampaign = (GoodsSpecialCampaign) singleCampaignMatchModel.getAbstractCampaign();
        OrderInfo orderInfo = singleCampaignMatchModel.getOrderInfo();
        PurchaseLimit purchaseLimit = abstractCampaign.getPurchaseLimit();
        // The caller has already checked that purchaseLimit is non-null; with neither a count
        // limit set nor a multi-limit present, nothing is trimmed.
        if (!purchaseLimit.checkIfPurchaseLimitSet() && !multiLimit(abstractCampaign.getDiscountLimit())) {
            return;
        }
        //订单中全部商品数据
        List<GoodsInfo> orderGoodsList = orderInfo.getGoodsInfoList();
        Map<String, GoodsInfo> orderGoodsMap = GoodsUtil.mapByGoodsNo(orderGoodsList);
        //当前优惠订单已经优惠的数量
        Map<Long, Integer> currentOrderDiscountMap = GoodsUtil.mapGoodsCountBySkuIdContainComboSide(
                GoodsUtil.filterOffWeightGoods(
                        OrderUtil.findDiscountGoodsByCampaignId(orderInfo, goodsSpecialMatchResult.getCampaignId())));
        //所有满足条件的条件商品
        List<GoodsDetailBean> conditionGoodsBeanList = goodsSpecialMatchResult.getConditionGoodsList();
        //条件商品（可能是称重商品）
        List<GoodsDetailBean> weightConditionGoodsBeanList = GoodsUtil.filterWeightGoodsBean(conditionGoodsBeanList, orderGoodsMap);
        //过滤掉称重商品的条件商品
        conditionGoodsBeanList = GoodsUtil.filterOffWeightGoodsBean(conditionGoodsBeanList, orderGoodsMap);
        //根据限购数量构造条件商品清单（带数量），转换为可优惠商品清单（带数量）
        List<GoodsDetailBean> discountGoodsBeanList = buildNewDiscountGoodsBeanListByLimit(conditionGoodsBeanList, orderGoodsList,
                currentOrderDiscountMap, purchaseLimit.getGoodsCountForOrder(), purchaseLimit.getGoodsCountForSame());
        //多重限购
        if (abstractCampaign.getDiscountLimit() != null && CollectionUtils.isNotEmpty(discountGoodsBeanList)) {
            MultiPurchaseLimit multiPurchaseLimit = new MultiPurchaseLimit();
            multiPurchaseLimit.setGoodsDetailBeans(discountGoodsBeanList);
            multiPurchaseLimit.setCampaign(abstractCampaign);
            multiPurchaseLimit.setDiscountLimitUsedList(singleCampaignMatchModel.getDiscountLimitUsedList());
            multiPurchaseLimit.setCurOrderUsedMap(currentOrderDiscountMap);
            discountGoodsBeanList = MultiPurchaseLimitUtil.multiLimitMatch(multiPurchaseLimit);
        }
        // Counted before weighed goods are added back, as noted above.
        Map<Long, Integer> discountGoodsMapCount = GoodsUtil.mapDiscountGoodsCountBySkuId(discountGoodsBeanList, orderGoodsList);
        //把称重商品还回去
        discountGoodsBeanList.addAll(weightConditionGoodsBeanList);
        goodsSpecialMatchResult.setConditionGoodsList(discountGoodsBeanList);
        goodsSpecialMatchResult.setDiscountGoodsCount(CalculateUtils.sumMapValues(discountGoodsMapCount));
        goodsSpecialMatchResult.setSkuIdDiscountCountMap(discountGoodsMapCount);
    }

    /**
     * 从原始订单中剔除当前营销的优惠明细 并 剔除该营销下的优惠商品
     */
    @Override
    public OrderInfo removeCampaignDetailAndRemoveDiscountGoods(OrderInfo contextOrderInfo, AbstractCampaignDetail campaignDetail) {
        // Other detail types get null. Otherwise the order is cloned, so the context order is not
        // touched, and the detail's discount and its condition goods are removed from the copy.
        OrderInfo orderInfoCopy = null;
        if (campaignDetail instanceof GoodsSpecialCampaignDetail) {
            orderInfoCopy = CloneUtils.clone(contextOrderInfo);
            OrderUtil.removeDiscountDetailByDiscountNo(orderInfoCopy, campaignDetail.getDiscountNo());
            OrderUtil.recoverGoodsFromDiscountByGoodsNo(orderInfoCopy, campaignDetail.getConditionGoodsNoList());
        }
        return orderInfoCopy;
    }

    private GoodsSpecialCampaign checkAndCastCampaign(AbstractCampaign abstractCampaign, Date dateTime) {
        // Returns null for a campaign with a different type value or a different class; otherwise
        // it returns the same object, cast.
        if (abstractCampaign.getCampaignType() != getCampaignType() || !(abstractCampaign instanceof GoodsSpecialCampaign)) {
            return null;
        }
        return (GoodsSpecialCampaign) abstractCampaign;
    }

    /**
     * Any non-null discount limit counts as a multi-limit, whatever its contents.
     */
    private boolean multiLimit(DiscountLimit discountLimit) {
        return discountLimit != null;
    }

    @Override
    public GoodsSpecialMatchResult matchUpgradableCampaign(OrderInfo originOrderInfo,
            AbstractCampaignDetail exsitCampaignDetail,
            List<AbstractCampaign> campaignList,
            Date dateTime) {
        // Always returns null, so this calculator never offers an upgradable campaign.
        return null;
    }
}
