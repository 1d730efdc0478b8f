/*
 * Static helpers for a promotion calculator that query and reshape an order's goods list and its
 * applied discount details. Most queries match details by discount mode and sub-type, or by goods
 * numbers listed as condition or discount goods, and return new lists, sets or maps. Threshold
 * amounts come from getGoodsInfoForFullDiscountCampaign, which filters goods out, feeding
 * getTotalThresholdAmount, which sums their actual amounts. Many calls read full-campaign and
 * goods-coupon goods from a before-global order and read goods and amounts from the current order.
 * Cancel and build helpers edit a CloneUtils clone, while the remove, recover and apportion
 * helpers change the passed order in place.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateDiscountResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.DiscountApportionResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ConflictConfig;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.SharedRelationType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.CampaignGoodsLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullAdditionCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullReduceCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderMultiDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.OrderCustomDetail;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberDiscountDetail;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every member is static and keeps no state of its own; each works only on the orders, lists and
 * sets passed in.
 */
public class OrderUtil {

    /**
     * Collects the numbers of all goods that some discount uses as condition or discount goods,
     * skipping member-price details so goods touched only by a member price are not in the set.
     * Returns a new, empty set when the order has no details.
     */
    public static Set<String> getPreferenceGoodsNoSet(OrderInfo orderInfo) {
        Set<String> allPreferenceGoodsNoList = new HashSet<>();
        if (CollectionUtils.isEmpty(orderInfo.getDiscountDetails())) {
            return allPreferenceGoodsNoList;
        }

        for (AbstractDiscountDetail detail : orderInfo.getDiscountDetails()) {
            if (detail.getDiscountMode() == DiscountMode.VIP.getValue() && detail.getSubDiscountTypeOfMode() == MemberDiscountType.MEMBER_PRICE.getValue()) {
                continue;
            }
            allPreferenceGoodsNoList.addAll(detail.getConditionGoodsNoList());
            allPreferenceGoodsNoList.addAll(detail.getDiscountGoodsNoList());
        }

        return allPreferenceGoodsNoList;
    }

    /**
     * Same collection as getPreferenceGoodsNoSet, except that an order-full-addition campaign adds
     * only its discount goods and not its condition goods, so goods that merely met a
     * full-addition threshold are not treated as used here.
     */
    private static Set<String> getPreferenceGoodsNoSetWithoutFullAdditionalMainGoods(OrderInfo orderInfo) {
        Set<String> allPreferenceGoodsNoSet = new HashSet<>();
        if (CollectionUtils.isEmpty(orderInfo.getDiscountDetails())) {
            return allPreferenceGoodsNoSet;
        }

        for (AbstractDiscountDetail detail : orderInfo.getDiscountDetails()) {
            if (detail.getDiscountMode() == DiscountMode.VIP.getValue() && detail.getSubDiscountTypeOfMode() == MemberDiscountType.MEMBER_PRICE.getValue()) {
                continue;
            }
            if (detail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue() && detail.getSubDiscountTypeOfMode() == CampaignType.ORDER_FULL_ADDITION.getValue()) {
                allPreferenceGoodsNoSet.addAll(detail.getDiscountGoodsNoList());
                continue;
            }
            allPreferenceGoodsNoSet.addAll(detail.getConditionGoodsNoList());
            allPreferenceGoodsNoSet.addAll(detail.getDiscountGoodsNoList());
        }

        return allPreferenceGoodsNoSet;
    }

    /**
     * Threshold amount for an order-wide full campaign: picks eligible goods via
     * getGoodsInfoForFullDiscountCampaign, drops goods tied to a goods coupon in the before-global
     * order, and hands the rest to the three-argument overload for summing.
     */
    private static BigDecimal getTotalThresholdAmount(OrderInfo beforeGlobalOrderInfo, OrderInfo currentOrderInfo, List<Long> skuIds,
                                                      List<Long> comboTotalIds, boolean isOrderFullAdditionOrReduce, CalculatorConfig calculatorConfig,
                                                      GlobalDiscountType globalDiscountType, List<String> excludeGoodsNos) {
        List<GoodsInfo> goodsInfoList = getGoodsInfoForFullDiscountCampaign(beforeGlobalOrderInfo, currentOrderInfo, skuIds, comboTotalIds,
                isOrderFullAdditionOrReduce, calculatorConfig, globalDiscountType, excludeGoodsNos);
        return getTotalThresholdAmount(currentOrderInfo, GoodsUtil.filterOffGoodsInfoByGoodsNo(goodsInfoList, getGoodsCouponRelatedGoodsNo(beforeGlobalOrderInfo)), skuIds);
    }

    /**
     * Sums the actual subtotals of current-order goods whose own number or main goods number
     * appears among goodsInfoList, then subtracts every order-full-reduce discount already in the
     * current order. Example: two matching goods at 3000 and 2000 with one full-reduce detail of
     * 500 give 4500. The result is unrounded, and it goes below zero if the reductions exceed the
     * sum.
     */
    private static BigDecimal getTotalThresholdAmount(OrderInfo currentOrderInfo, List<GoodsInfo> goodsInfoList, List<Long> skuIds) {
        List<String> goodsNoList = GoodsUtil.getGoodsNoListFromGoodsInfoList(goodsInfoList);
        BigDecimal amount = BigDecimal.ZERO;
        for (GoodsInfo goodsInfo : currentOrderInfo.getGoodsInfoList()) {
            // A goods whose sku is in skuIds is skipped, unless it is a combo item for which
            // isSide() is false; such combo items are never skipped by sku here.
            boolean isContainsSku = !(goodsInfo.isCombo() && !goodsInfo.isSide()) && CollectionUtils.isNotEmpty(skuIds) && skuIds.contains(goodsInfo.getSkuId());
            if (isContainsSku) {
                continue;
            }
            // Matching on the main goods number as well lets lines whose main goods was selected
            // add their amount even when their own number is not in the list.
            if (goodsNoList.contains(goodsInfo.getGoodsNo()) || goodsNoList.contains(GoodsUtil.getMainGoodsNo(goodsInfo))) {
                amount = amount.add(getGoodsActualSubTotalAmount(currentOrderInfo, goodsInfo));
            }
        }

        // Full-reduce discounts are taken off the sum, so the returned amount is what remains
        // after those reductions.
        List<AbstractDiscountDetail> orderFullDiscountReduceList = getDetailsOfGlobalType(currentOrderInfo, GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN);
        amount = amount.subtract(new BigDecimal(sumDiscountAmount(orderFullDiscountReduceList)));
        return amount;
    }

    /**
     * Numbers of the discount goods of every order-full-addition campaign detail in the order; an
     * empty set when there are no details.
     */
    private static Set<String> getOrderFullAdditionalGoodsNoSet(OrderInfo orderInfo) {
        Set<String> goodsNoSet = new HashSet<>();
        List<AbstractDiscountDetail> details = orderInfo.getDiscountDetails();
        if (CollectionUtils.isEmpty(details)) {
            return goodsNoSet;
        }

        for (AbstractDiscountDetail detail : details) {
            if (detail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()
                    && detail.getSubDiscountTypeOfMode() == CampaignType.ORDER_FULL_ADDITION.getValue()
                    && CollectionUtils.isNotEmpty(detail.getDiscountGoodsNoList())) {
                goodsNoSet.addAll(detail.getDiscountGoodsNoList());
            }
        }

        return goodsNoSet;
    }

