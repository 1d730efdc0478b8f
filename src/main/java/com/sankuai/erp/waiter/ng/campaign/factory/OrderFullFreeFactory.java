/*
 * Drives the order-full-free gift campaign in the waiter ordering flow, working from state
 * inherited from CampaignDiscountHandler: campaignData (the match result and any discount already
 * on the order), order, dishBeans and dishMenuStore. getTypeName, getFlag and getDescription read
 * the match result to name the campaign and count how many gifts may be chosen. getExtraDishes
 * turns each available rule into a group header followed by its orderable gift dishes, then
 * mergeGiftDishes folds gifts the order already received into the group whose threshold was
 * applied. prepareApplyParam sends the chosen threshold on apply, and handleCancelResult strips
 * gifts when related discounts disappear.
 */
package com.sankuai.erp.waiter.ng.campaign.factory;

import android.text.TextUtils;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullFreeMatchResult;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 赠品活动工厂.
 */
public class OrderFullFreeFactory extends CampaignDiscountHandler {

    private static final String TAG = "OrderFullFreeFactory";

    public OrderFullFreeFactory() {
    }

    @Override
    public int getType() {
        return CampaignType.ORDER_FULL_FREE.getValue();
    }

    /**
     * Assumes campaignData is set. Uses the matched campaign's title when a full-free match result
     * with a campaign exists, otherwise the discount name decoded from the applied discount by
     * DiscountTransformUtils, and null when neither is available.
     */
    @Override
    public String getTypeName() {
        OrderFullFreeMatchResult orderFullFreeMatchResult =
                campaignData.getMatchResult() instanceof OrderFullFreeMatchResult ? (OrderFullFreeMatchResult) campaignData.getMatchResult() : null;
        if (orderFullFreeMatchResult != null && orderFullFreeMatchResult.getCampaign() != null) {
            return orderFullFreeMatchResult.getCampaign().getTitle();
        }
        else if (campaignData.getDiscount() != null) {
            AbstractDiscountDetail orderDiscountInfo = DiscountTransformUtils.transform(campaignData.getDiscount());
            return orderDiscountInfo.getDiscountName();
        }
        return null;
    }

    /**
     * Returns how many gifts may be taken. Repeatable campaigns multiply the match count by the
     * first rule's present count, e.g. 3 matches × 2 gifts = 6; otherwise the campaign gives the
     * count for the threshold of the rule passed in. A non-rule argument, an empty rule list or a
     * missing match result gives 0.
     */
    @Override
    public int getFlag(Object discountOrRule) {
        OrderFullFreeMatchResult orderFullFreeMatchResult =
                campaignData.getMatchResult() instanceof OrderFullFreeMatchResult ? (OrderFullFreeMatchResult) campaignData.getMatchResult() : null;
        if (orderFullFreeMatchResult != null && orderFullFreeMatchResult.getCampaign() != null) {
            int discountCount = orderFullFreeMatchResult.getDiscountCount();
            OrderFullFreeCampaign orderFullFreeCampaign = orderFullFreeMatchResult.getCampaign();
            if (orderFullFreeCampaign.isRepeatable()) {
                //若是可重复领满赠则返回求和值
                return CollectionUtils2.isEmpty(orderFullFreeCampaign.getElementCampaignRuleList()) ?
                        0 : discountCount * orderFullFreeCampaign.getElementCampaignRuleList().get(0).getPresentCount();
            }
            //非可重复领满赠，则返回用户选择的赠品数量
            OrderFullFreeCampaign.OrderFullFreeElementCampaignRule rule =
                    discountOrRule instanceof OrderFullFreeCampaign.OrderFullFreeElementCampaignRule ?
                            (OrderFullFreeCampaign.OrderFullFreeElementCampaignRule) discountOrRule : null;
            return rule == null ? 0 : orderFullFreeCampaign.getPresentCountByThreshold(rule.getThreshold());
        }
        return 0;
    }

