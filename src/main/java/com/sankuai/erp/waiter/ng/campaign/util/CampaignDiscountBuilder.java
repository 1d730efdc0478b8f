/*
 * Turns one campaign match result from the promotion calculator into a single OrderDiscount
 * record. createDiscount passes the result to each type-specific builder in a fixed order, and the
 * first builder whose class check passes produces the discount. Each builder casts the result and
 * creates a new campaign detail object. It fills the shared fields through fillCampaignDetail,
 * adds type-specific fields such as title, condition goods, discount count or threshold, and
 * converts the detail with DiscountTransformUtils.buildOrderDiscount. It then marks the discount
 * as aimed at goods or at the whole order. Only the static patchRedirect fields are shared, and a
 * builder returns null when the result is not its type.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsAdditionCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsBuyFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsNthDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsSpecialCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullAdditionCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullReduceCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderMultiDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsAdditionMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsBuyFreeMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsNthDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsSpecialMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullAdditionMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullFreeMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullReduceMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderMultiDiscountMatchResult;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountTargetEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Every builder is static, so callers either go through createDiscount or call a public builder
 * directly when they already know the match result type.
 */
public final class CampaignDiscountBuilder {
    /**
     * Every PatchProxy.isSupport check in this class reads this field; when the check reports
     * support, the call goes to PatchProxy.accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The class holds no instance state, so a constructed object offers nothing beyond the static
     * methods.
     */
    public CampaignDiscountBuilder() {
        // The constructor's only work is this PatchProxy check and dispatch.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "06c941c311deb62781b3c42ccce868e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "06c941c311deb62781b3c42ccce868e6", new Class[0], Void.TYPE);
        }
    }

    /**
     * 填充营销活动相关信息
     *
     * @param matchResult 营销活动匹配结果
     * @param detail      营销活动详情
     */
    private static void fillCampaignDetail(AbstractCampaignMatchResult matchResult, AbstractCampaignDetail detail) {
        // Every builder calls this right after creating its detail and before setting
        // type-specific fields, so the campaign id, type, mode and number are present when the
        // detail is handed to buildOrderDiscount.
        if (PatchProxy.isSupport(new Object[]{matchResult, detail}, null, patchRedirect, true, "b517a2b69aa85951a0fcca210bf2bc9f", 4611686018427387904L, new Class[]{AbstractCampaignMatchResult.class, AbstractCampaignDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{matchResult, detail}, null, patchRedirect, true, "b517a2b69aa85951a0fcca210bf2bc9f", new Class[]{AbstractCampaignMatchResult.class, AbstractCampaignDetail.class}, Void.TYPE);
            // The return after the dispatch skips the field filling, so the dispatched call fully
            // replaces this method's body.
            return;
        }
        // A null argument turns this into a no-op; the builders here never pass null, because each
        // passes a freshly created detail and a result that already passed isInstance.
        if (detail == null || matchResult == null) {
            return;
        }
        // Campaign id and type are copied straight from the match result, so the detail names the
        // same campaign that was matched.
        detail.setCampaignId(matchResult.getCampaignId());
        detail.setCampaignType(matchResult.getCampaignType());
        // The discount mode is always the CAMPAIGN value here, whatever the campaign type.
        detail.setDiscountMode(DiscountMode.CAMPAIGN.getValue());
        // The discount number comes from UUIDUtil.randomUUID() on each call and does not depend on
        // the match result, so building twice from one result gives two different detail objects
        // with separate numbers.
        detail.setDiscountNo(UUIDUtil.randomUUID());
    }

    /**
     * 创建单个营销活动折扣
     */
    public static OrderDiscount createDiscount(AbstractCampaignMatchResult matchResult) {
        // Returns the first non-null result of ten builders, tried in the order numbered below,
        // goods-level ones first and order-level ones after. Each builder tests its own result
        // class with Class.isInstance, so a null matchResult, or a result of a class none of them
        // knows, falls through all ten and yields null. Example: a GoodsBuyFreeMatchResult fails
        // the special-price and Nth-item checks, then matches at step 3. If one result class ever
        // extended another in the list, the earlier step would claim it.
        if (PatchProxy.isSupport(new Object[]{matchResult}, null, patchRedirect, true, "af6f66e84ed9b38492ce70721db64ab2", 4611686018427387904L, new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class)) {
            // When the PatchProxy check reports support, its dispatched result is returned as the
            // discount and no builder runs.
            return (OrderDiscount) PatchProxy.accessDispatch(new Object[]{matchResult}, null, patchRedirect, true, "af6f66e84ed9b38492ce70721db64ab2", new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class);
        }
        //1、商品特价
        OrderDiscount orderDiscount = buildGoodsSpecial(matchResult);
        if (orderDiscount != null) {
            return orderDiscount;
        }
        //2、第N份折扣
        orderDiscount = buildGoodsNthDiscount(matchResult);
        if (orderDiscount != null) {
            return orderDiscount;
        }
        //3、买A送B
        orderDiscount = buildGoodsBuyFree(matchResult);
        if (orderDiscount != null) {
            return orderDiscount;
        }
        //4、加价换购
        orderDiscount = buildGoodsAddition(matchResult);
        if (orderDiscount != null) {
            return orderDiscount;
        }
        //5、商品折扣
        orderDiscount = buildGoodsDiscount(matchResult);
        if (orderDiscount != null) {
            return orderDiscount;
        }
        //6、订单折扣
        orderDiscount = buildPlainOrderDiscount(matchResult);
        // The builders from here on set the ORDER target; the five above set the GOODS target.
        if (orderDiscount != null) {
            return orderDiscount;
        }
        //7、满增
        orderDiscount = buildFullAdditionDiscount(matchResult);
        if (orderDiscount != null) {
            return orderDiscount;
        }
        //8、满免
        orderDiscount = buildFullFreeDiscount(matchResult);
        if (orderDiscount != null) {
            return orderDiscount;
        }
        //9、满减
        orderDiscount = buildFullReduceDiscount(matchResult);
        if (orderDiscount != null) {
            return orderDiscount;
        }
        //10、满折
        orderDiscount = buildMultiDiscount(matchResult);
        if (orderDiscount != null) {
            return orderDiscount;
        }
        // Reaching this line means the last builder also returned null, so the value returned here
        // is null.
        return orderDiscount;
    }

    /**
     * Builds an order-level discount from an OrderMultiDiscountMatchResult, carrying only the
     * shared fields plus the campaign title and campaign object, with no discount count or
     * threshold.
     */
    public static OrderDiscount buildMultiDiscount(AbstractCampaignMatchResult matchResult) {
        if (PatchProxy.isSupport(new Object[]{matchResult}, null, patchRedirect, true, "e4cce3e78b01f232bb334ce180e9012c", 4611686018427387904L, new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class)) {
            return (OrderDiscount) PatchProxy.accessDispatch(new Object[]{matchResult}, null, patchRedirect, true, "e4cce3e78b01f232bb334ce180e9012c", new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class);
        }
        // Class.isInstance is false for null, so a null argument returns null here instead of
        // reaching the cast.
        if(!OrderMultiDiscountMatchResult.class.isInstance(matchResult)) {
            return null;
        }
        OrderMultiDiscountMatchResult multiDiscountMatchResult = OrderMultiDiscountMatchResult.class.cast(matchResult);
        OrderMultiDiscountCampaignDetail detail = new OrderMultiDiscountCampaignDetail();
        fillCampaignDetail(matchResult, detail);
        detail.setDiscountName(multiDiscountMatchResult.getCampaign().getTitle());
        detail.setCampaign(multiDiscountMatchResult.getCampaign());
        // The detail is fully filled before conversion; the target is then set on the returned
        // OrderDiscount, not on the detail.
        OrderDiscount orderDiscount = DiscountTransformUtils.buildOrderDiscount(detail, "");
        orderDiscount.setTarget(OrderDiscountTargetEnum.ORDER.getStatus());
        return orderDiscount;
    }

    /**
     * Builds an order-level discount from an OrderFullReduceMatchResult, using the last available
     * rule level as the preference threshold.
     */
    public static OrderDiscount buildFullReduceDiscount(AbstractCampaignMatchResult matchResult) {
        if (PatchProxy.isSupport(new Object[]{matchResult}, null, patchRedirect, true, "1654f58689453abd13e4d230aef038ef", 4611686018427387904L, new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class)) {
            return (OrderDiscount) PatchProxy.accessDispatch(new Object[]{matchResult}, null, patchRedirect, true, "1654f58689453abd13e4d230aef038ef", new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class);
        }
        if(!OrderFullReduceMatchResult.class.isInstance(matchResult)) {
            return null;
        }
        OrderFullReduceMatchResult fullReduceMatchResult = OrderFullReduceMatchResult.class.cast(matchResult);
        List<OrderFullReduceCampaign.OrderFullReduceLevel> availableRuleList = fullReduceMatchResult.getAvailableRuleList();
        // Unlike the full-free and full-addition builders, an empty rule list here produces no
        // discount at all, and createDiscount moves on to its last builder.
        if(CollectionUtils.isEmpty((Collection<?>) availableRuleList)) {
            return null;
        }
        // The last element is taken in the order the list arrives, with no sort in this method.
        // Example: levels with thresholds 100, 200, 300 in that order give 300 as the preference
        // threshold; the same levels arriving as 300, 100, 200 would give 200.
        OrderFullReduceCampaign.OrderFullReduceLevel maxFullReduceLevel = availableRuleList.get(availableRuleList.size() - 1);
        OrderFullReduceCampaignDetail detail = new OrderFullReduceCampaignDetail();
        fillCampaignDetail(matchResult, detail);
        detail.setDiscountName(fullReduceMatchResult.getCampaign().getTitle());
        detail.setCampaign(fullReduceMatchResult.getCampaign());
        // The discount count is copied from the match result, not derived from the chosen level.
        detail.setDiscountCount(fullReduceMatchResult.getDiscountCount());
        detail.setPreferenceThreshold(maxFullReduceLevel.getThreshold());
        OrderDiscount orderDiscount = DiscountTransformUtils.buildOrderDiscount(detail, "");
        orderDiscount.setTarget(OrderDiscountTargetEnum.ORDER.getStatus());
        return orderDiscount;
    }

    /**
     * Builds an order-level discount from an OrderFullFreeMatchResult, taking the preference
     * threshold from the rule with the highest threshold after sorting.
     */
    public static OrderDiscount buildFullFreeDiscount(AbstractCampaignMatchResult matchResult) {
        if (PatchProxy.isSupport(new Object[]{matchResult}, null, patchRedirect, true, "5369cdbb5c6209fab4cd0c287bf515c2", 4611686018427387904L, new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class)) {
            return (OrderDiscount) PatchProxy.accessDispatch(new Object[]{matchResult}, null, patchRedirect, true, "5369cdbb5c6209fab4cd0c287bf515c2", new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class);
        }
        if(!OrderFullFreeMatchResult.class.isInstance(matchResult)) {
            return null;
        }
        OrderFullFreeMatchResult fullFreeMatchResult = OrderFullFreeMatchResult.class.cast(matchResult);
        OrderFullFreeCampaignDetail fullFreeCampaignDetail = new OrderFullFreeCampaignDetail();
        fillCampaignDetail(matchResult, fullFreeCampaignDetail);
        // An empty or null rule list still yields a discount, only without a preference threshold.
        List<OrderFullFreeCampaign.OrderFullFreeElementCampaignRule> availableRuleList = fullFreeMatchResult.getAvailableRuleList();
        OrderFullFreeCampaign.OrderFullFreeElementCampaignRule maxRule = null;
        if(!CollectionUtils.isEmpty((Collection<?>) availableRuleList)) {
            // Sorts ascending by threshold, in place on the list object returned by
            // getAvailableRuleList, so its last element becomes the highest threshold. Example:
            // thresholds 300, 100, 200 end up as 100, 200, 300, and maxRule is the 300 rule.
            Collections.sort(availableRuleList, new Comparator<OrderFullFreeCampaign.OrderFullFreeElementCampaignRule>() {
                // The comparator has its own redirect field, separate from the outer class's one,
                // and compareRules checks it before comparing.
                public static ChangeQuickRedirect patchRedirect;

                // Delegates to compareRules so the PatchProxy check and the comparison live in a
                // single method.
                @Override
                public int compare(OrderFullFreeCampaign.OrderFullFreeElementCampaignRule o1, OrderFullFreeCampaign.OrderFullFreeElementCampaignRule o2) {
                    return compareRules(o1, o2);
                }

                public int compareRules(OrderFullFreeCampaign.OrderFullFreeElementCampaignRule o1, OrderFullFreeCampaign.OrderFullFreeElementCampaignRule o2) {
                    if (PatchProxy.isSupport(new Object[]{o1, o2}, this, patchRedirect, false, "07d67e0e71675ca1500aa5dfe1215ebc", 4611686018427387904L, new Class[]{OrderFullFreeCampaign.OrderFullFreeElementCampaignRule.class, OrderFullFreeCampaign.OrderFullFreeElementCampaignRule.class}, Integer.TYPE)) {
                        return ((Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, this, patchRedirect, false, "07d67e0e71675ca1500aa5dfe1215ebc", new Class[]{OrderFullFreeCampaign.OrderFullFreeElementCampaignRule.class, OrderFullFreeCampaign.OrderFullFreeElementCampaignRule.class}, Integer.TYPE)).intValue();
                    }
                    // The threshold difference is cast to int and only its sign steers the sort.
                    // Example: thresholds 100 and 300 give -200, so the 100 rule sorts first, and
                    // equal thresholds give 0 and stay tied.
                    return (int) (o1.getThreshold() - o2.getThreshold());
                }
            });
            // After the ascending sort, the last element is the rule with the highest threshold.
            maxRule = availableRuleList.get(availableRuleList.size() - 1);
        }
        fullFreeCampaignDetail.setDiscountName(fullFreeMatchResult.getCampaign().getTitle());
        fullFreeCampaignDetail.setCampaign(fullFreeMatchResult.getCampaign());
        fullFreeCampaignDetail.setDiscountCount(fullFreeMatchResult.getDiscountCount());
        // maxRule stays null when the rule list was empty, leaving the preference threshold unset
        // on the detail.
        if(maxRule != null) {
            fullFreeCampaignDetail.setPreferenceThreshold(maxRule.getThreshold());
        }
        OrderDiscount orderDiscount = DiscountTransformUtils.buildOrderDiscount(fullFreeCampaignDetail, "");
        orderDiscount.setTarget(OrderDiscountTargetEnum.ORDER.getStatus());
        return orderDiscount;
    }

    /**
     * Builds an order-level discount from an OrderFullAdditionMatchResult, taking both the
     * additional price and the preference threshold from the rule with the highest threshold.
     */
    public static OrderDiscount buildFullAdditionDiscount(AbstractCampaignMatchResult matchResult) {
        if (PatchProxy.isSupport(new Object[]{matchResult}, null, patchRedirect, true, "01288b767b75c4f3d85e57f4aa116ccb", 4611686018427387904L, new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class)) {
            return (OrderDiscount) PatchProxy.accessDispatch(new Object[]{matchResult}, null, patchRedirect, true, "01288b767b75c4f3d85e57f4aa116ccb", new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class);
        }
        if(!OrderFullAdditionMatchResult.class.isInstance(matchResult)) {
            return null;
        }
        OrderFullAdditionMatchResult fullAdditionMatchResult = OrderFullAdditionMatchResult.class.cast(matchResult);
        OrderFullAdditionCampaignDetail fullAdditionCampaignDetail = new OrderFullAdditionCampaignDetail();
        fillCampaignDetail(matchResult, fullAdditionCampaignDetail);
        List<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule> availableRuleList = fullAdditionMatchResult.getAvailableRuleList();
        OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule maxRule = null;
        // As in buildFullFreeDiscount, an empty or null rule list still produces a discount, only
        // without price or threshold.
        if(!CollectionUtils.isEmpty((Collection<?>) availableRuleList)) {
            // Same ascending in-place sort by threshold as in buildFullFreeDiscount, so the last
            // element ends up with the highest threshold.
            Collections.sort(availableRuleList, new Comparator<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule>() {
                // The comparator's own redirect field, read only by its compareRules method.
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public int compare(OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule o1, OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule o2) {
                    return compareRules(o1, o2);
                }

                public int compareRules(OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule o1, OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule o2) {
                    if (PatchProxy.isSupport(new Object[]{o1, o2}, this, patchRedirect, false, "9da7c236a312fd85fcb018033b770c8d", 4611686018427387904L, new Class[]{OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule.class, OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule.class}, Integer.TYPE)) {
                        return ((Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, this, patchRedirect, false, "9da7c236a312fd85fcb018033b770c8d", new Class[]{OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule.class, OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule.class}, Integer.TYPE)).intValue();
                    }
                    // Only the sign of the int-cast difference matters. Example: thresholds 200
                    // and 50 give 150, so the 50 rule sorts first.
                    return (int) (o1.getThreshold() - o2.getThreshold());
                }
            });
            // After sorting, the last element is the rule with the highest threshold.
            maxRule = availableRuleList.get(availableRuleList.size() - 1);
        }
        fullAdditionCampaignDetail.setDiscountName(fullAdditionMatchResult.getCampaign().getTitle());
        fullAdditionCampaignDetail.setCampaign(fullAdditionMatchResult.getCampaign());
        fullAdditionCampaignDetail.setDiscountCount(fullAdditionMatchResult.getDiscountCount());
        // The additional price and the preference threshold both come from the one
        // highest-threshold rule, so they always describe the same tier.
        if(maxRule != null) {
            fullAdditionCampaignDetail.setAdditionalPrice(maxRule.getAdditionalPrice());
            fullAdditionCampaignDetail.setPreferenceThreshold(maxRule.getThreshold());
        }
        OrderDiscount orderDiscount = DiscountTransformUtils.buildOrderDiscount(fullAdditionCampaignDetail, "");
        orderDiscount.setTarget(OrderDiscountTargetEnum.ORDER.getStatus());
        return orderDiscount;
    }

    /**
     * Builds an order-level discount from an OrderDiscountMatchResult with only the shared fields,
     * title and campaign; no count, threshold or goods list is set.
     */
    public static OrderDiscount buildPlainOrderDiscount(AbstractCampaignMatchResult matchResult) {
        if (PatchProxy.isSupport(new Object[]{matchResult}, null, patchRedirect, true, "d7487a9df3deea0c4d173ecf8e7d653b", 4611686018427387904L, new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class)) {
            return (OrderDiscount) PatchProxy.accessDispatch(new Object[]{matchResult}, null, patchRedirect, true, "d7487a9df3deea0c4d173ecf8e7d653b", new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class);
        }
        if(!OrderDiscountMatchResult.class.isInstance(matchResult)) {
            return null;
        }
        OrderDiscountMatchResult orderDiscountMatchResult = OrderDiscountMatchResult.class.cast(matchResult);
        OrderDiscountCampaignDetail orderDiscountCampaignDetail = new OrderDiscountCampaignDetail();
        fillCampaignDetail(matchResult, orderDiscountCampaignDetail);
        orderDiscountCampaignDetail.setDiscountName(orderDiscountMatchResult.getCampaign().getTitle());
        orderDiscountCampaignDetail.setCampaign(orderDiscountMatchResult.getCampaign());
        OrderDiscount orderDiscount = DiscountTransformUtils.buildOrderDiscount(orderDiscountCampaignDetail, "");
        orderDiscount.setTarget(OrderDiscountTargetEnum.ORDER.getStatus());
        return orderDiscount;
    }

    /**
     * Builds a goods-level discount from a GoodsDiscountMatchResult, using the result's condition
     * goods list as the main goods; unlike the addition, Nth-item and buy-free builders, no
     * discount count is set.
     */
    public static OrderDiscount buildGoodsDiscount(AbstractCampaignMatchResult matchResult) {
        if (PatchProxy.isSupport(new Object[]{matchResult}, null, patchRedirect, true, "4e5d66b02a960f03f3867bde27918482", 4611686018427387904L, new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class)) {
            return (OrderDiscount) PatchProxy.accessDispatch(new Object[]{matchResult}, null, patchRedirect, true, "4e5d66b02a960f03f3867bde27918482", new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class);
        }
        if(!GoodsDiscountMatchResult.class.isInstance(matchResult)) {
            return null;
        }
        GoodsDiscountMatchResult goodsDiscountMatchResult = GoodsDiscountMatchResult.class.cast(matchResult);
        GoodsDiscountCampaignDetail detail = new GoodsDiscountCampaignDetail();
        fillCampaignDetail(matchResult, detail);
        detail.setDiscountName(goodsDiscountMatchResult.getCampaign().getTitle());
        detail.setMainGoodsList(goodsDiscountMatchResult.getConditionGoodsList());
        detail.setCampaign(goodsDiscountMatchResult.getCampaign());
        detail.setMainGoodsList(goodsDiscountMatchResult.getConditionGoodsList());
        OrderDiscount orderDiscount = DiscountTransformUtils.buildOrderDiscount(detail, "");
        // Goods-level builders mark the discount with the GOODS target, while the order-level
        // builders use ORDER.
        orderDiscount.setTarget(OrderDiscountTargetEnum.GOODS.getStatus());
        return orderDiscount;
    }

    /**
     * Builds a goods-level discount from a GoodsAdditionMatchResult with condition goods as main
     * goods, plus the campaign, title and discount count; createDiscount tries this at step 4.
     */
    public static OrderDiscount buildGoodsAddition(AbstractCampaignMatchResult matchResult) {
        if (PatchProxy.isSupport(new Object[]{matchResult}, null, patchRedirect, true, "a8843cdc2d7cd93e6fa550fefa2cde3c", 4611686018427387904L, new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class)) {
            return (OrderDiscount) PatchProxy.accessDispatch(new Object[]{matchResult}, null, patchRedirect, true, "a8843cdc2d7cd93e6fa550fefa2cde3c", new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class);
        }
        // The same null-safe class test as the other builders; any other result type returns null
        // so createDiscount can try the next builder.
        if(!GoodsAdditionMatchResult.class.isInstance(matchResult)) {
            return null;
        }
        GoodsAdditionMatchResult goodsAdditionMatchResult = GoodsAdditionMatchResult.class.cast(matchResult);
        GoodsAdditionCampaignDetail detail = new GoodsAdditionCampaignDetail();
        fillCampaignDetail(matchResult, detail);
        detail.setDiscountName(goodsAdditionMatchResult.getCampaign().getTitle());
        detail.setMainGoodsList(goodsAdditionMatchResult.getConditionGoodsList());
        detail.setCampaign(goodsAdditionMatchResult.getCampaign());
        detail.setDiscountCount(goodsAdditionMatchResult.getDiscountCount());
        OrderDiscount orderDiscount = DiscountTransformUtils.buildOrderDiscount(detail, "");
        orderDiscount.setTarget(OrderDiscountTargetEnum.GOODS.getStatus());
        return orderDiscount;
    }

    /**
     * Builds a goods-level discount from a GoodsSpecialMatchResult with title, condition goods and
     * campaign but no discount count; this is the first builder createDiscount tries.
     */
    public static OrderDiscount buildGoodsSpecial(AbstractCampaignMatchResult matchResult) {
        if (PatchProxy.isSupport(new Object[]{matchResult}, null, patchRedirect, true, "450276ec1188a4fbcd467cc14c05d5c8", 4611686018427387904L, new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class)) {
            return (OrderDiscount) PatchProxy.accessDispatch(new Object[]{matchResult}, null, patchRedirect, true, "450276ec1188a4fbcd467cc14c05d5c8", new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class);
        }
        if(!GoodsSpecialMatchResult.class.isInstance(matchResult)) {
            return null;
        }
        GoodsSpecialMatchResult goodsSpecialCampaign = GoodsSpecialMatchResult.class.cast(matchResult);
        GoodsSpecialCampaignDetail goodsSpecialCampaignDetail = new GoodsSpecialCampaignDetail();
        fillCampaignDetail(matchResult, goodsSpecialCampaignDetail);
        goodsSpecialCampaignDetail.setDiscountName(goodsSpecialCampaign.getCampaign().getTitle());
        goodsSpecialCampaignDetail.setMainGoodsList(goodsSpecialCampaign.getConditionGoodsList());
        goodsSpecialCampaignDetail.setCampaign(goodsSpecialCampaign.getCampaign());
        OrderDiscount orderDiscount = DiscountTransformUtils.buildOrderDiscount(goodsSpecialCampaignDetail, "");
        // The GOODS target is applied after conversion, on the returned OrderDiscount.
        orderDiscount.setTarget(OrderDiscountTargetEnum.GOODS.getStatus());
        return orderDiscount;
    }

    /**
     * Builds a goods-level discount from a GoodsNthDiscountMatchResult, copying condition goods,
     * campaign, title and the match result's discount count; createDiscount tries this at step 2.
     */
    public static OrderDiscount buildGoodsNthDiscount(AbstractCampaignMatchResult matchResult) {
        if (PatchProxy.isSupport(new Object[]{matchResult}, null, patchRedirect, true, "d4b53f874eec3eaea27a074eac2a664e", 4611686018427387904L, new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class)) {
            return (OrderDiscount) PatchProxy.accessDispatch(new Object[]{matchResult}, null, patchRedirect, true, "d4b53f874eec3eaea27a074eac2a664e", new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class);
        }
        if(!GoodsNthDiscountMatchResult.class.isInstance(matchResult)) {
            return null;
        }
        GoodsNthDiscountMatchResult nthDiscountMatchResult = GoodsNthDiscountMatchResult.class.cast(matchResult);
        GoodsNthDiscountCampaignDetail detail = new GoodsNthDiscountCampaignDetail();
        fillCampaignDetail(matchResult, detail);
        detail.setDiscountName(nthDiscountMatchResult.getCampaign().getTitle());
        detail.setMainGoodsList(nthDiscountMatchResult.getConditionGoodsList());
        detail.setCampaign(nthDiscountMatchResult.getCampaign());
        // The discount count is taken as the match result reports it; this builder does not
        // compute it.
        detail.setDiscountCount(nthDiscountMatchResult.getDiscountCount());
        OrderDiscount orderDiscount = DiscountTransformUtils.buildOrderDiscount(detail, "");
        orderDiscount.setTarget(OrderDiscountTargetEnum.GOODS.getStatus());
        return orderDiscount;
    }

    /**
     * Builds a goods-level discount from a GoodsBuyFreeMatchResult with the same field set as the
     * Nth-item builder; createDiscount tries it at step 3, although it sits last in the class.
     */
    public static OrderDiscount buildGoodsBuyFree(AbstractCampaignMatchResult matchResult) {
        if (PatchProxy.isSupport(new Object[]{matchResult}, null, patchRedirect, true, "f5d4954a724ef57c885e9ce175ec0288", 4611686018427387904L, new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class)) {
            return (OrderDiscount) PatchProxy.accessDispatch(new Object[]{matchResult}, null, patchRedirect, true, "f5d4954a724ef57c885e9ce175ec0288", new Class[]{AbstractCampaignMatchResult.class}, OrderDiscount.class);
        }
        if(!GoodsBuyFreeMatchResult.class.isInstance(matchResult)) {
            return null;
        }
        GoodsBuyFreeMatchResult buyFreeMatchResult = GoodsBuyFreeMatchResult.class.cast(matchResult);
        GoodsBuyFreeCampaignDetail detail = new GoodsBuyFreeCampaignDetail();
        fillCampaignDetail(matchResult, detail);
        detail.setDiscountName(buyFreeMatchResult.getCampaign().getTitle());
        detail.setMainGoodsList(buyFreeMatchResult.getConditionGoodsList());
        detail.setCampaign(buyFreeMatchResult.getCampaign());
        // The discount count is copied straight from the match result, as in the Nth-item and
        // addition builders.
        detail.setDiscountCount(buyFreeMatchResult.getDiscountCount());
        OrderDiscount orderDiscount = DiscountTransformUtils.buildOrderDiscount(detail, "");
        orderDiscount.setTarget(OrderDiscountTargetEnum.GOODS.getStatus());
        return orderDiscount;
    }
}