    /**
     * Goods of the current order that may count toward an order-full campaign threshold. Each
     * goods passes a chain of exclusions in this order: listed sku (own or main), listed combo
     * total id, discount goods of full-free, full-addition or goods-full-addition campaigns in the
     * before-global order, excluded main goods numbers, goods already used by another discount
     * (unless isOrderFullAdditionOrReduce), and combo items ruled out by config or kind.
     * Goods-coupon goods of the before-global order are removed last. excludeGoodsNos is read
     * without a null check, so callers pass a list, even an empty one.
     */
    public static List<GoodsInfo> getGoodsInfoForFullDiscountCampaign(OrderInfo beforeGlobalOrderInfo, OrderInfo currentOrderInfo, List<Long> skuIds,
                                                                      List<Long> comboTotalIds, boolean isOrderFullAdditionOrReduce, CalculatorConfig calculatorConfig,
                                                                      GlobalDiscountType globalDiscountType, List<String> excludeGoodsNos) {
        getPreferenceGoodsNoSet(currentOrderInfo);
        // This set leaves out full-addition condition goods, so goods that only met a
        // full-addition threshold survive the preference check below.
        Set<String> preferenceGoodsNoSet = getPreferenceGoodsNoSetWithoutFullAdditionalMainGoods(currentOrderInfo);
        List<String> fullCampaignDiscountGoodsNoList = getOrderFullCampaignDiscountGoodsNoList(beforeGlobalOrderInfo);
        List<String> goodsAdditionGoodsNoList = getGoodsAdditionGoodsNoList(beforeGlobalOrderInfo);
        List<GoodsInfo> goodsInfoList = new ArrayList<>();
        for (GoodsInfo goodsInfo : currentOrderInfo.getGoodsInfoList()) {
            boolean isContainsSku = CollectionUtils.isNotEmpty(skuIds)
                    && (skuIds.contains(goodsInfo.getSkuId()) || skuIds.contains(GoodsUtil.getMainSkuId(goodsInfo)));
            if (isContainsSku) {
                continue;
            }
            if (CollectionUtils.isNotEmpty(comboTotalIds) && goodsInfo.isCombo()
                    && comboTotalIds.contains(GoodsUtil.getComboTotalId(goodsInfo))) {
                continue;
            }
            // Discount goods of full campaigns and goods-full-addition campaigns are read from the
            // before-global order, so goods those campaigns added do not count toward a threshold.
            if (fullCampaignDiscountGoodsNoList.contains(goodsInfo.getGoodsNo())
                    || goodsAdditionGoodsNoList.contains(goodsInfo.getGoodsNo())
                    || excludeGoodsNos.contains(GoodsUtil.getMainGoodsNo(goodsInfo))) {
                continue;
            }
            // When isOrderFullAdditionOrReduce is true, goods already used by other discounts
            // still count toward the threshold.
            if (!isOrderFullAdditionOrReduce && preferenceGoodsNoSet.contains(goodsInfo.getGoodsNo())) {
                continue;
            }
            // Among combo lines only the combo total and side dishes with a positive subtotal can
            // pass, and only when the config lists globalDiscountType among combo-supported
            // discounts; combo main dishes never pass.
            if (goodsInfo.isCombo() && (!calculatorConfig.getComboSupportedDiscounts().contains(globalDiscountType)
                    || goodsInfo.isComboItemMainDish()
                    || (goodsInfo.isComboSideDish() && goodsInfo.getSubTotal() <= 0L))) {
                continue;
            }
            goodsInfoList.add(goodsInfo);
        }
        return GoodsUtil.filterOffGoodsInfoByGoodsNo(goodsInfoList, getGoodsCouponRelatedGoodsNo(beforeGlobalOrderInfo));
    }

    /**
     * Amount one goods line contributes to a threshold, after any rate found by
     * getOrderDiscountRate. Combo main dishes count their attribute amount times their count times
     * the combo count; combo side dishes with a positive actual price count their discounted
     * subtotal times the combo count; other goods use the plain actual subtotal at rate 100 and
     * the discounted subtotal otherwise. Example: a main dish with count 2 in a combo ordered 3
     * times has its attribute amount multiplied by 6.
     */
    private static BigDecimal getGoodsActualSubTotalAmount(OrderInfo order, GoodsInfo goodsInfo) {
        BigDecimal amount;
        int orderDiscountRate = getOrderDiscountRate(order, goodsInfo, order.getDiscountDetails());
        if (goodsInfo.isComboItemMainDish()) {
            int comboCount = getComboTotalCount(order, goodsInfo);
            amount = GoodsUtil.getAttrActualTotalPriceAfterDiscount(goodsInfo, orderDiscountRate).multiply(new BigDecimal(goodsInfo.getCount() * comboCount));
        } else if (goodsInfo.isComboSideDish() && goodsInfo.getActualPrice() > 0) {
            int comboCount = getComboTotalCount(order, goodsInfo);
            amount = GoodsUtil.getGoodsSubTotalAmountAfterDiscount(goodsInfo, orderDiscountRate).multiply(new BigDecimal(comboCount));
        } else if (orderDiscountRate == 100) {
            amount = new BigDecimal(GoodsUtil.getGoodsActualSubTotalAmount(goodsInfo));
        } else {
            amount = GoodsUtil.getGoodsSubTotalAmountAfterDiscount(goodsInfo,  orderDiscountRate);
        }
        return amount;
    }

    /**
     * Finds the rate from the first rate-type detail that lists this goods among its discount
     * goods, matching on the combo total number for combo items and on the main goods number
     * otherwise. Returns 100 when there are no details, no match, or the first match has no global
     * type. Custom goods, custom order, member and order discount types return their rate at once;
     * a multi-discount detail returns the rate of the goods' main category. Details of other types
     * are passed over.
     */
    private static int getOrderDiscountRate(OrderInfo orderInfo, GoodsInfo goodsInfo, List<AbstractDiscountDetail> details) {
        int rate = 100;
        if (CollectionUtils.isEmpty(details)) {
            return rate;
        }

        String goodsNo = GoodsUtil.getMainGoodsNo(goodsInfo);
        if (goodsInfo.isCombo()) {
            goodsNo = GoodsUtil.getComboTotalNo(goodsInfo);
        }

        for (AbstractDiscountDetail detail : details) {
            if (!detail.getDiscountGoodsNoList().contains(goodsNo)) {
                continue;
            }
            GlobalDiscountType discountType = detail.getGlobalDiscountType();
            // A matching detail without a global type stops the search with the default 100 rather
            // than looking at later details.
            if (discountType == null) {
                return rate;
            }

            if (discountType.equals(GlobalDiscountType.CUSTOM_GOODS_DISCOUNT)) {
                GoodsCustomDetail goodsCustomDetail = (GoodsCustomDetail) detail;
                return goodsCustomDetail.getDiscountRate();
            } else if (discountType.equals(GlobalDiscountType.CUSTOM_ORDER_DISCOUNT)) {
                OrderCustomDetail orderCustomDetail = (OrderCustomDetail) detail;
                return orderCustomDetail.getDiscountRate();
            } else if (discountType.equals(GlobalDiscountType.MEMBER_DISCOUNT)) {
                MemberDiscountDetail memberDiscountDetail = (MemberDiscountDetail) detail;
                return memberDiscountDetail.getDiscountValue();
            } else if (discountType.equals(GlobalDiscountType.ORDER_DISCOUNT_CAMPAIGN) ||
                    discountType.equals(GlobalDiscountType.MEMBER_ORDER_DISCOUNT)) {
                OrderDiscountCampaignDetail orderDiscountCampaignDetail = (OrderDiscountCampaignDetail) detail;
                return orderDiscountCampaignDetail.getCampaign().getDiscountRate();
            } else if (discountType.equals(GlobalDiscountType.ORDER_MULTI_DISCOUNT_CAMPAIGN) ||
                    discountType.equals(GlobalDiscountType.MEMBER_ORDER_MULTI_DISCOUNT)) {
                // Normal and combo side dishes matched by a multi-discount detail get 100 at once,
                // without looking at later details.
                if (goodsInfo.isNormalSideDish()) {
                    return rate;
                } else if (goodsInfo.isComboSideDish()) {
                    return rate;
                }
                OrderMultiDiscountCampaignDetail orderMultiDiscountCampaignDetail = (OrderMultiDiscountCampaignDetail) detail;
                // The campaign's map is keyed by category id; a category absent from it falls
                // through to the next detail instead of returning.
                Map<Long, Integer> cateIdToDiscountRateMap = orderMultiDiscountCampaignDetail.getCampaign().getCategoryDiscountRate();
                Integer cateRate = cateIdToDiscountRateMap.get(GoodsUtil.getMainCateId(goodsInfo));
                if (cateRate != null) {
                    return cateRate;
                }
            }
        }
        return rate;
    }

    /**
     * Whether a goods may take part in currentGlobalDiscount as far as combos go: non-combo goods
     * always match, combo lines other than the combo total never do, and a combo total matches
     * only when the config lists the discount among combo-supported ones.
     */
    public static boolean matchComboGoods(GoodsInfo goodsInfo, CalculatorConfig calculatorConfig, GlobalDiscountType currentGlobalDiscount) {
        if (!goodsInfo.isCombo()) {
            return true;
        }

        if (!goodsInfo.isComboTotal()) {
            return false;
        }

        return calculatorConfig.getComboSupportedDiscounts().contains(currentGlobalDiscount);
    }