    /**
     * Builds the choose-gift hint from two numbers: the larger of the allowed gift count and
     * remaining, then remaining itself. For a repeatable campaign with discountCount 2 and a
     * first-rule present count of 3, remaining 8 gives the arguments 8 and 8, while remaining 4
     * gives 6 and 4. Null is returned, sometimes with a log line, when the match result, campaign
     * or a usable rule is missing.
     */
    @Override
    public String getDescription(int remaining) {

        if (campaignData == null || campaignData.getMatchResult() == null) {
            LoganLogger.log(TAG, "mMatchCampaignMetaData为空！");
            return null;
        }

        OrderFullFreeMatchResult orderFullFreeMatchResult =
                campaignData.getMatchResult() instanceof OrderFullFreeMatchResult ? (OrderFullFreeMatchResult) campaignData.getMatchResult() : null;
        OrderFullFreeCampaign orderFullFreeCampaign =
                orderFullFreeMatchResult != null ? orderFullFreeMatchResult.getCampaign() : null;
        if (orderFullFreeCampaign == null) {
            LoganLogger.log(TAG, "OrderFullFreeCampaign为空/campaign！");
            return null;
        }

        if (orderFullFreeCampaign.isRepeatable()) {
            if (CollectionUtils2.isEmpty(orderFullFreeCampaign.getElementCampaignRuleList())) {
                return null;
            }
            OrderFullFreeCampaign.OrderFullFreeElementCampaignRule maxThresholdRule =
                    orderFullFreeCampaign.getElementCampaignRuleList().get(0);
            return AppUtils.getString(R.string.nw_campaign_choose_gift_dish_desc,
                    Math.max(orderFullFreeMatchResult.getDiscountCount() * maxThresholdRule.getPresentCount(),
                            remaining), remaining);
        }

        List<OrderFullFreeCampaign.OrderFullFreeElementCampaignRule> availableRuleList =
                orderFullFreeMatchResult.getAvailableRuleList();

        OrderFullFreeCampaign.OrderFullFreeElementCampaignRule maxThresholdRule = null;
        if (!CollectionUtils2.isEmpty(availableRuleList)) {
            // Sorts the match result's own list in place and then reads its last element;
            // getExtraDishes sorts the same list with the ascending comparator, so the list's
            // order depends on which method ran last.
            Collections.sort(availableRuleList, ThresholdDescendingComparator.DESCENDING);
            maxThresholdRule = availableRuleList.get(availableRuleList.size() - 1);
        }

        if (maxThresholdRule == null) {
            return null;
        }
        return AppUtils.getString(R.string.nw_campaign_choose_gift_dish_desc,
                Math.max(orderFullFreeCampaign.getPresentCountByThreshold(maxThresholdRule.getThreshold()), remaining),
                remaining);
    }

