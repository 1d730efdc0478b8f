/*
 * Shared base for coupon calculators; subclasses implement matchCoupon and call these helpers.
 * Goods pass through getSuitableGoodsList, which applies the coupon's scope and item-type limits,
 * and then through filterValuableGoods, which drops zero-value lines. The remaining amounts feed
 * the threshold checks, which return an UnusableReason or null when the coupon passes.
 * canOverlayWithOrderCoupons compares the coupon with coupons already on the order, and the
 * buildMessage helpers produce the user-facing Chinese texts carried in those reasons.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.coupon.calc;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.calc.AbstractCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculateStrategy;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CouponGoodsLimitScope;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CouponGoodsType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CampaignUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractCouponCalculator extends AbstractCalculator {

    public AbstractCouponCalculator(CalculatorConfig calculatorConfig) {
        super(calculatorConfig);
    }

    /**
     * Builds a new list in the input order; goodsInfoList must be non-null, while the id lists are
     * only read for partial or excluding scopes with SKU or CATEGORY types.
     */
    protected List<GoodsInfo> getSuitableGoodsList(List<GoodsInfo> goodsInfoList, CouponGoodsLimitScope couponGoodsLimitScope, CouponGoodsType couponGoodsType, List<Long> skuIdList, List<Long> comboTotalIdList) {
        List<GoodsInfo> result = Lists.newArrayList();
        for (GoodsInfo goodsInfo : goodsInfoList) {
            // 跳过套餐中的主菜
            if (goodsInfo.isCombo() && goodsInfo.isComboItemMainDish()) {
                continue;
            }
            // Combo main-dish lines were skipped above, so they are never tested against the id
            // lists.
            if (isGoodsMatchLimitRule(goodsInfo, couponGoodsLimitScope, couponGoodsType, skuIdList, comboTotalIdList)) {
                result.add(goodsInfo);
            }
        }
        return result;
    }

    /**
     * 获取已经符合可用商品规则且有价值的商品
     * <p>
     * 商品可用规则，根据 {@link CouponGoodsLimitScope} 以及 {@link CouponGoodsType} 等字段来判断，
     * 同时过滤掉菜品本身和属性的实付总价都为0的商品
     */
    protected List<GoodsInfo> getSuitableAndValuableGoodsList(List<GoodsInfo> goodsInfoList, CouponGoodsLimitScope couponGoodsLimitScope, CouponGoodsType couponGoodsType, List<Long> skuIdList, List<Long> comboTotalIdList) {
        return filterValuableGoods(getSuitableGoodsList(goodsInfoList, couponGoodsLimitScope, couponGoodsType, skuIdList, comboTotalIdList));
    }

    /**
     * 过滤没有价值的商品信息
     * <p>
     * 菜品本身（不含属性）的实付总价和属性的实付总价都为0的商品被过滤掉
     *
     * @param goodsInfoList 要过滤的商品信息列表
     * @return 符合有价值的商品列表
     */
    protected List<GoodsInfo> filterValuableGoods(List<GoodsInfo> goodsInfoList) {
        List<GoodsInfo> result = Lists.newArrayList();
        for (GoodsInfo goodsInfo : goodsInfoList) {
            // A line is kept when either amount is nonzero; for example, a dish at 0 with an
            // attribute at 300 is kept, while 0 and 0 is dropped.
            if (goodsInfo.getActualTotalPriceWithoutAttr() != 0 || goodsInfo.getActualTotalPriceOfAttr() != 0) {
                result.add(goodsInfo);
            }
        }
        return result;
    }

    /**
     * A null scope or ALL_SUITABLE accepts everything. PORTION_SUITABLE keeps only matches, and
     * any other scope keeps only non-matches. For example, with SKU type, skuIdList [101] and a
     * plain dish whose main sku is 101, the result is true under PORTION_SUITABLE and false under
     * the other scope. An item type other than SKU or CATEGORY accepts every line under either
     * scope.
     */
    private boolean isGoodsMatchLimitRule(GoodsInfo goodsInfo, CouponGoodsLimitScope couponGoodsLimitScope, CouponGoodsType couponGoodsType, List<Long> skuIdList, List<Long> comboTotalIdList) {
        if (couponGoodsLimitScope == null || couponGoodsLimitScope == CouponGoodsLimitScope.ALL_SUITABLE) {
            return true;
        }

        if (couponGoodsLimitScope == CouponGoodsLimitScope.PORTION_SUITABLE) {
            if (couponGoodsType == CouponGoodsType.SKU) {
                return isGoodsMatchSkuId(goodsInfo, skuIdList, comboTotalIdList);
            } else if (couponGoodsType == CouponGoodsType.CATEGORY) {
                // For the CATEGORY type the skuIdList parameter carries category ids, not sku ids.
                return isGoodsMatchCategoryId(goodsInfo, skuIdList);
            } else {
                // 默认全部使用
                return true;
            }
        } else {
            if (couponGoodsType == CouponGoodsType.SKU) {
                return !isGoodsMatchSkuId(goodsInfo, skuIdList, comboTotalIdList);
            } else if (couponGoodsType == CouponGoodsType.CATEGORY) {
                return !isGoodsMatchCategoryId(goodsInfo, skuIdList);
            } else {
                // 默认全部使用
                return true;
            }
        }
    }

    /**
     * Plain dishes are compared by their main category, and combos by the combo-level category;
     * categoryIdList must be non-null.
     */
    private boolean isGoodsMatchCategoryId(GoodsInfo goodsInfo, List<Long> categoryIdList) {
        if (!goodsInfo.isCombo()) {
            return categoryIdList.contains(GoodsUtil.getMainCateId(goodsInfo));
        } else {
            return categoryIdList.contains(GoodsUtil.getComboTotalCateId(goodsInfo));
        }
    }

    /**
     * Combos are looked up only in comboTotalIdList and plain dishes only in skuIdList, so a combo
     * id placed in skuIdList never matches.
     */
    private boolean isGoodsMatchSkuId(GoodsInfo goodsInfo, List<Long> skuIdList, List<Long> comboTotalIdList) {
        if (!goodsInfo.isCombo()) {
            return skuIdList.contains(GoodsUtil.getMainSkuId(goodsInfo));
        } else {
            return comboTotalIdList.contains(GoodsUtil.getComboTotalId(goodsInfo));
        }
    }

    /**
     * Two checks run, both on the order's coupon details filtered by this coupon's template
     * through OrderUtil. The first rejects a non-overlay coupon when that filtered list is
     * non-empty. The second rejects any coupon when the order's non-overlay coupons, filtered the
     * same way, are non-empty.
     */
    protected boolean canOverlayWithOrderCoupons(CouponInfo couponInfo, OrderInfo orderInfo) {
        List<CouponDetail> couponDetails = OrderUtil.listCouponDetails(orderInfo);
        List<CouponDetail> sameTemplateDetails = OrderUtil.filterOffCouponByTemplate(couponDetails, couponInfo.getTemplateId());

        // 券不可叠加，且按模板筛选后的订单已用券不为空，则不能使用
        if (!couponInfo.isOverlay() && CollectionUtils.isNotEmpty(sameTemplateDetails)) {
            return false;
        }
        // 订单已用券中的不可叠加券按模板筛选后不为空，则不能使用
        List<CouponDetail> couponFilterOfCannotOverlay = OrderUtil.listCannotOverlayCouponDetails(couponDetails);
        List<CouponDetail> sameTemplateFilterOfCannotOverlay = OrderUtil.filterOffCouponByTemplate(couponFilterOfCannotOverlay, couponInfo.getTemplateId());
        // The double negation means the coupon is accepted only when this filtered list is empty.
        return !CollectionUtils.isNotEmpty(sameTemplateFilterOfCannotOverlay);
    }

    protected String buildMessageForThresholdNotSuitable(long couponAmount) {
        return "适用菜品满" + CampaignUtils.getAmountDisplayString(couponAmount) + "元可用";
    }

    protected String buildMessageForOverlayNumExceeded(int calculateOverlayNum) {
        return "每笔订单最多使用" + calculateOverlayNum + "张";
    }

    /**
     * A LinkedHashSet removes repeated names and keeps first-seen order; for example, names A, B,
     * A, C, D give "不能与A、B、C同享". At most three names are listed.
     */
    protected String buildMessageForCannotUseTogether(List<AbstractDiscountDetail> conflictDiscountDetailList) {
        Set<String> errorNameSet = new LinkedHashSet<>();
        for (AbstractDiscountDetail discountDetail : conflictDiscountDetailList) {
            errorNameSet.add(discountDetail.getDisplayName());
        }
        int count = 0;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("不能与");
        // 最多列出前3个优惠名称
        for (String str : errorNameSet) {
            if (count < 3) {
                stringBuilder.append(str).append("、");
            } else {
                break;
            }
            count++;
        }
        // Removes the trailing "、" after the last name; with an empty list it removes "与" instead,
        // giving "不能同享".
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        stringBuilder.append("同享");
        return stringBuilder.toString();
    }

    /**
     * 每日剩余可用次数已用完
     */
    protected String buildMessageForRemainingDailyQuotaExceeded(Integer remainingDailyQuota) {
        // A null quota is shown as 0.
        return "今日剩余可用次数为" + (remainingDailyQuota == null ? 0 : remainingDailyQuota) + "，不可使用";
    }

    /**
     * 同一张券（按券 id）是否已在订单中使用
     */
    protected boolean isCouponUsedInOrder(OrderInfo orderInfo, long couponId) {
        return OrderUtil.isCouponUsedInOrder(orderInfo, couponId);
    }

    /**
     * 门槛校验：适用商品实付为 0 时不需要验券；门槛按现金券策略取金额，全额策略看实付金额，否则看券门槛金额
     */
    protected MatchCouponResult.UnusableReason getUnusableReasonWhenCheckThreshold(CouponInfo couponInfo, long suitableGoodsActualAmount,
                                                                                   long suitableGoodsThresholdAmount, CalculateStrategy calculateStrategy) {
        // Zero actual spend on suitable goods is reported before the threshold is checked.
        if (suitableGoodsActualAmount == 0) {
            return new MatchCouponResult.UnusableReason(CouponUnusableReason.SUITABLE_GOODS_AMOUNT_ZERO.getCode(),
                    CouponUnusableReason.SUITABLE_GOODS_AMOUNT_ZERO.getMessage());
        }
        // For example, with actual 5000 and threshold 4000, the full-amount strategy checks 5000;
        // a null or other strategy checks 4000.
        long checkAmount = calculateStrategy != null
                && calculateStrategy.getCashCouponCalStrategy() == CalculateStrategy.CashCouponCalStrategy.FULL_AMOUNT_STRATEGY
                ? suitableGoodsActualAmount : suitableGoodsThresholdAmount;
        // The message reads getAmountCondition, so that value must be non-null whenever this
        // branch is reached.
        if (!couponInfo.isAvailableWhenCheckAmountCondition(checkAmount)) {
            return new MatchCouponResult.UnusableReason(CouponUnusableReason.AMOUNT_NOT_SUITABLE.getCode(),
                    buildMessageForThresholdNotSuitable(couponInfo.getAmountCondition().longValue()));
        }
        // Null means the coupon passed the threshold check.
        return null;
    }

    /**
     * Sums both amounts from the given goods and always checks the threshold sum, with no strategy
     * choice; the zero-amount test still uses actual subtotals.
     */
    protected MatchCouponResult.UnusableReason getUnusableReasonWhenCheckThreshold(CouponInfo couponInfo, List<GoodsInfo> suitableAndVaildGoods) {
        // 先判断适用商品金额是否为0，再按券门槛金额判断是否满足使用条件
        long applyGoodsAmount = GoodsUtil.sumGoodsActualSubTotal(suitableAndVaildGoods);
        long totalAmount = GoodsUtil.sumCouponThreshold(suitableAndVaildGoods);
        if (applyGoodsAmount == 0) {
            return new MatchCouponResult.UnusableReason(CouponUnusableReason.SUITABLE_GOODS_AMOUNT_ZERO.getCode(),
                    CouponUnusableReason.SUITABLE_GOODS_AMOUNT_ZERO.getMessage());
        }
        if (!couponInfo.isAvailableWhenCheckAmountCondition(totalAmount)) {
            return new MatchCouponResult.UnusableReason(CouponUnusableReason.AMOUNT_NOT_SUITABLE.getCode(),
                    buildMessageForThresholdNotSuitable(couponInfo.getAmountCondition().longValue()));
        }
        // Null means the coupon passed both checks.
        return null;
    }

    /**
     * 匹配优惠券
     *
     * @param orderInfo        订单信息
     * @param couponInfo       优惠券信息
     * @param couponCalculTime 计算时间
     * @return 匹配优惠券结果
     */
    public abstract MatchCouponResult matchCoupon(OrderInfo orderInfo, CouponInfo couponInfo, Date couponCalculTime);

}