    /**
     * True as soon as any detail's discount mode is in distDiscountModes, and false for an order
     * without details; only the mode of each detail is compared.
     */
    public static boolean isCouponNotSharedDiscountExist(OrderInfo orderInfo, Set<DiscountMode> distDiscountModes) {
        List<AbstractDiscountDetail> details = orderInfo.getDiscountDetails();

        if (CollectionUtils.isEmpty(details)) {
            return false;
        }

        for (AbstractDiscountDetail detail : details) {
            if (distDiscountModes.contains(DiscountMode.valueOf(detail.getDiscountMode()))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Details that list this goods' own number, not its main goods number, as a condition goods,
     * in detail order; an immutable empty list when the order has no details.
     */
    public static List<AbstractDiscountDetail> findDiscountsByGoodsAsCondition(OrderInfo orderInfo, GoodsInfo goodsInfo) {
        if (CollectionUtils.isEmpty(orderInfo.getDiscountDetails())) {
            return Collections.emptyList();
        }

        List<AbstractDiscountDetail> list = Lists.newArrayList();
        for (AbstractDiscountDetail detail : orderInfo.getDiscountDetails()) {
            if (detail.getConditionGoodsNoList().contains(goodsInfo.getGoodsNo())) {
                list.add(detail);
            }
        }

        return list;
    }

    /**
     * Details that list the goods as condition or as discount goods; the continue after the first
     * match keeps a detail from being added twice when it lists the goods both ways.
     */
    private static List<AbstractDiscountDetail> findDiscountsByGoods(OrderInfo orderInfo, GoodsInfo goodsInfo) {
        if (CollectionUtils.isEmpty(orderInfo.getDiscountDetails())) {
            return Collections.emptyList();
        }

        List<AbstractDiscountDetail> list = Lists.newArrayList();
        for (AbstractDiscountDetail detail : orderInfo.getDiscountDetails()) {
            if (detail.getConditionGoodsNoList().contains(goodsInfo.getGoodsNo())) {
                list.add(detail);
                continue;
            }
            if (detail.getDiscountGoodsNoList().contains(goodsInfo.getGoodsNo())) {
                list.add(detail);
            }
        }

        return list;
    }

    /**
     * Details whose mode and sub-type both equal those of globalDiscountType, in order. A null
     * order or no details gives an immutable empty list, so callers that add to the result must
     * copy it first.
     */
    public static List<AbstractDiscountDetail> getDetailsOfGlobalType(OrderInfo orderInfo, GlobalDiscountType globalDiscountType) {
        if (orderInfo == null || CollectionUtils.isEmpty(orderInfo.getDiscountDetails())) {
            return Collections.emptyList();
        }
        List<AbstractDiscountDetail> list = Lists.newArrayList();
        for (AbstractDiscountDetail detail : orderInfo.getDiscountDetails()) {
            if (detail.getDiscountMode() == globalDiscountType.getMode().getValue() && detail.getSubDiscountTypeOfMode() == globalDiscountType.getSubTypeValue()) {
                list.add(detail);
            }
        }
        return list;
    }

    /**
     * Sums discountAmount of every detail as a long; zero for empty input.
     */
    private static long sumDiscountAmount(List<AbstractDiscountDetail> details) {
        if (CollectionUtils.isEmpty(details)) {
            return 0L;
        }
        long sumAmount = 0L;
        for (AbstractDiscountDetail detail : details) {
            sumAmount += detail.getDiscountAmount();
        }
        return sumAmount;
    }

    /**
     * Goods of the current order that currentGlobalDiscount may still apply to. A goods is dropped
     * if its main goods number is a full-free or full-addition discount goods in the before-global
     * order, or if any discount attached to it has an order-unique or order-coexist-goods-unique
     * relation with the current discount per ConflictConfig. Attached discounts whose condition
     * goods are dynamic are ignored when their calculate rank is higher than the current
     * discount's.
     */
    public static List<GoodsInfo> getDiscountableGoods(OrderInfo beforeGlobalOrderInfo, OrderInfo currentOrderInfo, GlobalDiscountType currentGlobalDiscount, CalculatorConfig calculatorConfig) {
        List<GoodsInfo> goodsInfoList = currentOrderInfo.getGoodsInfoList();
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return Collections.emptyList();
        }

        List<String> filterGoodsNoInFullDiscount = getOrderFullCampaignDiscountGoodsNoList(beforeGlobalOrderInfo);
        List<GoodsInfo> discountableGoods = Lists.newArrayList();
        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (filterGoodsNoInFullDiscount.contains(GoodsUtil.getMainGoodsNo(goodsInfo))) {
                continue;
            }
            List<AbstractDiscountDetail> goodsAttachedDiscountDetail = findDiscountsByGoods(currentOrderInfo, goodsInfo);
            boolean isUsed = false;
            for (AbstractDiscountDetail detail : goodsAttachedDiscountDetail) {
                GlobalDiscountType globalDiscountType = detail.getGlobalDiscountType();
                // The rank check applies only to types in the dynamic-condition list; for example,
                // a detail of rank 5 against a current discount of rank 3 is skipped and cannot
                // block the goods.
                if (calculatorConfig.getDiscountTypesWithDynamicConditionGoods().contains(globalDiscountType)) {
                    if (calculatorConfig.getCalculateRank(globalDiscountType) > calculatorConfig.getCalculateRank(currentGlobalDiscount)) {
                        continue;
                    }
                }

                SharedRelationType conflictType = ConflictConfig.DEFAULT_INSTANCE.checkConflictType(currentGlobalDiscount
                        , globalDiscountType);
                // Other relations leave the goods discountable; isUsed only ever turns true, so
                // one blocking detail is enough even if later ones do not block.
                if (conflictType == SharedRelationType.ORDER_UNIQUE ||
                        conflictType == SharedRelationType.ORDER_COEXIST_GOODS_UNIQUE) {
                    isUsed = true;
                }
            }

            if (isUsed) {
                continue;
            }

            discountableGoods.add(goodsInfo);
        }

        return discountableGoods;
    }

    /**
     * Threshold amount already consumed by details of the given full campaign type: each matching
     * detail adds its preference threshold times its discount count. Example: a full-reduce detail
     * with threshold 10000 used twice adds 20000. Types other than full addition, full free and
     * full reduce add nothing even when details match.
     */
    public static long getUsedFullAmount(List<AbstractDiscountDetail> details, GlobalDiscountType globalDiscountType) {
        if (CollectionUtils.isEmpty(details)) {
            return 0L;
        }
        long usedAmount = 0;
        for (AbstractDiscountDetail detail : details) {
            if (detail.getDiscountMode() == globalDiscountType.getMode().getValue() && detail.getSubDiscountTypeOfMode() == globalDiscountType.getSubTypeValue()) {
                // Each cast relies on the mode and sub-type check; a matching detail of another
                // class would throw ClassCastException.
                if (globalDiscountType == GlobalDiscountType.ORDER_FULL_ADDITION_CAMPAIGN) {
                    OrderFullAdditionCampaignDetail orderFullAdditionCampaignDetail = (OrderFullAdditionCampaignDetail) detail;
                    usedAmount += orderFullAdditionCampaignDetail.getPreferenceThreshold() * orderFullAdditionCampaignDetail.getDiscountCount();
                } else if (globalDiscountType == GlobalDiscountType.ORDER_FULL_FREE_CAMPAIGN) {
                    OrderFullFreeCampaignDetail orderFullFreeCampaignDetail = (OrderFullFreeCampaignDetail) detail;
                    usedAmount += orderFullFreeCampaignDetail.getPreferenceThreshold() * orderFullFreeCampaignDetail.getDiscountCount();
                } else if (globalDiscountType == GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN) {
                    OrderFullReduceCampaignDetail orderFullReduceCampaignDetail = (OrderFullReduceCampaignDetail) detail;
                    usedAmount += orderFullReduceCampaignDetail.getPreferenceThreshold() * orderFullReduceCampaignDetail.getDiscountCount();
                }
            }
        }
        return usedAmount;
    }

    /**
     * Details in coupon mode, cast to CouponDetail, in order; an immutable empty list when the
     * order has no details.
     */
    public static List<CouponDetail> listCouponDetails(OrderInfo orderInfo) {
        if (CollectionUtils.isEmpty(orderInfo.getDiscountDetails())) {
            return Collections.emptyList();
        }

        List<CouponDetail> couponDetails = Lists.newArrayList();
        for (AbstractDiscountDetail detail : orderInfo.getDiscountDetails()) {
            if (detail.getDiscountMode() == DiscountMode.COUPON.getValue()) {
                couponDetails.add((CouponDetail) detail);
            }
        }

        return couponDetails;
    }

    /**
     * Coupons whose coupon info says they cannot be overlaid; an immutable empty list for empty
     * input.
     */
    public static List<CouponDetail> listCannotOverlayCouponDetails(List<CouponDetail> couponDetails) {
        if (CollectionUtils.isEmpty(couponDetails)) {
            return Collections.emptyList();
        }

        List<CouponDetail> cannotOverlayCouponDetails = Lists.newArrayList();
        for (CouponDetail detail : couponDetails) {
            if (!detail.getCouponInfo().isOverlay()) {
                cannotOverlayCouponDetails.add(detail);
            }
        }

        return cannotOverlayCouponDetails;
    }

    /**
     * Coupons whose template id differs from templateId. A null templateId returns the input list
     * itself, not a new list, so edits to the result then change the caller's list.
     */
    public static List<CouponDetail> filterOffCouponByTemplate(List<CouponDetail> couponDetails, Long templateId) {
        if (templateId == null) {
            return couponDetails;
        }
        List<CouponDetail> filteredCouponDetails = Lists.newArrayList();
        for (CouponDetail detail : couponDetails) {
            if (!templateId.equals(detail.getCouponInfo().getTemplateId())) {
                filteredCouponDetails.add(detail);
            }
        }
        return filteredCouponDetails;
    }

    /**
     * Counts coupons with the given template id; equals is called on each coupon's template id, so
     * every coupon must carry one.
     */
    public static int countCouponByTemplate(List<CouponDetail> couponDetails, Long templateId) {
        int count = 0;
        for (CouponDetail detail : couponDetails) {
            if (detail.getCouponInfo().getTemplateId().equals(templateId)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Copies the order with CloneUtils.clone, then on the copy drops details whose discount number
     * is in discountNos and goods whose main goods number is in discountGoodsNos. Both lists must
     * be non-null, and the copy's details list must exist since it is iterated without a check.
     */
    public static OrderInfo cancelDetailForFullDiscount(OrderInfo orderInfo, List<String> discountNos, List<String> discountGoodsNos, boolean containNormalSideDish) {
        OrderInfo orderInfoNew = CloneUtils.clone(orderInfo);
        Iterator<AbstractDiscountDetail> discountDetailIterator = orderInfoNew.getDiscountDetails().iterator();
        while (discountDetailIterator.hasNext()) {
            AbstractDiscountDetail detail = discountDetailIterator.next();
            if (discountNos.contains(detail.getDiscountNo())) {
                discountDetailIterator.remove();
            }
        }

        Iterator<GoodsInfo> goodsInfoIterator = orderInfoNew.getGoodsInfoList().iterator();
        while (goodsInfoIterator.hasNext()) {
            GoodsInfo goodsInfo = goodsInfoIterator.next();
            if (discountGoodsNos.contains(GoodsUtil.getMainGoodsNo(goodsInfo))) {
                //processed normal side dish.
                if (!goodsInfo.isNormalSideDish() || !containNormalSideDish) {
                    goodsInfoIterator.remove();
                }
            }
        }

        return orderInfoNew;
    }

    /**
     * Removes, in place, every detail with this discount number; equals is called on each detail's
     * number, so none may be null.
     */
    public static void removeDiscountDetailByDiscountNo(OrderInfo orderInfo, String discountNo) {
        Iterator<AbstractDiscountDetail> discountDetailIterator = orderInfo.getDiscountDetails().iterator();
        while (discountDetailIterator.hasNext()) {
            AbstractDiscountDetail detail = discountDetailIterator.next();
            if (detail.getDiscountNo().equals(discountNo)) {
                discountDetailIterator.remove();
            }
        }
    }

    /**
     * Resets discount state in place for goods whose own number is listed: discount count zero and
     * the use, condition and discount flags cleared. Actual amounts and other fields are left as
     * they are.
     */
    public static void recoverGoodsFromDiscountByGoodsNo(OrderInfo orderInfo, List<String> goodsNolist) {
        for (GoodsInfo goodsInfo : orderInfo.getGoodsInfoList()) {
            if (goodsNolist.contains(goodsInfo.getGoodsNo())) {
                goodsInfo.setDiscountCount(0);
                goodsInfo.setUseDiscount(false);
                goodsInfo.setConditionGoods(false);
                goodsInfo.setDiscountGoods(false);
            }
        }
    }

    /**
     * Removes, in place, goods whose own number is in the list; main goods numbers are not
     * consulted.
     */
    public static void removeGoodsByGoodsNoList(OrderInfo orderInfo, List<String> goodsNoList) {
        Iterator<GoodsInfo> goodsInfoIterator = orderInfo.getGoodsInfoList().iterator();
        while (goodsInfoIterator.hasNext()) {
            GoodsInfo goodsInfo = goodsInfoIterator.next();
            if (goodsNoList.contains(goodsInfo.getGoodsNo())) {
                goodsInfoIterator.remove();
            }
        }
    }

    /**
     * Count of the combo this line belongs to, read from the goods whose number equals the line's
     * combo total number. Returns 0 for non-combo goods or when that total is not in the order,
     * which makes every amount multiplied by it zero. Example: a line in a combo ordered 3 times
     * gets 3.
     */
    public static int getComboTotalCount(OrderInfo orderInfo, GoodsInfo goodsInfo) {
        if (!goodsInfo.isCombo()) {
            return 0;
        }

        String comboTotalNo = GoodsUtil.getComboTotalNo(goodsInfo);

        for (GoodsInfo comboGoodsInfo : orderInfo.getGoodsInfoList()) {
            if (comboGoodsInfo.getGoodsNo().equals(comboTotalNo)) {
                return comboGoodsInfo.getCount();
            }
        }

        return 0;
    }

    /**
     * Discount goods numbers of every full-free and full-addition campaign detail, concatenated;
     * duplicates stay when two details share goods.
     */
    public static List<String> getOrderFullCampaignDiscountGoodsNoList(OrderInfo orderInfo) {
        List<String> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(orderInfo.getDiscountDetails())) {
            return list;
        }

        for (AbstractDiscountDetail discountDetail : orderInfo.getDiscountDetails()) {
            if (discountDetail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()
                    && (discountDetail.getSubDiscountTypeOfMode() == CampaignType.ORDER_FULL_FREE.getValue()
                    || discountDetail.getSubDiscountTypeOfMode() == CampaignType.ORDER_FULL_ADDITION.getValue())) {
                list.addAll(discountDetail.getDiscountGoodsNoList());
            }
        }

        return list;
    }

    /**
     * Discount goods numbers of every goods-full-addition campaign detail, concatenated with
     * duplicates kept.
     */
    private static List<String> getGoodsAdditionGoodsNoList(OrderInfo orderInfo) {
        List<String> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(orderInfo.getDiscountDetails())) {
            return list;
        }

        for (AbstractDiscountDetail discountDetail : orderInfo.getDiscountDetails()) {
            if (discountDetail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()
                    && discountDetail.getSubDiscountTypeOfMode() == CampaignType.GOODS_FULL_ADDITION.getValue()) {
                list.addAll(discountDetail.getDiscountGoodsNoList());
            }
        }

        return list;
    }

    /**
     * Totals one combo at a given rate, scaling line amounts by comboTotalCount. Main dishes add
     * attribute price times line count times combo count; paid combo side dishes, when
     * processNormalSideDish is true, add subtotal times combo count; the combo total adds its own
     * subtotal. Example: attribute price 200, count 2, combo count 3 adds 1200 to the total.
     * Returns the undiscounted total, the discounted total, and goods details recorded for side
     * dishes and the combo total only.
     */
    public static CalculateDiscountResult calculateComboDiscount(final List<GoodsInfo> comboGoodsInfoList, int comboTotalCount,
                                                                 int discountRate, boolean processNormalSideDish) {
        BigDecimal amount = BigDecimal.ZERO;
        List<GoodsDetailBean> goodsNoList = new ArrayList<>();
        long comboTotalAmount = 0L;

        for (GoodsInfo comboItem : comboGoodsInfoList) {
            if (comboItem.isComboItemMainDish()) {
                long comboItemPrice = GoodsUtil.getAttrActualTotalPrice(comboItem) * comboItem.getCount() * comboTotalCount;
                comboTotalAmount += comboItemPrice;
                amount = amount.add(CalculateUtils.calcDiscountPrice(comboItemPrice, discountRate));
            } else if (processNormalSideDish && comboItem.isComboSideDish() && comboItem.getActualPrice() > 0) {
                //process normal side dish.
                long sideDishAmount = GoodsUtil.getGoodsSubTotalAmount(comboItem) * comboTotalCount;
                comboTotalAmount += sideDishAmount;
                amount = amount.add(CalculateUtils.calcDiscountPrice(sideDishAmount, discountRate));
                goodsNoList.add(new GoodsDetailBean(comboItem.getGoodsNo(), comboItem.getCount()));
            } else if (comboItem.isComboTotal()) {
                comboTotalAmount += GoodsUtil.getGoodsSubTotalAmount(comboItem);
                amount = amount.add(GoodsUtil.getGoodsSubTotalAmountAfterDiscount(comboItem, discountRate));
                goodsNoList.add(new GoodsDetailBean(comboItem.getGoodsNo(), comboItem.getCount()));
            }
        }

        return new CalculateDiscountResult(comboTotalAmount, amount, goodsNoList);
    }

    /**
     * Lines whose own number or root goods number equals goodsNo, in goods-list order; an empty
     * list when the order has no goods.
     */
    public static List<GoodsInfo> getComboItemGoodsList(OrderInfo orderInfo, String goodsNo) {
        List<GoodsInfo> goodsInfoList = new ArrayList<>();
        if (CollectionUtils.isEmpty(orderInfo.getGoodsInfoList())) {
            return goodsInfoList;
        }

        for (GoodsInfo goodsInfo : orderInfo.getGoodsInfoList()) {
            if (goodsInfo.getGoodsNo().equals(goodsNo) || GoodsUtil.getRootGoodsNo(goodsInfo).equals(goodsNo)) {
                goodsInfoList.add(goodsInfo);
            }
        }

        return goodsInfoList;
    }

    /**
     * Index from goods number to the details that list it as condition or discount goods. Merging
     * both lists into a set first adds a detail only once per goods even when it names the goods
     * both ways. An empty map when goods or details are missing; numbers become keys whether or
     * not a goods in the order carries them.
     */
    public static Map<String, List<AbstractDiscountDetail>> mapDiscountDetailsByGoodsNo(OrderInfo orderInfo) {
        Map<String, List<AbstractDiscountDetail>> goodsNoToDiscountDetailMap = Maps.newHashMap();
        if (CollectionUtils.isEmpty(orderInfo.getGoodsInfoList()) || CollectionUtils.isEmpty(orderInfo.getDiscountDetails())) {
            return goodsNoToDiscountDetailMap;
        }

        for (AbstractDiscountDetail discountDetail : orderInfo.getDiscountDetails()) {
            Set<String> goodsNoList = Sets.newHashSet();
            goodsNoList.addAll(discountDetail.getConditionGoodsNoList());
            goodsNoList.addAll(discountDetail.getDiscountGoodsNoList());

            for (String goodsNo : goodsNoList) {
                if (goodsNoToDiscountDetailMap.containsKey(goodsNo)) {
                    goodsNoToDiscountDetailMap.get(goodsNo).add(discountDetail);
                } else {
                    goodsNoToDiscountDetailMap.put(goodsNo, Lists.newArrayList(discountDetail));
                }
            }
        }

        return goodsNoToDiscountDetailMap;
    }

    /**
     * Groups details by global type, keeping encounter order within each group; details without a
     * type share the null key, which HashMap allows. Empty input gives an immutable empty map.
     */
    public static Map<GlobalDiscountType, List<AbstractDiscountDetail>> mapDiscountsByType(List<AbstractDiscountDetail> details) {
        if (CollectionUtils.isEmpty(details)) {
            return Collections.emptyMap();
        }

        Map<GlobalDiscountType, List<AbstractDiscountDetail>> discountTypeToDiscountDetailListMap = Maps.newHashMap();
        for (AbstractDiscountDetail discountDetail : details) {
            GlobalDiscountType globalDiscountType = discountDetail.getGlobalDiscountType();
            if (discountTypeToDiscountDetailListMap.containsKey(globalDiscountType)) {
                discountTypeToDiscountDetailListMap.get(globalDiscountType).add(discountDetail);
            } else {
                discountTypeToDiscountDetailListMap.put(globalDiscountType, Lists.newArrayList(discountDetail));
            }
        }

        return discountTypeToDiscountDetailListMap;
    }

    /**
     * Condition goods numbers of every member-price detail, with duplicates kept.
     */
    public static List<String> getMemberPriceGoodsNoList(OrderInfo orderInfo) {
        List<String> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(orderInfo.getDiscountDetails())) {
            return list;
        }

        for (AbstractDiscountDetail discountDetail : orderInfo.getDiscountDetails()) {
            if (discountDetail.getDiscountMode() == DiscountMode.VIP.getValue()
                    && discountDetail.getSubDiscountTypeOfMode() == MemberDiscountType.MEMBER_PRICE.getValue()) {
                list.addAll(discountDetail.getConditionGoodsNoList());
            }
        }

        return list;
    }

    /**
     * Rounds the amount from the eight-argument getTotalThresholdAmount with Math.round on its
     * double value, so halves round up: 4499.5 becomes 4500.
     */
    public static long getTotalThresholdAmountWithRound(OrderInfo beforeGlobalOrderInfo, OrderInfo currentOrderInfo, List<Long> skuIds,
                                                        List<Long> comboTotalIds, boolean isOrderFullAdditionOrReduce,
                                                        CalculatorConfig calculatorConfig, GlobalDiscountType globalDiscountType, List<String> excludeGoodsNos) {
        BigDecimal thresholdAmount = getTotalThresholdAmount(beforeGlobalOrderInfo, currentOrderInfo, skuIds,
                comboTotalIds, isOrderFullAdditionOrReduce, calculatorConfig, globalDiscountType, excludeGoodsNos);
        return Math.round(thresholdAmount.doubleValue());
    }

    /**
     * Cancels every detail of the given global type: collects their discount numbers and discount
     * goods numbers, then removes both from a clone through the four-argument overload. With no
     * such details both lists stay empty and the clone comes back with nothing removed.
     */
    public static OrderInfo cancelDetailForFullDiscount(OrderInfo orderInfo, GlobalDiscountType type, boolean containNormalSideDish) {
        List<AbstractDiscountDetail> discountDetailList = OrderUtil.getDetailsOfGlobalType(orderInfo, type);
        List<String> discountNoList = new ArrayList<>();
        List<String> discountGoodsNolist = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(discountDetailList)) {
            for (AbstractDiscountDetail discountDetail : discountDetailList) {
                discountNoList.add(discountDetail.getDiscountNo());
                discountGoodsNolist.addAll(discountDetail.getDiscountGoodsNoList());
            }
        }
        return cancelDetailForFullDiscount(orderInfo, discountNoList, discountGoodsNolist, containNormalSideDish);
    }

