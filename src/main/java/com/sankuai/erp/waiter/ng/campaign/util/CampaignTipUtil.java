/*
 * Builds the one-line promotion hint for an order by comparing the campaigns that could apply with
 * the campaign discounts already on the order. getCampaignTip is the entry point. It gets
 * candidates from CampaignUtil.getMatchedCampaignData and applied discounts from
 * CampaignUtil.filterCampaignDiscounts, then chooses between a detailed sentence for a single
 * campaign and a count sentence. Detailed sentences come from describeDiscount for an applied
 * discount or describePendingDiscount for an unapplied one; each dispatches on the campaign type
 * to a formatter that fills one template constant. An empty detail falls back to formatCountTip or
 * formatDiscountCount. Besides quickRedirect there is no mutable state, but two applied-campaign
 * formatters sort campaign lists in place.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignDiscountInfo;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsNthDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullAdditionCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullReduceCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.MatchCampaignResult;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Static-only helper; each method, including the comparators inside it, first asks PatchProxy
 * whether a patch registered in quickRedirect handles the call, and if so returns that result
 * instead of running its own body.
 */
public final class CampaignTipUtil {

    /**
     * Patch hook read by every PatchProxy.isSupport check in this class; while it holds no patch,
     * each method runs its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Log tag passed to LoganLogger.error when a gift or add-on dish cannot be found in the order,
     * or when no full-free rule matches.
     */
    private static final String TAG = "CampaignTipUtil";