    /**
     * Returns a flat list in which each available rule, in ascending order, contributes a header
     * bean (gift label, rule in extra, children set) followed directly by its gift dishes, e.g.
     * [G500, A, B, G800, C]. Returns null when campaignData or a full-free match result with rules
     * is missing.
     */
    @Override
    public List<OrderDishBean> getExtraDishes() {
        if (campaignData == null) {
            return null;
        }
        OrderFullFreeMatchResult orderFullFreeMatchResult =
                campaignData.getMatchResult() instanceof OrderFullFreeMatchResult ? (OrderFullFreeMatchResult) campaignData.getMatchResult() : null;
        if (orderFullFreeMatchResult != null && !CollectionUtils2.isEmpty(orderFullFreeMatchResult.getAvailableRuleList())) {
            Collections.sort(orderFullFreeMatchResult.getAvailableRuleList(), ThresholdAscendingComparator.ASCENDING);
            List<OrderDishBean> availableDishes = new ArrayList<>();
            for (OrderFullFreeCampaign.OrderFullFreeElementCampaignRule availableRule : orderFullFreeMatchResult.getAvailableRuleList()) {
                OrderDishBean groupRule = new OrderDishBean();
                groupRule.dishGroup = AppUtils.getString(R.string.nw_campaign_gift_desc);
                groupRule.extra = availableRule;
                List<OrderDishBean> children = new ArrayList<>();
                for (Long skuId : availableRule.getPresentSkuIdList()) {
                    OrderDishBean dish = DishCart.getInstance().findSkuDishById(skuId);
                    // SKUs not found in the cart menu or currently unavailable are left out, so a
                    // group can end up with no children.
                    if (dish == null || OrderDishUtils.isDishUnavailable(dish)) {
                        continue;
                    }
                    // The bean returned by DishCart is modified directly: it gets this group as
                    // parent, one fresh UUID as both no and parentNo, TEMP status and a 99999 cap
                    // on its count.
                    dish.parent = groupRule;
                    dish.dish.no = dish.dish.parentNo = UUIDUtil.randomUUID();
                    dish.dish.status = GoodsStatusEnum.TEMP.getType();
                    dish.maxCount = 99999;
                    children.add(dish);
                }
                groupRule.children = children;
                availableDishes.add(groupRule);
                // Children go right after their header; mergeGiftDishes depends on this to find
                // where a group's run of entries ends.
                availableDishes.addAll(children);
            }
            mergeGiftDishes(availableDishes);
            return availableDishes;
        } else {
            return null;
        }
    }