    /**
     * Totals a list of goods at discountRate. Plain goods add their subtotal and discounted
     * subtotal; a combo entry expands to its lines via getComboItemGoodsList and is priced by
     * calculateComboDiscount, using the entry's count as the combo count. Numbers already recorded
     * in goodsNoList are skipped, so a combo total or side dish counted through its combo is not
     * counted again when it appears later in the list.
     */
    public static CalculateDiscountResult calculateDiscount(OrderInfo orderInfo, List<GoodsInfo> goodsInfoList, int discountRate,
                                                            GlobalDiscountType globalDiscountType) {
        BigDecimal amount = BigDecimal.ZERO;
        List<GoodsDetailBean> goodsNoList = new ArrayList<>();
        long totalAmount = 0L;

        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (GoodsUtil.isGoodsDetailListContainsGoodsNo(goodsNoList, goodsInfo.getGoodsNo())) {
                continue;
            }

            if (goodsInfo.isCombo()) {
                List<GoodsInfo> comboGoodsInfoList = getComboItemGoodsList(orderInfo, goodsInfo.getGoodsNo());
                boolean containNormalSideDish = true;
                // Multi-discount types price combos without their paid side dishes.
                if (globalDiscountType == GlobalDiscountType.ORDER_MULTI_DISCOUNT_CAMPAIGN
                        || globalDiscountType == GlobalDiscountType.MEMBER_ORDER_MULTI_DISCOUNT) {
                    containNormalSideDish = false;
                }
                CalculateDiscountResult discountResult = calculateComboDiscount(comboGoodsInfoList,
                        goodsInfo.getCount(), discountRate, containNormalSideDish);
                totalAmount += discountResult.getTotalAmount();
                amount = amount.add(discountResult.getTotalAmountAfterDiscount());
                goodsNoList.addAll(discountResult.getMainGoodsList());
            } else {
                totalAmount += GoodsUtil.getGoodsSubTotalAmount(goodsInfo);
                amount = amount.add(GoodsUtil.getGoodsSubTotalAmountAfterDiscount(goodsInfo, discountRate));
                goodsNoList.add(new GoodsDetailBean(goodsInfo.getGoodsNo(), goodsInfo.getCount()));
            }
        }