    /**
     * Public no-argument constructor whose only work is the PatchProxy check; nothing in this
     * class creates an instance.
     */
    public CampaignTipUtil() {
        // The constructor returns void, so a patch that takes the call only replaces this check
        // and no result is used.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6ba6d1666541003613858f8cf9056d0e", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6ba6d1666541003613858f8cf9056d0e", new Class[0], void.class);
        }
    }

    //共计n个优惠活动，已生效m个
    private static final String TIP_TEMPLATE_D = "可用优惠活动 %1$d 项，已生效 %2$d 项";
    /**
     * 没有已生效的优惠时
     */
    private static final String TIP_TEMPLATE_E = "可用优惠活动 %1$d  项";

    //满xx减xx
    private static final String TIP_TEMPLATE_J = "已满 %1$s 元，可减 %2$s 元";
    //已减xx 再点xx 可减xx
    private static final String TIP_TEMPLATE_K = "已减 %1$s 元，再点 %2$s 元，可减 %3$s 元";
    /**
     * One placeholder: the amount already taken off. Used for a full-reduce campaign with at most
     * one level, or once the order has reached the top level.
     */
    private static final String TIP_TEMPLATE_L = "已减 %s 元";
    /**
     * 已满xx 可赠送x款x份
     */
    private static final String TIP_TEMPLATE_M = "已满 %1$s 元，可赠送%2$s %3$d份";
    /**
     * 已满xx 可赠送x份
     */
    private static final String TIP_TEMPLATE_N = "已满 %1$s 元，可选赠品 %2$d 份";
    /**
     * 生效满xx 赠送x款x份
     */
    private static final String TIP_TEMPLATE_O = "已生效满 %1$s 元，赠送%2$s %3$d份";
    /**
     * 生效满xx 赠送菜品x份
     */
    private static final String TIP_TEMPLATE_P = "已生效满 %1$s 元，赠送菜品 %2$d 份";

    //满xx 可参与加价购
    private static final String TIP_TEMPLATE_Q = "已满 %s 元，可参与加价购";
    //已+xx元购买X菜品x份
    private static final String TIP_TEMPLATE_R = "已+%1$s元购买%2$s %3$d份";
    //已+xx元购买菜品x份
    private static final String TIP_TEMPLATE_S = "已+%1$s元购买菜品 %2$d份";

    /**
     * 购物车内菜品可参与第x份x折
     */
    private static final String TIP_TEMPLATE_F = "购物车内菜品可参与第%1$d份%2$s折";
    /**
     * 购物车内菜品已参与第x份x折【已经生效】
     */
    private static final String TIP_TEMPLATE_G = "购物车内菜品已参与第%1$d份%2$s折";

    /**
     * DecimalFormat-style pattern for discount rates, keeping at most one decimal digit: 8.5 stays
     * "8.5" and 8.0 becomes "8".
     */
    private static final String DISCOUNT_RATE_FORMAT = "0.#";
    /**
     * Fixed text with no placeholders, returned for a buy-and-get-free campaign that is available
     * but not yet applied; TIP_TEMPLATE_I below is the applied counterpart.
     */
    private static final String TIP_TEMPLATE_H = "购物车内菜品可参与买赠";
    /**
     * 购物车内菜品已参与买赠【已经生效】
     */
    private static final String TIP_TEMPLATE_I = "购物车内菜品已参与买赠";

    /**
     * Merges the matched campaign results and then the conflicting ones into one list with no
     * repeated campaign id. Because the matched list is merged first, a campaign present in both
     * keeps its matched entry.
     */
    private static List<AbstractCampaignMatchResult> collectMatchResults(final MatchCampaignResult campaignResult) {
        if (PatchProxy.isSupport(new Object[]{campaignResult}, null, quickRedirect, true, "07b8c98b71e0183891c525d157d9f8fa", 4611686018427387904L, new Class[]{MatchCampaignResult.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{campaignResult}, null, quickRedirect, true, "07b8c98b71e0183891c525d157d9f8fa", new Class[]{MatchCampaignResult.class}, List.class);
        }
        // A fresh list is filled here; addDistinctResults appends into this list and its own
        // return value is not used.
        final List<AbstractCampaignMatchResult> results = new ArrayList<>();
        addDistinctResults(campaignResult.getCampaignMatchResultList(), results);
        addDistinctResults(campaignResult.getConflictCampaignList(), results);
        return results;
    }

    /**
     * 去除重复的活动
     */
    private static List<AbstractCampaignMatchResult> addDistinctResults(final List<AbstractCampaignMatchResult> source, final List<AbstractCampaignMatchResult> dest) {
        if (PatchProxy.isSupport(new Object[]{source, dest}, null, quickRedirect, true, "c63121e29f40581b234017f7428f2f87", 4611686018427387904L, new Class[]{List.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{source, dest}, null, quickRedirect, true, "c63121e29f40581b234017f7428f2f87", new Class[]{List.class, List.class}, List.class);
        }
        if (!CollectionUtils2.isEmpty(source)) {
            for (AbstractCampaignMatchResult result : source) {
                // With dest empty there is nothing to compare against, so the first element is
                // added without serialising it.
                if (CollectionUtils2.isEmpty(dest)) {
                    dest.add(result);
                } else {
                    int index = 0;
                    // Linear search for a matching id; leaving the loop early means a duplicate
                    // was found.
                    while (index < dest.size()) {
                        final AbstractCampaignMatchResult matchResult = dest.get(index);
                        if (CampaignUtil.parseCampaignId(JsonUtils.toJson(result)) == CampaignUtil.parseCampaignId(JsonUtils.toJson(matchResult))) {
                            break;
                        }
                        index++;
                    }
                    // The index reaches dest.size() only when no element matched, so only then is
                    // the result appended.
                    if (index >= dest.size()) {
                        dest.add(result);
                    }
                }
            }
        }
        // The result of the merge lives in dest; callers such as collectMatchResults ignore this
        // return value.
        return CollectionUtils2.newArrayList();
    }

    /**
     * 获取订单的优惠提示文案
     */
    public static String getCampaignTip(Order order, List<AbstractCampaign> promotions, boolean isOrderMode) {
        if (PatchProxy.isSupport(new Object[]{order, promotions, new Byte(isOrderMode ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, "1b731838e183f5a4f4ed12a7c399a2f8", 4611686018427387904L, new Class[]{Order.class, List.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{order, promotions, new Byte(isOrderMode ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, "1b731838e183f5a4f4ed12a7c399a2f8", new Class[]{Order.class, List.class, Boolean.TYPE}, String.class);
        }
        // Candidate campaigns for this order; a null result counts as size 0 through
        // CollectionUtils2.size.
        final List<CampaignDiscountInfo> allAvailableCampaigns = CampaignUtil.getMatchedCampaignData(order, promotions, isOrderMode);
        final int allAvailable = CollectionUtils2.size(allAvailableCampaigns);
        //没有可用活动，或全部可用活动的index均为2
        boolean allPending = true;
        // allPending stays true when there are no candidates or every candidate has index 2; one
        // candidate with any other index clears it.
        if (allAvailable > 0) {
            for (CampaignDiscountInfo campaignDiscountInfo : allAvailableCampaigns) {
                if (campaignDiscountInfo.getIndex() != 2) {
                    allPending = false;
                    break;
                }
            }
        }

        // Only the campaign-type discounts already on the order, as filtered by CampaignUtil;
        // these drive every applied-side count below.
        final List<OrderDiscount> appliedOrderCampaignDiscounts = CampaignUtil.filterCampaignDiscounts(order.discounts);
        // Nothing to tell: no candidate outside index 2 and no campaign discount on the order.
        if (allPending && CollectionUtils2.isEmpty(appliedOrderCampaignDiscounts)) {
            return null;
        }
        // Number of candidate-to-applied pairs sharing a campaign id; it is subtracted so such
        // campaigns are not counted twice in the total.
        final int appliedAvailable = countMatchedDiscounts(allAvailableCampaigns, appliedOrderCampaignDiscounts);
        final int appliedCampaignCount = CollectionUtils2.size(appliedOrderCampaignDiscounts);

        // No candidates: only applied discounts are described. The case with none applied was
        // already answered with null at the check above.
        if (allAvailable <= 0) {
            if (appliedCampaignCount == 1) {
                // With a single applied discount, a sentence for its own type is tried first. The
                // count tip is the fallback when that type yields null, for example a non-campaign
                // mode or an unhandled campaign type.
                final String tip = describeDiscount(appliedOrderCampaignDiscounts.get(0), order);
                if (TextUtils.isEmpty(tip)) {
                    return formatDiscountCount(appliedOrderCampaignDiscounts);
                } else {
                    return tip;
                }
            } else if (appliedCampaignCount > 1) {
                return formatDiscountCount(appliedOrderCampaignDiscounts);
            }
        } else if (allAvailable == 1) {
            // With exactly one candidate the branch depends on how many discounts are applied:
            // none, more than one, or exactly one.
            final CampaignDiscountInfo availableCampaign = allAvailableCampaigns.get(0);
            if (appliedCampaignCount <= 0) {
                //未应用过优惠，所以只有一个可用的
                final String tip = describePendingDiscount(availableCampaign, order);
                if (TextUtils.isEmpty(tip)) {
                    return formatCountTip(allAvailable, 0);
                } else {
                    return tip;
                }
            } else if (appliedCampaignCount > 1) {
                //已经应用过优惠，且应用过优惠数量大于1
                if (appliedAvailable <= 0) {
                    // None of the applied discounts is the candidate, so the total is simply 1 +
                    // appliedCampaignCount.
                    return formatCountTip(allAvailable + appliedCampaignCount, appliedCampaignCount);
                } else {
                    // The candidate is also among the applied discounts, so it is subtracted once.
                    // For example, 1 - 1 + 3 = 3 available with 3 applied.
                    return formatCountTip(allAvailable - appliedAvailable + appliedCampaignCount, appliedCampaignCount);
                }
            } else {
                //allAvailable为1 可用优惠，appliedCampaignCount为1 已应用优惠
                final String tip = describeDiscount(appliedOrderCampaignDiscounts.get(0), order);
                if (TextUtils.isEmpty(tip)) {
                    // Fallback count: if the applied discount is not the candidate, the total is 2
                    // with 1 applied; otherwise it is 1 with 1 applied.
                    if (appliedAvailable <= 0) {
                        return formatCountTip(allAvailable + appliedCampaignCount, appliedCampaignCount);
                    } else {
                        return formatDiscountCount(appliedOrderCampaignDiscounts);
                    }
                } else {
                    return tip;
                }
            }
        } else {
            // Two or more candidates always give a count tip, using the same de-duplicated total
            // as the one-candidate case.
            if (appliedAvailable <= 0) {
                return formatCountTip(allAvailable + appliedCampaignCount, appliedCampaignCount);
            } else {
                return formatCountTip(allAvailable - appliedAvailable + appliedCampaignCount, appliedCampaignCount);
            }
        }
        // Reached only when no branch above returned a sentence; the caller then shows no hint.
        return null;
    }

    /**
     * Counts every pair of candidate and applied discount whose campaign ids are equal. The
     * applied id is parsed from the discount's detail string. Two applied discounts with the same
     * id both count against a matching candidate, so the result can exceed the number of
     * candidates. Either list empty or null gives 0.
     */
    private static int countMatchedDiscounts(final List<CampaignDiscountInfo> availableCampaigns, final List<OrderDiscount> appliedOrderCampaignDiscounts) {
        if (PatchProxy.isSupport(new Object[]{availableCampaigns, appliedOrderCampaignDiscounts}, null, quickRedirect, true, "9f793d7d52a8dd2cf83d72a34cae353d", 4611686018427387904L, new Class[]{List.class, List.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{availableCampaigns, appliedOrderCampaignDiscounts}, null, quickRedirect, true, "9f793d7d52a8dd2cf83d72a34cae353d", new Class[]{List.class, List.class}, Integer.TYPE);
        }
        int appliedAvailable = 0;
        if (!CollectionUtils2.isEmpty(availableCampaigns) && !CollectionUtils2.isEmpty(appliedOrderCampaignDiscounts)) {
            for (CampaignDiscountInfo info : availableCampaigns) {
                for (OrderDiscount orderCampaign : appliedOrderCampaignDiscounts) {
                    if (info.getCampaignId() == CampaignUtil.parseCampaignId(orderCampaign.getDetail())) {
                        appliedAvailable++;
                    }
                }
            }
        }
        return appliedAvailable;
    }

    /**
     * Sentence for a discount already applied to the order, chosen by campaign sub-type. Returns
     * null when the transformed detail is not in campaign mode or its type is none of the five
     * handled here. Unlike describePendingDiscount it has no try/catch, so an exception from the
     * transform or a formatter reaches getCampaignTip's caller.
     */
    private static String describeDiscount(final OrderDiscount orderDiscount, final Order order) {
        if (PatchProxy.isSupport(new Object[]{orderDiscount, order}, null, quickRedirect, true, "6444f92dd7ac07e1c43bad452237177f", 4611686018427387904L, new Class[]{OrderDiscount.class, Order.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orderDiscount, order}, null, quickRedirect, true, "6444f92dd7ac07e1c43bad452237177f", new Class[]{OrderDiscount.class, Order.class}, String.class);
        }
        // DiscountTransformUtils turns the stored OrderDiscount into a typed detail object; the
        // formatters below cast it to the subclass matching the type checked here.
        final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(orderDiscount);
        if (discountDetail.getDiscountMode() != DiscountMode.CAMPAIGN.getValue()) {
            return null;
        }

        final int campaignType = discountDetail.getSubDiscountTypeOfMode();
        if (campaignType == CampaignType.GOODS_NTH_DISCOUNT.getValue()) {
            return describeAppliedGoodsNth(discountDetail);
        } else if (campaignType == CampaignType.GOODS_BUY_FREE.getValue()) {
            return TIP_TEMPLATE_I;
        } else if (campaignType == CampaignType.ORDER_FULL_FREE.getValue()) {
            return describeAppliedFullFree(discountDetail, order);
        } else if (campaignType == CampaignType.ORDER_FULL_REDUCE.getValue()) {
            return describeAppliedFullReduce(discountDetail, order);
        } else if (campaignType == CampaignType.ORDER_FULL_ADDITION.getValue()) {
            return describeAppliedFullAddition(discountDetail, order);
        } else {
            return null;
        }
    }

    /**
     * Applied full-free sentence. The amount shown is preferenceThreshold times discountCount; for
     * example 100 reached twice shows 200. The count is how many order goods carry the discount's
     * goods numbers. When those goods share exactly one SKU, the dish name is included; otherwise
     * the generic dish wording is used.
     */
    private static String describeAppliedFullFree(final AbstractDiscountDetail discountDetail, final Order order) {
        if (PatchProxy.isSupport(new Object[]{discountDetail, order}, null, quickRedirect, true, "834ec075314702e0ce3cd49638e55d3e", 4611686018427387904L, new Class[]{AbstractDiscountDetail.class, Order.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{discountDetail, order}, null, quickRedirect, true, "834ec075314702e0ce3cd49638e55d3e", new Class[]{AbstractDiscountDetail.class, Order.class}, String.class);
        }
        final OrderFullFreeCampaignDetail fullFree = (OrderFullFreeCampaignDetail) discountDetail;
        // Gift quantity comes from the order's own goods matching the discount's goods numbers,
        // not from the campaign rule.
        final int applyFree = OrderUtil2.countGoodsByNos(order, fullFree.getDiscountGoodsNoList());
        int distinctSkuCount = countMatchedGoodsSkus(fullFree, order);
        // A single distinct SKU lets the tip name the dish. The name is taken from the first order
        // item whose no equals the first goods number in the list.
        if (1 == distinctSkuCount) {
            String key = discountDetail.getDiscountGoodsNoList().get(0);
            OrderGoods goods = null;
            for (OrderGoods orderGoods : order.getGoods()) {
                if (orderGoods != null && TextUtils.equals(key, orderGoods.no)) {
                    goods = orderGoods;
                    break;
                }
            }
            if (goods != null) {
                return String.format(Locale.getDefault(), TIP_TEMPLATE_O,
                        NumberUtils.formatAmount(fullFree.getPreferenceThreshold() * fullFree.getDiscountCount(), null, (String[]) null),
                        goods.name,
                        applyFree);
            } else {
                // If no order item carries that number, the event is logged and the code falls
                // through to the generic sentence, so a tip is still returned.
                LoganLogger.error(TAG, "满赠赠送的商品找不到啦~");
            }
        }
        return String.format(Locale.getDefault(), TIP_TEMPLATE_P, NumberUtils.formatAmount(fullFree.getPreferenceThreshold() * fullFree.getDiscountCount(), null, (String[]) null), applyFree);
    }

    /**
     * Applied full-reduce sentence. With at most one level it reports only the amount already
     * taken off. With several levels it sorts them by threshold and walks them against the order's
     * reduction base price. When a higher level is still ahead it also says how much more to order
     * and what that level would take off. Sorting reorders the campaign's own level list.
     */
    private static String describeAppliedFullReduce(final AbstractDiscountDetail discountDetail, final Order order) {
        if (PatchProxy.isSupport(new Object[]{discountDetail, order}, null, quickRedirect, true, "691f3b41658a7937c9658ecb784cff09", 4611686018427387904L, new Class[]{AbstractDiscountDetail.class, Order.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{discountDetail, order}, null, quickRedirect, true, "691f3b41658a7937c9658ecb784cff09", new Class[]{AbstractDiscountDetail.class, Order.class}, String.class);
        }
        final OrderFullReduceCampaignDetail fullReduce = (OrderFullReduceCampaignDetail) discountDetail;
        final OrderFullReduceCampaign campaign = fullReduce.getCampaign();
        final int thresholdSize = CollectionUtils2.size(campaign.getFullReduceLevels());
        if (thresholdSize <= 1) {
            return String.format(Locale.getDefault(), TIP_TEMPLATE_L, NumberUtils.formatAmount(discountDetail.getDiscountAmount(), null, (String[]) null));
        } else {
            // The base price is recalculated from the order by OrderDishUtils.calculateOrder
            // rather than read from the discount detail.
            long reductionBasePrice = OrderDishUtils.calculateOrder(order).getReductionBasePrice();
            Collections.sort(campaign.getFullReduceLevels(),
                    new Comparator<OrderFullReduceCampaign.OrderFullReduceLevel>() {
                        @Override
                        public int compare(OrderFullReduceCampaign.OrderFullReduceLevel o1, OrderFullReduceCampaign.OrderFullReduceLevel o2) {
                            if (PatchProxy.isSupport(new Object[]{o1, o2}, this, quickRedirect, false, "36bb44c02543ba6d6a320e46e3f9df93", 4611686018427387904L, new Class[]{OrderFullReduceCampaign.OrderFullReduceLevel.class, OrderFullReduceCampaign.OrderFullReduceLevel.class}, Integer.TYPE)) {
                                return (Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, this, quickRedirect, false, "36bb44c02543ba6d6a320e46e3f9df93", new Class[]{OrderFullReduceCampaign.OrderFullReduceLevel.class, OrderFullReduceCampaign.OrderFullReduceLevel.class}, Integer.TYPE);
                            }
                            // Ascending by threshold. The long difference is narrowed to int.
                            return (int) (o1.getThreshold() - o2.getThreshold());
                        }
                    });
            // After the loop, current is the index of the first level whose threshold exceeds the
            // base price, or the list size if none does. lastLevel is the last level visited. With
            // thresholds 100, 200 and 300 and a base of 150, the loop stops at index 1 with
            // lastLevel at 200.
            int current = 0;
            OrderFullReduceCampaign.OrderFullReduceLevel lastLevel = null;
            for (; current < CollectionUtils2.size(campaign.getFullReduceLevels()); current++) {
                lastLevel = campaign.getFullReduceLevels().get(current);
                if (reductionBasePrice < lastLevel.getThreshold()) {
                    break;
                }
            }
            // Continuing the example: 1 is less than 3 - 1, so nextLevel is the 300 level. delta
            // is 300 - 150 minus the reduce value of the 200 level; a reduce value of 20 gives
            // 130. With a base of 250 the loop stops at index 2, which is not less than 2, so the
            // amount-taken-off sentence is returned.
            if (current < CollectionUtils2.size(campaign.getFullReduceLevels()) - 1 || lastLevel == null) {
                OrderFullReduceCampaign.OrderFullReduceLevel nextLevel = campaign.getFullReduceLevels().get(current + 1);
                long delta = nextLevel.getThreshold() - reductionBasePrice;
                if (lastLevel != null) {
                    delta -= lastLevel.getReduceValue();
                }
                return String.format(Locale.getDefault(), TIP_TEMPLATE_K,
                        NumberUtils.formatAmount(discountDetail.getDiscountAmount(), null, (String[]) null),
                        NumberUtils.formatAmount(delta, null, (String[]) null),
                        NumberUtils.formatAmount(nextLevel.getReduceValue(), null, (String[]) null)
                );
            } else {
                return String.format(Locale.getDefault(), TIP_TEMPLATE_L, NumberUtils.formatAmount(discountDetail.getDiscountAmount(), null, (String[]) null));
            }
        }
    }

    /**
     * Applied add-on-purchase sentence. It sorts the rules by threshold (in place, only when there
     * are two or more) and keeps the last rule whose threshold equals the detail's preference
     * threshold. It then reports the extra price paid and how many matching goods the order holds.
     * Returns null when no rule threshold matches.
     */
    private static String describeAppliedFullAddition(final AbstractDiscountDetail discountDetail, final Order order) {
        if (PatchProxy.isSupport(new Object[]{discountDetail, order}, null, quickRedirect, true, "1e85768a3730022e3e444b3eca897510", 4611686018427387904L, new Class[]{AbstractDiscountDetail.class, Order.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{discountDetail, order}, null, quickRedirect, true, "1e85768a3730022e3e444b3eca897510", new Class[]{AbstractDiscountDetail.class, Order.class}, String.class);
        }
        final OrderFullAdditionCampaignDetail additionCampaignDetail = (OrderFullAdditionCampaignDetail) discountDetail;
        final OrderFullAdditionCampaign campaign = additionCampaignDetail.getCampaign();
        if (CollectionUtils2.size(campaign.getElementCampaignRuleList()) > 1) {
            Collections.sort(campaign.getElementCampaignRuleList(),
                    new Comparator<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule>() {
                        @Override
                        public int compare(OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule o1, OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule o2) {
                            if (PatchProxy.isSupport(new Object[]{o1, o2}, this, quickRedirect, false, "58732233b589925efb5ebd03121f3a39", 4611686018427387904L, new Class[]{OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule.class, OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule.class}, Integer.TYPE)) {
                                return (Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, this, quickRedirect, false, "58732233b589925efb5ebd03121f3a39", new Class[]{OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule.class, OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule.class}, Integer.TYPE);
                            }
                            // Ascending by threshold, comparing the long difference after
                            // narrowing it to int.
                            return (int) (o1.getThreshold() - o2.getThreshold());
                        }
                    });
        }

        OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule lastRule = null;
        for (final OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule rule : campaign.getElementCampaignRuleList()) {
            // No break, so with equal thresholds the last rule in sorted order wins; the rule
            // itself is only tested for null afterwards.
            if (rule.getThreshold() == additionCampaignDetail.getPreferenceThreshold()) {
                lastRule = rule;
            }
        }
        if (lastRule != null) {
            int applyFree = OrderUtil2.countGoodsByNos(order, discountDetail.getDiscountGoodsNoList());
            int distinctSkuCount = countMatchedGoodsSkus(discountDetail, order);
            // Naming a dish needs exactly one distinct SKU among the discounted goods. The name
            // comes from the first order item matching the first goods number.
            if (1 == distinctSkuCount) {
                String key = discountDetail.getDiscountGoodsNoList().get(0);
                OrderGoods goods = null;
                for (OrderGoods orderGoods : order.getGoods()) {
                    if (orderGoods != null && TextUtils.equals(key, orderGoods.no)) {
                        goods = orderGoods;
                        break;
                    }
                }
                if (goods != null) {
                    // Extra price per use times the number of uses; for example 5 per use used
                    // twice gives 10.
                    long price = additionCampaignDetail.getAdditionalPrice() * additionCampaignDetail.getDiscountCount();
                    return String.format(Locale.getDefault(), TIP_TEMPLATE_R, NumberUtils.formatAmount(price, null, (String[]) null), goods.name, applyFree);
                } else {
                    LoganLogger.error(TAG, "加价购赠送的商品找不到啦~");
                }
            }
            // Generic fallback. It shows the per-use additional price without multiplying by
            // discountCount, unlike the named form above.
            return String.format(Locale.getDefault(), TIP_TEMPLATE_S, NumberUtils.formatAmount(additionCampaignDetail.getAdditionalPrice(), null, (String[]) null), applyFree);
        }
        return null;
    }

    /**
     * Applied Nth-item discount: the threshold count and the rate divided by 10 fill
     * TIP_TEMPLATE_G. For example, a threshold count of 2 and a rate of 85 fill it with 2 and
     * "8.5".
     */
    private static String describeAppliedGoodsNth(final AbstractDiscountDetail discountDetail) {
        if (PatchProxy.isSupport(new Object[]{discountDetail}, null, quickRedirect, true, "a03fd17f39734ee355cabc3e45fefc78", 4611686018427387904L, new Class[]{AbstractDiscountDetail.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{discountDetail}, null, quickRedirect, true, "a03fd17f39734ee355cabc3e45fefc78", new Class[]{AbstractDiscountDetail.class}, String.class);
        }
        final GoodsNthDiscountCampaignDetail goodsNthCampaignDetail = (GoodsNthDiscountCampaignDetail) discountDetail;
        final GoodsNthDiscountCampaign goodsNthDiscountCampaign = goodsNthCampaignDetail.getCampaign();
        return String.format(Locale.getDefault(), TIP_TEMPLATE_G,
                goodsNthDiscountCampaign.getThresholdCount(),
                NumberUtils.formatDecimal(goodsNthDiscountCampaign.getDiscountRate() / 10.0d, DISCOUNT_RATE_FORMAT));
    }

    /**
     * Sentence for a candidate that is not yet applied, read from its prepared OrderDiscount.
     * Returns null when there is no discount, when the type is not one of the five handled, or
     * when anything throws; the exception is logged first. Returns "" for a non-campaign mode.
     * getCampaignTip treats null and "" alike through TextUtils.isEmpty.
     */
    private static String describePendingDiscount(final CampaignDiscountInfo availableCampaign, final Order order) {
        if (PatchProxy.isSupport(new Object[]{availableCampaign, order}, null, quickRedirect, true, "769663b8358671ce21eab6f49fdf9d39", 4611686018427387904L, new Class[]{CampaignDiscountInfo.class, Order.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{availableCampaign, order}, null, quickRedirect, true, "769663b8358671ce21eab6f49fdf9d39", new Class[]{CampaignDiscountInfo.class, Order.class}, String.class);
        }
        try {
            final OrderDiscount discount = availableCampaign.getDiscount();
            if (discount == null) {
                return null;
            }
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail.getDiscountMode() != DiscountMode.CAMPAIGN.getValue()) {
                return "";
            }
            final int campaignType = discountDetail.getSubDiscountTypeOfMode();
            if (campaignType == CampaignType.GOODS_NTH_DISCOUNT.getValue()) {
                return describePendingGoodsNth(discountDetail);
            } else if (campaignType == CampaignType.GOODS_BUY_FREE.getValue()) {
                return TIP_TEMPLATE_H;
            } else if (campaignType == CampaignType.ORDER_FULL_FREE.getValue()) {
                return describePendingFullFree(discountDetail, order);
            } else if (campaignType == CampaignType.ORDER_FULL_REDUCE.getValue()) {
                return describePendingFullReduce(discountDetail, order);
            } else if (campaignType == CampaignType.ORDER_FULL_ADDITION.getValue()) {
                return describePendingFullAddition(discountDetail, order);
            }
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
        return null;
    }

    /**
     * Offer sentence for full-free. It picks the rule first. With at most one rule it takes the
     * first one; otherwise it takes the rule whose threshold equals the preference threshold. The
     * gift quantity is the rule's present count times discountCount; for example 2 gifts and 3
     * uses give 6. The threshold is multiplied by discountCount only when campaign.isRepeatable()
     * is true.
     */
    private static String describePendingFullFree(final AbstractDiscountDetail discountDetail, final Order order) {
        if (PatchProxy.isSupport(new Object[]{discountDetail, order}, null, quickRedirect, true, "9054a2be37ea70ca2d14e73fe4b6a45d", 4611686018427387904L, new Class[]{AbstractDiscountDetail.class, Order.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{discountDetail, order}, null, quickRedirect, true, "9054a2be37ea70ca2d14e73fe4b6a45d", new Class[]{AbstractDiscountDetail.class, Order.class}, String.class);
        }
        final OrderFullFreeCampaignDetail fullFree = (OrderFullFreeCampaignDetail) discountDetail;
        final OrderFullFreeCampaign campaign = fullFree.getCampaign();
        OrderFullFreeCampaign.OrderFullFreeElementCampaignRule rule = null;
        // The local named repeatable is derived from the rule count, not from
        // campaign.isRepeatable(), which is checked separately below.
        boolean repeatable = CollectionUtils2.size(campaign.getElementCampaignRuleList()) <= 1;
        if (!repeatable) {
            for (final OrderFullFreeCampaign.OrderFullFreeElementCampaignRule semi : campaign.getElementCampaignRuleList()) {
                if (fullFree.getPreferenceThreshold().longValue() == semi.getThreshold()) {
                    rule = semi;
                    break;
                }
            }
        } else {
            //至多一个规则时直接取第一个
            rule = campaign.getElementCampaignRuleList().get(0);
        }
        // No rule matched the preference threshold, so there is nothing to describe; this is
        // logged and null makes the caller fall back to a count tip.
        if (rule == null) {
            LoganLogger.error(TAG, "满赠规则遍历为空，快处理一下~~");
            return null;
        }
        final long presentCount = rule.getPresentCount() * fullFree.getDiscountCount(); //赠送的数量
        long threshold = rule.getThreshold();  //门槛
        if (campaign.isRepeatable()) {
            threshold = rule.getThreshold() * fullFree.getDiscountCount();
        }
        // The gift name is looked up in order: the order's dish for a single discount goods
        // number, then the menu SPU from DishCart for a single present SKU id. If neither is
        // found, the unnamed template is used.
        if (CollectionUtils2.size(fullFree.getDiscountGoodsNoList()) == 1) {
            final OrderDishBean dish = OrderUtil2.findDishByNo(order, fullFree.getDiscountGoodsNoList().get(0));
            if (dish != null && dish.dish != null) {
                return String.format(Locale.getDefault(), TIP_TEMPLATE_M, NumberUtils.formatAmount(threshold, null, (String[]) null), dish.dish.name, presentCount);
            }
        }
        final List<Long> presentSkuIdList = rule.getPresentSkuIdList();
        if (CollectionUtils2.size(presentSkuIdList) == 1) {
            // The present id from the rule is passed to DishCart.findSpuById, so this name comes
            // from the current menu, not from the order.
            final PosGoodsSpuV1TO spu = DishCart.getInstance().findSpuById(presentSkuIdList.get(0));
            if (spu != null) {
                return String.format(Locale.getDefault(), TIP_TEMPLATE_M, NumberUtils.formatAmount(threshold, null, (String[]) null), spu.name, presentCount);
            }
        }
        return String.format(Locale.getDefault(), TIP_TEMPLATE_N, NumberUtils.formatAmount(threshold, null, (String[]) null), presentCount);
    }

    /**
     * Offer sentence for full-reduce. Returns null when the campaign has no levels. A repeatable
     * campaign scales the first level by discountCount; for example threshold 100 and reduce 10
     * used twice show 200 and 20. Otherwise it describes the level whose threshold equals the
     * preference threshold, or returns null if none does.
     */
    private static String describePendingFullReduce(final AbstractDiscountDetail discountDetail, final Order order) {
        if (PatchProxy.isSupport(new Object[]{discountDetail, order}, null, quickRedirect, true, "79545ed1c55e8c5be0b59b12bca1705f", 4611686018427387904L, new Class[]{AbstractDiscountDetail.class, Order.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{discountDetail, order}, null, quickRedirect, true, "79545ed1c55e8c5be0b59b12bca1705f", new Class[]{AbstractDiscountDetail.class, Order.class}, String.class);
        }
        final OrderFullReduceCampaignDetail fullReduce = (OrderFullReduceCampaignDetail) discountDetail;
        final OrderFullReduceCampaign campaign = fullReduce.getCampaign();
        if (CollectionUtils2.isEmpty(campaign.getFullReduceLevels())) { //没有满减档位时不展示
            return null;
        } else if (campaign.isRepeatable()) {
            // Only the first level is used in the repeatable case, whatever order the level list
            // is in.
            final int times = fullReduce.getDiscountCount();
            final OrderFullReduceCampaign.OrderFullReduceLevel firstLevel = campaign.getFullReduceLevels().get(0);
            return String.format(Locale.getDefault(), TIP_TEMPLATE_J,
                    NumberUtils.formatAmount(firstLevel.getThreshold() * times, null, (String[]) null),
                    NumberUtils.formatAmount(firstLevel.getReduceValue() * times, null, (String[]) null));
        } else {
            for (final OrderFullReduceCampaign.OrderFullReduceLevel fullReduceLevel : campaign.getFullReduceLevels()) {
                if (fullReduce.getPreferenceThreshold() == fullReduceLevel.getThreshold()) {
                    return String.format(Locale.getDefault(), TIP_TEMPLATE_J,
                            NumberUtils.formatAmount(fullReduceLevel.getThreshold(), null, (String[]) null),
                            NumberUtils.formatAmount(fullReduceLevel.getReduceValue(), null, (String[]) null));
                }
            }
        }
        return null;
    }

    /**
     * Offer sentence for add-on purchase: the threshold of the first rule whose threshold equals
     * the detail's preference threshold, or null if no rule matches.
     */
    private static String describePendingFullAddition(final AbstractDiscountDetail discountDetail, final Order order) {
        if (PatchProxy.isSupport(new Object[]{discountDetail, order}, null, quickRedirect, true, "6ebe2eb58b33f4b37b901732a232b8af", 4611686018427387904L, new Class[]{AbstractDiscountDetail.class, Order.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{discountDetail, order}, null, quickRedirect, true, "6ebe2eb58b33f4b37b901732a232b8af", new Class[]{AbstractDiscountDetail.class, Order.class}, String.class);
        }
        final OrderFullAdditionCampaignDetail additionCampaignDetail = (OrderFullAdditionCampaignDetail) discountDetail;
        final OrderFullAdditionCampaign campaign = additionCampaignDetail.getCampaign();
        for (final OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule rule : campaign.getElementCampaignRuleList()) {
            if (additionCampaignDetail.getPreferenceThreshold() == rule.getThreshold()) {
                return String.format(Locale.getDefault(), TIP_TEMPLATE_Q, NumberUtils.formatAmount(rule.getThreshold(), null, (String[]) null));
            }
        }
        return null;
    }

    /**
     * Nth-item offer, using the same arithmetic as describeAppliedGoodsNth but with the
     * not-yet-applied TIP_TEMPLATE_F. For example, a rate of 80 is shown as "8".
     */
    private static String describePendingGoodsNth(final AbstractDiscountDetail discountDetail) {
        if (PatchProxy.isSupport(new Object[]{discountDetail}, null, quickRedirect, true, "205b566507af4ad16e2174b81057633c", 4611686018427387904L, new Class[]{AbstractDiscountDetail.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{discountDetail}, null, quickRedirect, true, "205b566507af4ad16e2174b81057633c", new Class[]{AbstractDiscountDetail.class}, String.class);
        }
        final GoodsNthDiscountCampaignDetail goodsNthCampaignDetail = (GoodsNthDiscountCampaignDetail) discountDetail;
        final GoodsNthDiscountCampaign goodsNthDiscountCampaign = goodsNthCampaignDetail.getCampaign();
        return String.format(Locale.getDefault(), TIP_TEMPLATE_F,
                goodsNthDiscountCampaign.getThresholdCount(),
                NumberUtils.formatDecimal(goodsNthDiscountCampaign.getDiscountRate() / 10.0d, DISCOUNT_RATE_FORMAT));
    }

    /**
     * Counts distinct SKU ids among the order goods that carry the discount's goods numbers. For
     * each goods number only the first matching order item is used. For example, numbers a and b
     * pointing at two items of the same SKU give 1. An empty or null number list gives 0.
     */
    private static int countMatchedGoodsSkus(final AbstractDiscountDetail discountDetail, final Order order) {
        if (PatchProxy.isSupport(new Object[]{discountDetail, order}, null, quickRedirect, true, "c7dc233cb68ebeb46284b7b05f729760", 4611686018427387904L, new Class[]{AbstractDiscountDetail.class, Order.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{discountDetail, order}, null, quickRedirect, true, "c7dc233cb68ebeb46284b7b05f729760", new Class[]{AbstractDiscountDetail.class, Order.class}, Integer.TYPE);
        }
        final List<String> goodsNoList = discountDetail.getDiscountGoodsNoList();
        if (CollectionUtils2.isEmpty(goodsNoList)) {
            return 0;
        }
        //商品按照skuid去重计数
        final List<Long> buyDishCount = new ArrayList<>();
        for (String key : goodsNoList) {
            for (OrderGoods goods : order.getGoods()) {
                // Null entries and items with another number are skipped. TextUtils.equals also
                // treats two nulls as equal.
                if (goods == null || !TextUtils.equals(key, goods.no)) {
                    continue;
                }
                //按skuid计数
                if (!buyDishCount.contains(goods.skuId)) {
                    buyDishCount.add(goods.skuId);
                }
                // Only the first order item with a given number is counted before moving to the
                // next number.
                break;
            }
        }
        final int distinctSkuCount = CollectionUtils2.size(buyDishCount);
        return distinctSkuCount;
    }

    /**
     * Count sentence. When applied is 0 or less it uses the available-only template E; otherwise
     * it uses template D. The shown total is never below the applied count: formatCountTip(2, 3)
     * reads as 3 available and 3 applied, and formatCountTip(4, 0) reads as 4 available.
     */
    private static String formatCountTip(int applicable, int applied) {
        if (PatchProxy.isSupport(new Object[]{new Integer(applicable), new Integer(applied)}, null, quickRedirect, true, "3ca294819d3085f2d1d564f88f693a13", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(applicable), new Integer(applied)}, null, quickRedirect, true, "3ca294819d3085f2d1d564f88f693a13", new Class[]{Integer.TYPE, Integer.TYPE}, String.class);
        }
        if (applied <= 0) {
            return String.format(Locale.getDefault(), TIP_TEMPLATE_E, Integer.valueOf(Math.max(applicable, applied)));
        } else {
            return String.format(Locale.getDefault(), TIP_TEMPLATE_D, Integer.valueOf(Math.max(applicable, applied)), applied);
        }
    }

    /**
     * Count sentence built only from applied discounts, where total and applied are the same
     * number; for example 2 discounts read as 2 available and 2 applied.
     */
    private static String formatDiscountCount(final List<OrderDiscount> discounts) {
        if (PatchProxy.isSupport(new Object[]{discounts}, null, quickRedirect, true, "eb6818768e085c159f1f1d599ea0975c", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{discounts}, null, quickRedirect, true, "eb6818768e085c159f1f1d599ea0975c", new Class[]{List.class}, String.class);
        }
        final int appliedCampaignCount = CollectionUtils2.size(discounts);
        return formatCountTip(appliedCampaignCount, appliedCampaignCount);
    }

}