    /**
     * Does nothing unless the order already holds a full-free discount with discounted goods. It
     * finds the header whose rule threshold equals the discount's preference threshold, then
     * places each distinct discounted dish from the order with a count above zero into that group,
     * reusing or merging into a matching SKU entry where it can.
     */
    private void mergeGiftDishes(List<OrderDishBean> giftDishes) {
        if (CollectionUtils2.isEmpty(giftDishes) || campaignData.getDiscount() == null) {
            return;
        }

        // step1: 找出当前抵扣的赠品阈值，例如 满500赠哈根达斯，当前抵扣了满500的赠品

        AbstractDiscountDetail orderDiscountInfo = DiscountTransformUtils.transform(campaignData.getDiscount());
        OrderFullFreeCampaignDetail orderFullFreeCampaignDetail =
                orderDiscountInfo instanceof OrderFullFreeCampaignDetail ? (OrderFullFreeCampaignDetail) orderDiscountInfo : null;
        if (orderFullFreeCampaignDetail == null || CollectionUtils2.isEmpty(orderFullFreeCampaignDetail.getDiscountGoodsNoList())) {
            return;
        }
        OrderDishBean currentDiscountTrigger = null;
        for (OrderDishBean giftRule : giftDishes) {
            if (!giftRule.isGroup()) {
                continue;
            }
            OrderFullFreeCampaign.OrderFullFreeElementCampaignRule giftRuleExtra =
                    giftRule.extra instanceof OrderFullFreeCampaign.OrderFullFreeElementCampaignRule ? (OrderFullFreeCampaign.OrderFullFreeElementCampaignRule) giftRule.extra : null;
            if (giftRuleExtra != null && giftRuleExtra.getThreshold() == orderFullFreeCampaignDetail.getPreferenceThreshold()) {
                currentDiscountTrigger = giftRule;
                break;
            }
        }
        if (currentDiscountTrigger == null) {
            LoganLogger.log(TAG, "满赠没有找到可用的阈值规则，阈值是：" + orderFullFreeCampaignDetail.getPreferenceThreshold());
            return;
        }
        // step2: 将已抵扣的赠品移动到 giftDishes 列表中，优先参与抵消，且保留原单的数量
        List<String> discountGoodsNoList = distinctNos(orderFullFreeCampaignDetail.getDiscountGoodsNoList());
        if (CollectionUtils2.isEmpty(discountGoodsNoList)) {
            LoganLogger.log(TAG, "满赠没有找到可用的阈值规则，阈值是：" + orderFullFreeCampaignDetail.getPreferenceThreshold());
            return;
        }
        for (String discountGoodsNo : discountGoodsNoList) {
            // Discounted dishes are looked up in the current order; ones that are missing, lack
            // dish data or have a zero count are skipped.
            OrderDishBean discountDish = OrderUtil2.findDishByNo(order, discountGoodsNo);
            if (discountDish == null || discountDish.dish == null || discountDish.dish.count <= 0) {
                continue;
            }
            // Re-parenting to the trigger group lets the dish be treated as one of that rule's
            // gifts.
            discountDish.parent = currentDiscountTrigger;
            // 未能合并的赠品插入到当前阈值分组之后，找不到分组之后的位置则追加到末尾
            int modifiedIndex = giftDishes.size();
            OrderDishBean modifiedDish = null;
            // Entries outside the trigger group are passed over until a clone is pending; the
            // first such entry after the group then marks the insertion point, keeping the clone
            // inside the group's run.
            for (int index = 0; index < giftDishes.size(); index++) {
                OrderDishBean giftDish = giftDishes.get(index);
                if (giftDish.parent != currentDiscountTrigger) {
                    if (modifiedDish == null) {
                        continue;
                    } else {
                        modifiedIndex = index;
                        break;
                    }
                }
                // Each group member visited copies its extra onto the discounted dish, and this
                // happens before the SKU test.
                discountDish.extra = giftDish.extra;
                if (giftDish.dish.skuId != discountDish.dish.skuId) {
                    continue;
                }
                // A placeholder with a count of zero or less is replaced in place by the order's
                // dish and children, so the original quantity is kept and nothing is inserted.
                if (giftDish.dish.count <= 0) {
                    giftDish.dish = discountDish.dish;
                    giftDish.children = discountDish.children;
                    modifiedDish = null;
                    modifiedIndex = -1;
                    break;
                }
                // When mergeDish refuses, a completed clone of the placeholder carries the order's
                // dish, and scanning continues to find where the group ends; a later refusal for
                // the same SKU replaces the pending clone.
                if (!OrderDishUtils.mergeDish(discountDish, giftDish, false)) {
                    modifiedDish = giftDish.cloneCompleted();
                    modifiedDish.dish = discountDish.dish;
                    modifiedDish.children = discountDish.children;
                    continue;
                }
                modifiedDish = null;
                modifiedIndex = -1;
                break;
            }
            // Example: with [G500, A, B, G800] and a discounted B that cannot merge, the clone is
            // inserted at index 3, between B and G800; if G500 were the last group, the clone
            // would be appended.
            if (modifiedDish != null) {
                if (modifiedIndex < giftDishes.size()) {
                    giftDishes.add(modifiedIndex, modifiedDish);
                } else {
                    giftDishes.add(modifiedDish);
                }
            }
        }
    }

    /**
     * Prefers the threshold of the rule on the parent group of the first dish in dishBeans, if
     * that threshold is positive; otherwise falls back to the preference threshold stored on the
     * order's existing full-free discount. Leaves applyParam untouched when neither exists.
     */
    @Override
    public void prepareApplyParam(CampaignApplyParam applyParam) {
        if (!CollectionUtils2.isEmpty(dishBeans)) {
            OrderDishBean dish = dishBeans.get(0);
            if (dish != null && dish.parent != null) {
                OrderFullFreeCampaign.OrderFullFreeElementCampaignRule applyRule =
                        dish.parent.extra instanceof OrderFullFreeCampaign.OrderFullFreeElementCampaignRule ? (OrderFullFreeCampaign.OrderFullFreeElementCampaignRule) dish.parent.extra : null;
                if (applyRule != null && applyRule.getThreshold() > 0) {
                    applyParam.setPreferenceThreshold(applyRule.getThreshold());
                    return;
                }
            }
        }
        if (campaignData != null) {
            OrderDiscount orderDiscount = campaignData.getDiscount();
            if (orderDiscount == null) {
                return;
            }
            AbstractDiscountDetail orderDiscountInfo = DiscountTransformUtils.transform(orderDiscount);
            OrderFullFreeCampaignDetail orderFullFreeCampaignDetail =
                    orderDiscountInfo instanceof OrderFullFreeCampaignDetail ? (OrderFullFreeCampaignDetail) orderDiscountInfo : null;
            if (orderFullFreeCampaignDetail == null) {
                return;
            }
            applyParam.setPreferenceThreshold(
                    orderFullFreeCampaignDetail.getPreferenceThreshold());
        }
    }