        return new CalculateDiscountResult(totalAmount, amount, goodsNoList);
    }

    /**
     * Goods an order-wide discount of type currentGlobalDiscount may apply to. Goods matching a
     * hit sku (own or main) or a hit combo total id are skipped; of the rest, only those returned
     * by getDiscountableGoods are kept, with combo lines narrowed to paid side dishes and, when
     * the config supports the type, the combo total. Combo main dishes never appear.
     */
    public static List<GoodsInfo> getGoodsInfoListForOrderDiscount(OrderInfo beforeGlobalOrderInfo, OrderInfo currentOrderInfo,
                                                                   List<Long> hitSkuIdList, List<Long> hitComboTotalIdList,
                                                                   CalculatorConfig calculatorConfig, GlobalDiscountType currentGlobalDiscount) {
        List<GoodsInfo> goodsInfos = new ArrayList<>();
        List<GoodsInfo> discountableGoods = getDiscountableGoods(beforeGlobalOrderInfo, currentOrderInfo,
                currentGlobalDiscount, calculatorConfig);
        List<String> discountableGoodsNoList = GoodsUtil.getGoodsNoListFromGoodsInfoList(discountableGoods);

        for (GoodsInfo goodsInfo : currentOrderInfo.getGoodsInfoList()) {
            // A goods counts as hit when its own or main sku is listed, or when its combo total id
            // is listed.
            boolean isContainedSku = (CollectionUtils.isNotEmpty(hitSkuIdList) && (hitSkuIdList.contains(goodsInfo.getSkuId())
                    || hitSkuIdList.contains(GoodsUtil.getMainSkuId(goodsInfo))))
                    || (CollectionUtils.isNotEmpty(hitComboTotalIdList) && hitComboTotalIdList.contains(GoodsUtil.getComboTotalId(goodsInfo)));
            if (isContainedSku) {
                continue;
            }

            if (discountableGoodsNoList.contains(goodsInfo.getGoodsNo())) {
                if (goodsInfo.isNormalGoods() || goodsInfo.isNormalSideDish()) {
                    goodsInfos.add(goodsInfo);
                    continue;
                }

                // Combo lines that are neither paid side dishes nor a supported combo total are
                // dropped.
                if (goodsInfo.isCombo()) {
                    if (goodsInfo.isComboItemMainDish()) {
                        continue;
                    }
                    if (goodsInfo.isComboSideDish() && goodsInfo.getActualPrice() > 0) {
                        goodsInfos.add(goodsInfo);
                        continue;
                    }
                    if (goodsInfo.isComboTotal() && calculatorConfig.isComboSupportDiscountForType(currentGlobalDiscount)) {
                        goodsInfos.add(goodsInfo);
                        continue;
                    }
                    continue;
                }

                // Goods that are neither normal goods, normal side dishes nor combo lines are kept
                // as discountable.
                goodsInfos.add(goodsInfo);
            }
        }

        return goodsInfos;
    }

    /**
     * Numbers of the discount goods of every goods-coupon detail; each such detail is cast to
     * CouponDetail and must carry discount goods.
     */
    public static Set<String> getGoodsCouponRelatedGoodsNo(OrderInfo orderInfo) {
        List<AbstractDiscountDetail> details = orderInfo.getDiscountDetails();
        if (CollectionUtils.isEmpty(details)) {
            return Collections.emptySet();
        }

        Set<String> nos = Sets.newHashSet();
        for (AbstractDiscountDetail discountDetail : details) {
            if (discountDetail.getGlobalDiscountType() == GlobalDiscountType.GOODS_COUPON) {
                nos.add(((CouponDetail) discountDetail).getDiscountGoods().getGoodsNo());
            }
        }

        return nos;
    }

    /**
     * First campaign detail with this campaign id, or null; non-campaign details are skipped
     * before the cast to AbstractCampaignDetail.
     */
    public static AbstractCampaignDetail findDetailByCampaignId(OrderInfo orderInfo, long campaignId) {
        List<AbstractDiscountDetail> discountDetails = orderInfo.getDiscountDetails();
        if (CollectionUtils.isEmpty(discountDetails)) {
            return null;
        }

        for (AbstractDiscountDetail discountDetail : discountDetails) {
            if (discountDetail.getDiscountMode() != DiscountMode.CAMPAIGN.getValue()) {
                continue;
            }

            AbstractCampaignDetail campaignDetail = (AbstractCampaignDetail) discountDetail;
            if (campaignDetail.getCampaignId() == campaignId) {
                return campaignDetail;
            }
        }

        return null;
    }

    /**
     * Shares discountAmount over the listed goods and writes what remains back as each goods' new
     * actual amount. Weights are actual amounts without attributes, each followed by the attribute
     * amount when containAttr is true, and CalculateUtils.divideMoneyByRatio splits the weight sum
     * minus the discount over them. With a proportional split, weights 600 and 400 and a discount
     * of 100 share 900 as 540 and 360.
     */
    public static void apportionAndUpdateActualSubTotalWhenDiscounted(OrderInfo orderInfo, Set<String> goodsNoSet, long discountAmount, boolean containAttr) {
        List<GoodsInfo> goodsInfoList = orderInfo.getGoodsInfoList();
        List<Long> weightList = Lists.newArrayList();

        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (goodsNoSet.contains(goodsInfo.getGoodsNo())) {
                weightList.add(goodsInfo.getActualTotalPriceWithoutAttr());
                if (containAttr) {
                    weightList.add(goodsInfo.getActualTotalPriceOfAttr());
                }
            }
        }

        // If discountAmount exceeds the weight sum, the amount passed to the split is negative.
        List<Long> finalAmountList = CalculateUtils.divideMoneyByRatio(CalculateUtils.sum(weightList) - discountAmount, weightList);
        int index = 0;
        // This loop must visit goods in the same order and with the same test as the weight loop,
        // because index walks finalAmountList in step with weightList; changing either loop or the
        // goods list between them would give shares to the wrong goods.
        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (goodsNoSet.contains(goodsInfo.getGoodsNo())) {
                goodsInfo.setActualTotalPriceWithoutAttr(finalAmountList.get(index++));
                if (containAttr) {
                    goodsInfo.setActualTotalPriceOfAttr(finalAmountList.get(index++));
                }
            }
        }
    }

    /**
     * Same apportioning as apportionAndUpdateActualSubTotalWhenDiscounted, but each new amount is
     * also written as the goods' coupon-threshold apportion, so later coupon threshold work starts
     * from the post-discount amounts.
     */
    public static void apportionAndUpdateActualSubTotalAndCouponThresholdWhenDiscounted(OrderInfo orderInfo, Set<String> goodsNoSet, long discountAmount, boolean containAttr) {
        List<GoodsInfo> goodsInfoList = orderInfo.getGoodsInfoList();
        List<Long> weightList = Lists.newArrayList();

        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (goodsNoSet.contains(goodsInfo.getGoodsNo())) {
                weightList.add(goodsInfo.getActualTotalPriceWithoutAttr());
                if (containAttr) {
                    weightList.add(goodsInfo.getActualTotalPriceOfAttr());
                }
            }
        }

        List<Long> finalAmountList = CalculateUtils.divideMoneyByRatio(CalculateUtils.sum(weightList) - discountAmount, weightList);
        int index = 0;
        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (goodsNoSet.contains(goodsInfo.getGoodsNo())) {
                Long apportionAmount = finalAmountList.get(index++);
                goodsInfo.setActualTotalPriceWithoutAttr(apportionAmount);
                goodsInfo.setApportionForCouponThreshold(apportionAmount);

                if (containAttr) {
                    Long attrApportionAmount = finalAmountList.get(index++);
                    goodsInfo.setActualTotalPriceOfAttr(attrApportionAmount);
                    goodsInfo.setAttrApportionForCouponThreshold(attrApportionAmount);
                }
            }
        }
    }

    /**
     * Shares a coupon discount over the coupon-threshold amounts only; actual amounts are
     * untouched. Two weights per goods are always used, base then attribute, so each goods takes
     * exactly two entries from the result in the same order.
     */
    public static void apportionAndUpdateCouponThresholdWhenUseCoupon(OrderInfo orderInfo, Set<String> goodsNoSet, long discountAmount) {
        List<GoodsInfo> goodsInfoList = orderInfo.getGoodsInfoList();
        List<Long> weightList = Lists.newArrayList();

        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (goodsNoSet.contains(goodsInfo.getGoodsNo())) {
                weightList.add(goodsInfo.getApportionForCouponThreshold());
                weightList.add(goodsInfo.getAttrApportionForCouponThreshold());
            }
        }

        List<Long> finalAmountList = CalculateUtils.divideMoneyByRatio(CalculateUtils.sum(weightList) - discountAmount, weightList);
        int index = 0;
        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (goodsNoSet.contains(goodsInfo.getGoodsNo())) {
                Long apportionAmount = finalAmountList.get(index++);
                Long attrApportionAmount = finalAmountList.get(index++);

                goodsInfo.setApportionForCouponThreshold(apportionAmount);
                goodsInfo.setAttrApportionForCouponThreshold(attrApportionAmount);
            }
        }
    }

    /**
     * Clone of the order with every member-goods-special detail removed; goods are left as they
     * are.
     */
    public static OrderInfo buildOrderWithoutMemberPriceDiscounts(OrderInfo orderInfo) {
        OrderInfo orderInfoNew = CloneUtils.clone(orderInfo);

        if (CollectionUtils.isNotEmpty(orderInfoNew.getDiscountDetails())) {
            Iterator<AbstractDiscountDetail> discountDetailIterator = orderInfoNew.getDiscountDetails().iterator();
            while (discountDetailIterator.hasNext()) {
                AbstractDiscountDetail detail = discountDetailIterator.next();
                if (detail.getGlobalDiscountType() == GlobalDiscountType.MEMBER_GOODS_SPECIAL) {
                    discountDetailIterator.remove();
                }
            }
        }
        return orderInfoNew;
    }

    /**
     * All campaign details with this campaign id, in order; an immutable empty list when the order
     * has no details.
     */
    public static List<AbstractCampaignDetail> findDetailListByCampaignId(OrderInfo orderInfo, long campaignId) {
        List<AbstractDiscountDetail> discountDetails = orderInfo.getDiscountDetails();
        if (CollectionUtils.isEmpty(discountDetails)) {
            return Collections.emptyList();
        }

        List<AbstractCampaignDetail> list = Lists.newArrayList();
        for (AbstractDiscountDetail discountDetail : discountDetails) {
            if (discountDetail.getDiscountMode() != DiscountMode.CAMPAIGN.getValue()) {
                continue;
            }

            AbstractCampaignDetail campaignDetail = (AbstractCampaignDetail) discountDetail;
            if (campaignDetail.getCampaignId() == campaignId) {
                list.add(campaignDetail);
            }
        }

        return list;
    }

    /**
     * Goods whose own number is a discount goods of any campaign detail with this id, in
     * goods-list order; an empty list when details or goods are missing.
     */
    public static List<GoodsInfo> findDiscountGoodsByCampaignId(OrderInfo orderInfo, long campaignId) {
        List<AbstractDiscountDetail> discountDetails = orderInfo.getDiscountDetails();
        List<GoodsInfo> goodsInfoList = orderInfo.getGoodsInfoList();
        if (CollectionUtils.isEmpty(discountDetails) || CollectionUtils.isEmpty(goodsInfoList)) {
            return Collections.emptyList();
        }

        Set<String> goodsNos = new HashSet<>();
        for (AbstractDiscountDetail discountDetail : discountDetails) {
            if (discountDetail.getDiscountMode() != DiscountMode.CAMPAIGN.getValue()) {
                continue;
            }

            if (((AbstractCampaignDetail) discountDetail).getCampaignId() != campaignId) {
                continue;
            }

            goodsNos.addAll(discountDetail.getDiscountGoodsNoList());
        }

        List<GoodsInfo> goodsInfos = Lists.newArrayList();
        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (goodsNos.contains(goodsInfo.getGoodsNo())) {
                goodsInfos.add(goodsInfo);
            }
        }

        return goodsInfos;
    }

    /**
     * 整单类优惠可参与的商品：按优惠类型取可优惠商品，再按活动商品范围过滤
     */
    public static List<GoodsInfo> getGoodsInfoListForOrderDiscount(OrderInfo beforeGlobalOrderInfo, OrderInfo currentOrderInfo,
                                                                   CampaignGoodsLimit goodsLimit, CalculatorConfig calculatorConfig,
                                                                   AbstractDiscountDetail discountDetail) {
        // Null sku and combo total lists ask for no hit goods to be skipped before the limit
        // filter; the side blacklist strategy comes from the current order's calculate strategy,
        // which must be set.
        List<GoodsInfo> goodsInfoList = getGoodsInfoListForOrderDiscount(beforeGlobalOrderInfo, currentOrderInfo, null, null,
                calculatorConfig, discountDetail.getGlobalDiscountType());
        return GoodsUtil.filterGoodsByLimit(goodsInfoList, goodsLimit, currentOrderInfo.getCalculateStrategy().getOrderDiscountSideBlacklistCalcStrategy());
    }

    /**
     * Takes the discount type from the detail and delegates to the type-based
     * getDiscountableGoods.
     */
    public static List<GoodsInfo> getDiscountableGoods(OrderInfo beforeGlobalOrderInfo, OrderInfo currentOrderInfo,
                                                       AbstractDiscountDetail discountDetail, CalculatorConfig calculatorConfig) {
        return getDiscountableGoods(beforeGlobalOrderInfo, currentOrderInfo, discountDetail.getGlobalDiscountType(), calculatorConfig);
    }

    /**
     * 满额类活动参与门槛的商品：按活动商品范围过滤，并只留下单时间在可用时段内的商品
     */
    public static List<GoodsInfo> getGoodsInfoForFullDiscountCampaign(OrderInfo beforeGlobalOrderInfo, OrderInfo currentOrderInfo,
                                                                      CampaignGoodsLimit goodsLimit, boolean isOrderFullAdditionOrReduce,
                                                                      CalculatorConfig calculatorConfig, GlobalDiscountType globalDiscountType,
                                                                      List<String> excludeGoodsNos, List<String> availableTimeList) {
        // Null sku and combo total ids turn off only those two exclusions; steps run as base
        // filters, then goods limit, then order time.
        List<GoodsInfo> goodsInfoList = getGoodsInfoForFullDiscountCampaign(beforeGlobalOrderInfo, currentOrderInfo, null, null,
                isOrderFullAdditionOrReduce, calculatorConfig, globalDiscountType, excludeGoodsNos);
        goodsInfoList = GoodsUtil.filterGoodsByLimit(goodsInfoList, goodsLimit,
                currentOrderInfo.getCalculateStrategy().getOrderDiscountSideBlacklistCalcStrategy());
        return GoodsUtil.filterGoodsByOrderTime(goodsInfoList, availableTimeList);
    }

    /**
     * 满额类活动的门槛金额（四舍五入到分）
     */
    public static long getTotalThresholdAmountWithRound(OrderInfo beforeGlobalOrderInfo, OrderInfo currentOrderInfo, CampaignGoodsLimit goodsLimit,
                                                        boolean isOrderFullAdditionOrReduce, CalculatorConfig calculatorConfig,
                                                        GlobalDiscountType globalDiscountType, List<String> excludeGoodsNos,
                                                        List<String> availableTimeList) {
        // Goods go through the limit and time filters first; the null skuIds then asks the summing
        // step for no sku skipping, while its full-reduce subtraction still applies.
        List<GoodsInfo> goodsInfoList = getGoodsInfoForFullDiscountCampaign(beforeGlobalOrderInfo, currentOrderInfo, goodsLimit,
                isOrderFullAdditionOrReduce, calculatorConfig, globalDiscountType, excludeGoodsNos, availableTimeList);
        BigDecimal thresholdAmount = getTotalThresholdAmount(currentOrderInfo,
                GoodsUtil.filterOffGoodsInfoByGoodsNo(goodsInfoList, getGoodsCouponRelatedGoodsNo(beforeGlobalOrderInfo)), null);
        return Math.round(thresholdAmount.doubleValue());
    }

    /**
     * 满减明细校验用的门槛金额：同上，但不扣除本满减自己的优惠
     */
    public static long getTotalThresholdAmountWithRoundForOrderFullReduce(OrderInfo beforeGlobalOrderInfo, OrderInfo currentOrderInfo,
                                                                         CampaignGoodsLimit goodsLimit, boolean isOrderFullAdditionOrReduce,
                                                                         CalculatorConfig calculatorConfig, GlobalDiscountType globalDiscountType,
                                                                         List<String> excludeGoodsNos, List<String> availableTimeList,
                                                                         List<String> ownDiscountGoodsNoList) {
        // Delegates unchanged to the goods-limit getTotalThresholdAmountWithRound, so the amount
        // comes from that path, including its subtraction of order-full-reduce discounts.
        return getTotalThresholdAmountWithRound(beforeGlobalOrderInfo, currentOrderInfo, goodsLimit, isOrderFullAdditionOrReduce,
                calculatorConfig, globalDiscountType, excludeGoodsNos, availableTimeList);
    }

    /**
     * 取消指定的满额类优惠明细（连同其赠送的商品），在副本上进行
     */
    public static OrderInfo cancelDetailForFullDiscount(OrderInfo orderInfo, List<String> discountNos, boolean containNormalSideDish) {
        // Only discount goods of full-free and full-addition details among discountNos are
        // collected, so goods of other cancelled details stay in the order while the details
        // themselves are removed.
        List<String> discountGoodsNoList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(orderInfo.getDiscountDetails())) {
            for (AbstractDiscountDetail detail : orderInfo.getDiscountDetails()) {
                if (discountNos.contains(detail.getDiscountNo()) && isFullGiftDetail(detail)) {
                    discountGoodsNoList.addAll(detail.getDiscountGoodsNoList());
                }
            }
        }
        return cancelDetailForFullDiscount(orderInfo, discountNos, discountGoodsNoList, containNormalSideDish);
    }

    /**
     * True for campaign details of the full-free or full-addition sub-type.
     */
    private static boolean isFullGiftDetail(AbstractDiscountDetail detail) {
        return detail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()
                && (detail.getSubDiscountTypeOfMode() == CampaignType.ORDER_FULL_FREE.getValue()
                || detail.getSubDiscountTypeOfMode() == CampaignType.ORDER_FULL_ADDITION.getValue());
    }

    /**
     * 指定几种类型的优惠明细
     */
    public static List<AbstractDiscountDetail> getDetailsOfGlobalTypes(OrderInfo orderInfo, List<GlobalDiscountType> globalDiscountTypes) {
        // Appends the details of each listed type, type by type; a type listed twice adds its
        // details twice. An empty list when no types are given.
        List<AbstractDiscountDetail> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(globalDiscountTypes)) {
            return result;
        }
        for (GlobalDiscountType globalDiscountType : globalDiscountTypes) {
            result.addAll(getDetailsOfGlobalType(orderInfo, globalDiscountType));
        }
        return result;
    }

    /**
     * 同一张券（按券 id）是否已在订单中使用
     */
    public static boolean isCouponUsedInOrder(OrderInfo orderInfo, long couponId) {
        // Compares the coupon id of every coupon detail that has coupon info; coupons without info
        // are passed over.
        for (CouponDetail couponDetail : listCouponDetails(orderInfo)) {
            if (couponDetail.getCouponInfo() != null && couponDetail.getCouponInfo().getCouponId() == couponId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 套餐内商品（单品属性、有价配菜）的加价总额，按套餐份数计
     */
    public static long getComboTotalAdditionPrice(OrderInfo orderInfo, String comboGoodsNo) {
        // Example: a combo ordered 2 times with a main dish of attribute price 300 and count 1
        // adds 600, and a paid side dish with subtotal 500 adds 1000, giving 1600. The combo total
        // line itself adds nothing.
        long additionPrice = 0L;
        for (GoodsInfo goodsInfo : getComboItemGoodsList(orderInfo, comboGoodsNo)) {
            int comboCount = getComboTotalCount(orderInfo, goodsInfo);
            if (goodsInfo.isComboItemMainDish()) {
                additionPrice += GoodsUtil.getAttrActualTotalPrice(goodsInfo) * goodsInfo.getCount() * comboCount;
            } else if (goodsInfo.isComboSideDish() && goodsInfo.getActualPrice() > 0) {
                additionPrice += GoodsUtil.getGoodsSubTotalAmount(goodsInfo) * comboCount;
            }
        }
        return additionPrice;
    }

    /**
     * 把优惠金额按商品实际金额分摊，更新商品实际金额与券门槛金额，返回各商品分到的优惠
     */
    public static DiscountApportionResult apportionAndUpdateActualSubTotalAndCouponThreshold(OrderInfo orderInfo, Set<String> goodsNoSet,
                                                                                            long discountAmount, boolean containAttr) {
        // The snapshot must come before the apportion call because it records the amounts that
        // call overwrites; fillApportionResult then pairs entries by the same goods order.
        DiscountApportionResult result = snapshotBeforeApportion(orderInfo, goodsNoSet);
        apportionAndUpdateActualSubTotalAndCouponThresholdWhenDiscounted(orderInfo, goodsNoSet, discountAmount, containAttr);
        fillApportionResult(orderInfo, goodsNoSet, result);
        return result;
    }

    /**
     * 把优惠金额按商品实际金额分摊，更新商品实际金额，返回各商品分到的优惠
     */
    public static DiscountApportionResult apportionAndUpdateActualSubTotal(OrderInfo orderInfo, Set<String> goodsNoSet,
                                                                          long discountAmount, boolean containAttr) {
        // Same snapshot, apportion and fill sequence as above, without touching coupon-threshold
        // amounts.
        DiscountApportionResult result = snapshotBeforeApportion(orderInfo, goodsNoSet);
        apportionAndUpdateActualSubTotalWhenDiscounted(orderInfo, goodsNoSet, discountAmount, containAttr);
        fillApportionResult(orderInfo, goodsNoSet, result);
        return result;
    }

    /**
     * One entry per goods in goodsNoSet, in goods-list order, holding the pre-apportion amounts
     * without and of attributes, both as constructor values and as before-discount BigDecimals.
     */
    private static DiscountApportionResult snapshotBeforeApportion(OrderInfo orderInfo, Set<String> goodsNoSet) {
        DiscountApportionResult result = new DiscountApportionResult();
        for (GoodsInfo goodsInfo : orderInfo.getGoodsInfoList()) {
            if (goodsNoSet.contains(goodsInfo.getGoodsNo())) {
                GoodsDiscountDetail detail = new GoodsDiscountDetail(goodsInfo.getGoodsNo(), goodsInfo.getActualTotalPriceWithoutAttr(),
                        goodsInfo.getActualTotalPriceOfAttr(), new ArrayList<>());
                detail.setGoodsAmountBeforeDiscount(BigDecimal.valueOf(goodsInfo.getActualTotalPriceWithoutAttr()));
                detail.setAttrAmountBeforeDiscount(BigDecimal.valueOf(goodsInfo.getActualTotalPriceOfAttr()));
                result.getGoodsDiscountDetailList().add(detail);
            }
        }
        return result;
    }

    /**
     * Turns each snapshot entry into the goods' share of the discount by subtracting its new
     * amounts, with index following the snapshot's goods order. Example: an entry whose discount
     * amount starts at the snapshot value 600 for a goods now costing 540 ends at 60.
     */
    private static void fillApportionResult(OrderInfo orderInfo, Set<String> goodsNoSet, DiscountApportionResult result) {
        int index = 0;
        for (GoodsInfo goodsInfo : orderInfo.getGoodsInfoList()) {
            if (goodsNoSet.contains(goodsInfo.getGoodsNo())) {
                GoodsDiscountDetail detail = result.getGoodsDiscountDetailList().get(index++);
                detail.setGoodsDiscountAmount(detail.getGoodsDiscountAmount() - goodsInfo.getActualTotalPriceWithoutAttr());
                detail.setAttrDiscountAmount(detail.getAttrDiscountAmount() - goodsInfo.getActualTotalPriceOfAttr());
            }
        }
    }
}