    /**
     * After the base handling, checks each discount related to the current one; for those no
     * longer present in order.discounts (an empty list counts as absent), every listed gift dish
     * found in dishMenuStore has its discount and campaign flag cleared.
     */
    @Override
    public void handleCancelResult(DiscountHandleResult cancelResult) {
        super.handleCancelResult(cancelResult);
        if (campaignData == null || campaignData.getDiscount() == null) {
            return;
        }
        List<OrderDiscount> relatedDiscounts = getRelatedDiscounts(campaignData.getDiscount());
        if (CollectionUtils2.isEmpty(relatedDiscounts)) {
            return;
        }
        for (OrderDiscount relatedDiscount : relatedDiscounts) {
            boolean exist = CollectionUtils2.anyMatch(order.discounts, new OrderDiscountComparator(relatedDiscount));
            if (CollectionUtils2.isEmpty(order.discounts) || !exist) {
                OrderFullFreeCampaignDetail orderFullFreeCampaignDetail = null;
                AbstractDiscountDetail orderDiscountInfo = DiscountTransformUtils.transform(relatedDiscount);
                orderFullFreeCampaignDetail =
                        orderDiscountInfo instanceof OrderFullFreeCampaignDetail ? (OrderFullFreeCampaignDetail) orderDiscountInfo : null;
                if (orderFullFreeCampaignDetail == null || CollectionUtils2.isEmpty(
                        orderFullFreeCampaignDetail.getDiscountGoodsNoList())) {
                    continue;
                }
                for (String orderDiscountDetailGoodsNo : orderFullFreeCampaignDetail.getDiscountGoodsNoList()) {
                    OrderDishBean dish = dishMenuStore.findByDishNo(orderDiscountDetailGoodsNo);
                    if (dish != null) {
                        dish.clearApplyDiscount();
                        dish.isCampaign = false;
                        // Only gifts still in TEMP status, as set by getExtraDishes, are deducted
                        // from the menu store; other gifts just lose their discount marks.
                        if (dish.dish.status == GoodsStatusEnum.TEMP.getType() && dishMenuStore.deductDishNotify(dish, false)) {
                            LoganLogger.log(TAG, "取消活动，删除赠品成功");
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when both discounts carry the same discountNo, with TextUtils.equals counting
     * two nulls as equal; thresholds play no part, and a null argument throws
     * NullPointerException.
     */
    public static final boolean compareByThresholdDescOrAsc(OrderDiscount first, OrderDiscount second) {
        return TextUtils.equals(second.getDiscountNo(), first.getDiscountNo());
    }

    /**
     * Returns the threshold difference first minus second, cast to int; thresholds 500 and 800
     * give -300, placing the first rule before the second.
     */
    public static final int compareByThresholdDesc(OrderFullFreeCampaign.OrderFullFreeElementCampaignRule first, OrderFullFreeCampaign.OrderFullFreeElementCampaignRule second) {
        return (int) (first.getThreshold() - second.getThreshold());
    }

    /**
     * Uses the same subtraction as compareByThresholdDesc and backs ThresholdAscendingComparator.
     */
    public static final int compareByThresholdAsc(OrderFullFreeCampaign.OrderFullFreeElementCampaignRule first, OrderFullFreeCampaign.OrderFullFreeElementCampaignRule second) {
        return (int) (first.getThreshold() - second.getThreshold());
    }
}
