/*
 * Drives an order-level spend-threshold gift campaign in the waiter cart. It reads either the live
 * match result or the already applied discount from campaignData to give the title, the gift
 * count, the gift price and a choice description. getExtraDishes builds one group row per
 * available rule, storing the rule in extra, with candidate gift dishes as children, then folds
 * gifts already on the order into the group whose threshold was chosen. prepareApplyParam later
 * reads that rule back from the first selected dish's parent to pick the threshold.
 * handleCancelResult clears gifts of discounts the order no longer holds. campaignData, dishBeans,
 * order and dishMenuStore come from CampaignDiscountHandler.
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
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullAdditionCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.OrderFullAdditionMatchResult;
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
 * 基于订单的广义满赠优惠处理器
 */
public class OrderFullAdditionFactory extends CampaignDiscountHandler {

    /**
     * Tag for every LoganLogger entry written by this handler.
     */
    private static final String TAG = "OrderFullAdditionFactory";

    @Override
    public String getTypeName() {
        // Prefers the campaign title from a live match result; without one, falls back to the name
        // decoded from the applied discount, and returns null when neither exists.
        OrderFullAdditionMatchResult matchResult = campaignData.getMatchResult() instanceof OrderFullAdditionMatchResult ? (OrderFullAdditionMatchResult) campaignData.getMatchResult() : null;
        if (matchResult != null && matchResult.getCampaign() != null) {
            return matchResult.getCampaign().getTitle();
        } else if (campaignData.getDiscount() != null) {
            return DiscountTransformUtils.transform(campaignData.getDiscount()).getDiscountName();
        }
        return null;
    }

    @Override
    public int getType() {
        return CampaignType.ORDER_FULL_ADDITION.getValue();
    }

    @Override
    public int getFlag(Object extra) {
        OrderFullAdditionMatchResult matchResult = campaignData.getMatchResult() instanceof OrderFullAdditionMatchResult ? (OrderFullAdditionMatchResult) campaignData.getMatchResult() : null;
        if (matchResult != null && matchResult.getCampaign() != null) {
            int additionalCount;
            // discountCount is how many times the match result says the threshold was reached.
            int discountCount = matchResult.getDiscountCount();
            OrderFullAdditionCampaign campaign = matchResult.getCampaign();
            // Repeatable campaigns scale the first rule's gift count by the number of matches,
            // e.g. 3 matches × 2 gifts per rule = 6.
            if (campaign.isRepeatable()) {
                if (CollectionUtils2.isEmpty(campaign.getElementCampaignRuleList())) {
                    return 0;
                } else {
                    return discountCount * campaign.getElementCampaignRuleList().get(0).getAdditionalCount();
                }
            } else {
                //获取用户点击的规则
                OrderFullAdditionElementCampaignRule additionElementRule = null;
                // Non-repeatable campaigns depend on the rule the user tapped, passed as extra;
                // any other extra yields 0 gifts.
                if (extra instanceof OrderFullAdditionElementCampaignRule) {
                    additionElementRule = (OrderFullAdditionElementCampaignRule) extra;
                }
                if (additionElementRule == null) {
                    return 0;
                }
                // The campaign maps the chosen rule's threshold to its tier's gift count.
                additionalCount = campaign.getAdditionalCountByThreshold(additionElementRule.getThreshold());
            }

            return additionalCount;
        }

        return 0;
    }

    @Override
    public long getValue(long amount, Object extra) {
        OrderFullAdditionElementCampaignRule additionElementRule = null;
        if (extra instanceof OrderFullAdditionElementCampaignRule) {
            additionElementRule = (OrderFullAdditionElementCampaignRule) extra;
        }
        // The amount argument is ignored: the value is the tapped rule's additional price, or 0
        // when extra is not a rule.
        return additionElementRule != null ? additionElementRule.getAdditionalPrice() : 0;
    }

    @Override
    public String getDescription(int choiceDiscountCount) {
        // Returns null, after logging, when there is no match data, no full-addition match result,
        // or no campaign, so callers must handle a missing description.
        if (campaignData == null || campaignData.getMatchResult() == null) {
            LoganLogger.log(TAG, "mMatchCampaignMetaData为空！");
            return null;
        }
        OrderFullAdditionMatchResult matchResult = campaignData.getMatchResult() instanceof OrderFullAdditionMatchResult ? (OrderFullAdditionMatchResult) campaignData.getMatchResult() : null;
        if (matchResult == null) {
            LoganLogger.log(TAG, "GoodsAdditionMatchResult为空/campaign！");
            return null;
        }
        OrderFullAdditionCampaign campaign = matchResult.getCampaign();
        if (campaign == null) {
            LoganLogger.log(TAG, "GoodsAdditionMatchResult为空/campaign！");
            return null;
        }
        int discountCount = 0;
        //如果可重复享受满赠，则可以赠送的菜品数量就是倍数的关系
        if (campaign.isRepeatable()) {
            if (CollectionUtils2.isEmpty(campaign.getElementCampaignRuleList())) {
                return null;
            }
            OrderFullAdditionElementCampaignRule rule = campaign.getElementCampaignRuleList().get(0);
            // Math.max keeps the shown total from dropping below what is already chosen, e.g. 2
            // matches × 1 gift = 2, but 3 chosen gives 3.
            discountCount = Math.max(matchResult.getDiscountCount() * rule.getAdditionalCount(), choiceDiscountCount);
        } else {
            // 不可重复享受，取规则阶梯中最高的，并且是满足的可选择礼品的活动
            OrderFullAdditionElementCampaignRule maxRule = null;
            // Sorts the list the match result returns; once it is ordered by ascending threshold,
            // the last entry is the highest tier reached.
            List<OrderFullAdditionElementCampaignRule> ruleList = matchResult.getAvailableRuleList();
            if (!CollectionUtils2.isEmpty(ruleList)) {
                //排序，阈值从小到大
                Collections.sort(ruleList, RuleThresholdComparator.INSTANCE);
                //阈值最大的一个规则，也就对应了阶梯最高的赠品数量
                maxRule = ruleList.get(ruleList.size() - 1);
            }
            if (maxRule == null) {
                return null;
            }
            // Same floor as above: a top-tier gift count of 4 with 1 chosen gives 4.
            discountCount = Math.max(campaign.getAdditionalCountByThreshold(maxRule.getThreshold()), choiceDiscountCount);
        }
        // Format arguments are the available gift count followed by the count already chosen.
        return AppUtils.getString(R.string.nw_campaign_choose_promotion_dish_desc, discountCount, choiceDiscountCount);
    }

    /**
     * Result is negative when t1 has the smaller threshold, so RuleThresholdComparator sorts rules
     * in ascending order.
     */
    public static final int compareThresholds(OrderFullAdditionElementCampaignRule t1, OrderFullAdditionElementCampaignRule t2) {
        return (int) ((t1.getThreshold() - t2.getThreshold()));
    }

    @Override
    public void prepareApplyParam(CampaignApplyParam param) {
        // First source of the threshold: the group row that the first selected dish hangs under,
        // as built by getExtraDishes.
        if (!CollectionUtils2.isEmpty(dishBeans)) {
            OrderDishBean dishBean = dishBeans.get(0);
            //存在二级菜品，表示是满赠活动，设置用户选择的阈值
            if (dishBean != null && dishBean.parent != null) {
                OrderFullAdditionElementCampaignRule rule = null;
                if (dishBean.parent.extra instanceof OrderFullAdditionElementCampaignRule) {
                    rule = (OrderFullAdditionElementCampaignRule) dishBean.parent.extra;
                }
                // A rule threshold of 0 or less is not used, and control falls through to the
                // applied discount.
                if (rule != null && rule.getThreshold() > 0) {
                    param.setPreferenceThreshold(rule.getThreshold());
                    return;
                }
            }
        }
        // 如果二级菜品不存在，则判断营销信息中是否存在阈值，存在则设置
        if (campaignData != null) {
            OrderDiscount orderDiscount = campaignData.getDiscount();
            if (orderDiscount != null) {
                AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(orderDiscount);
                OrderFullAdditionCampaignDetail detail = discountDetail
                        instanceof OrderFullAdditionCampaignDetail ?
                        (OrderFullAdditionCampaignDetail) discountDetail : null;
                if (detail == null) {
                    return;
                }
                param.setPreferenceThreshold(detail.getPreferenceThreshold());
            }
        }
    }


    @Override
    public List<OrderDishBean> getExtraDishes() {
        // Returns a flat list in which each group row is followed directly by its own children;
        // null when there is no data or no available rule.
        if (campaignData == null) {
            return null;
        }

        OrderFullAdditionMatchResult matchResult = campaignData.getMatchResult() instanceof OrderFullAdditionMatchResult ? (OrderFullAdditionMatchResult) campaignData.getMatchResult() : null;
        if (matchResult == null || CollectionUtils2.isEmpty(matchResult.getAvailableRuleList())) {
            return null;
        }
        // 将规则按阈值从小到大排序
        Collections.sort(matchResult.getAvailableRuleList(), RuleThresholdSortComparator.INSTANCE);
        List<OrderDishBean> parentChildDishList = new ArrayList<>();

        for (OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule rule : matchResult.getAvailableRuleList()) {
            OrderDishBean parent = new OrderDishBean();
            parent.dishGroup = AppUtils.getString(R.string.nw_campaign_buy_additional_desc);
            // Keeping the rule in extra is what lets getFlag, getValue, prepareApplyParam and
            // attachGiftDishes recover the tier from a row.
            parent.extra = rule;
            List<OrderDishBean> children = new ArrayList<>();
            for (Long goodsId : rule.getAdditionalSkuIdList()) {
                OrderDishBean dish = DishCart.getInstance().findSkuDishById(goodsId);
                // SKUs that cannot be found or are unavailable are skipped; a rule left with none
                // still adds an empty group.
                if (dish == null || OrderDishUtils.isDishUnavailable(dish)) {
                    continue;
                }
                dish.parent = parent;
                // A fresh UUID in both no and parentNo gives each candidate its own identity. TEMP
                // status marks it as a temporary gift, which is the only kind handleCancelResult
                // deletes.
                dish.dish.no = dish.dish.parentNo = UUIDUtil.randomUUID();
                dish.dish.status = GoodsStatusEnum.TEMP.getType();
                // A very large maxCount leaves the per-dish quantity effectively uncapped.
                dish.maxCount = 99999;
                children.add(dish);
            }
            parent.children = children;
            parentChildDishList.add(parent);
            parentChildDishList.addAll(children);
        }
        // Must run after all groups exist, since it looks up the group whose threshold matches the
        // applied discount.
        attachGiftDishes(parentChildDishList);

        return parentChildDishList;
    }

    public static final int compareThresholdsOrdered(OrderFullAdditionElementCampaignRule t0, OrderFullAdditionElementCampaignRule t1) {
        // Same ascending threshold order as compareThresholds; RuleThresholdSortComparator uses
        // it.
        return (int) ((t0.getThreshold() - t1.getThreshold()));
    }

    /**
     * 将已应用的赠品归入匹配阈值的分组
     */
    private void attachGiftDishes(List<OrderDishBean> dishList) {
        // Nothing to attach when no groups were built or no discount is applied yet; the applied
        // detail must also list gift dish numbers.
        if (CollectionUtils2.isEmpty(dishList) || campaignData.getDiscount() == null) {
            return;
        }
        AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(campaignData.getDiscount());
        OrderFullAdditionCampaignDetail detail = discountDetail instanceof OrderFullAdditionCampaignDetail ?
                (OrderFullAdditionCampaignDetail) discountDetail : null;
        if (detail == null || CollectionUtils2.isEmpty(detail.getDiscountGoodsNoList())) {
            return;
        }
        OrderDishBean parent = null;
        // Only group rows carry a rule in extra; the first one whose threshold equals the applied
        // preference threshold receives the gifts.
        for (OrderDishBean dish : dishList) {
            if (!dish.isGroup()) {
                continue;
            }
            OrderFullAdditionElementCampaignRule rule = null;
            if (dish.extra instanceof OrderFullAdditionElementCampaignRule) {
                rule = (OrderFullAdditionElementCampaignRule) dish.extra;
            }
            if (rule != null && rule.getThreshold() == detail.getPreferenceThreshold()) {
                parent = dish;
                break;
            }
        }
        if (parent == null) {
            LoganLogger.log(TAG, "满赠没有找到可用的阈值规则，阈值是：" + detail.getPreferenceThreshold());
            return;
        }

        // Duplicate gift numbers are collapsed so the same order dish is not attached twice.
        List<String> distinctNos = distinctNos(detail.getDiscountGoodsNoList());
        if (CollectionUtils2.isEmpty(distinctNos)) {
            LoganLogger.log(TAG, "满赠没有找到可用的阈值规则，阈值是：" + detail.getPreferenceThreshold());
            return;
        }

        // 将活动商品放到对应的二级菜品中
        for (String giftNo : distinctNos) {
            // Gifts absent from the order, or with a count of 0 or less, are skipped.
            OrderDishBean giftDish = OrderUtil2.findDishByNo(order, giftNo);
            if (giftDish == null) {
                continue;
            }
            // 数量为0的赠品忽略
            if (giftDish.dish == null || giftDish.dish.count <= 0) {
                continue;
            }
            giftDish.parent = parent;
            OrderDishBean mergeDish = null;
            int index = 0;
            // The scan passes rows of other groups until a same-SKU row of this group has failed
            // to merge; it then stops at the first row outside the group. For [G1, a, b, G2], a
            // gift matching a that fails to merge stops at index 3 and is inserted after b.
            for (; index < dishList.size(); index++) {
                OrderDishBean dish = dishList.get(index);
                if (dish.parent != parent) {
                    if (mergeDish != null) {
                        break;
                    }
                    continue;
                }
                if (dish.dish.skuId != giftDish.dish.skuId) {
                    continue;
                }
                // 可以归并
                giftDish.extra = dish.extra;
                // A zero-count placeholder row is overwritten with the real gift's dish and
                // children instead of adding a row.
                if (dish.dish.count <= 0) {
                    // 已有菜品为0份时直接替换
                    dish.dish = giftDish.dish;
                    dish.children = giftDish.children;
                    // 不需要后面的插入操作了
                    mergeDish = null;
                    break;
                }
                // When the merge succeeds, the gift lives in the existing row and nothing is
                // inserted.
                if (OrderDishUtils.mergeDish(giftDish, dish, false)) {
                    // 归并成功，无需新增
                    mergeDish = null;
                    break;
                } else {
                    // 归并失败，复制一份菜品针对后续可能的归并
                    mergeDish = dish.cloneCompleted();
                    mergeDish.dish = giftDish.dish;
                    mergeDish.children = giftDish.children;
                }
            }
            // An index past the end means the group was the last one, so the copy is appended.
            if (mergeDish != null) {
                // 需要新增
                if (index < dishList.size()) {
                    dishList.add(index, mergeDish);
                } else {
                    dishList.add(mergeDish);
                }
            }
        }

    }

    @Override
    public void handleCancelResult(DiscountHandleResult handleResult) {
        // Runs the base cancel handling first, then cleans up the gifts of every related
        // full-addition discount.
        super.handleCancelResult(handleResult);
        if (campaignData == null || campaignData.getDiscount() == null) {
            return;
        }

        List<OrderDiscount> discounts = getRelatedDiscounts(campaignData.getDiscount());
        if (CollectionUtils2.isEmpty(discounts)) {
            return;
        }
        for (OrderDiscount discount : discounts) {
            boolean match = CollectionUtils2.anyMatch(order.discounts, new DiscountMatcher3(discount));
            // 订单仍存在该满赠活动时不予删除
            if (!CollectionUtils2.isEmpty(order.discounts) && match) {
                continue;
            }

            AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            OrderFullAdditionCampaignDetail detail = discountDetail
                    instanceof OrderFullAdditionCampaignDetail ?
                    (OrderFullAdditionCampaignDetail) discountDetail : null;
            if (detail == null || CollectionUtils2.isEmpty(detail.getDiscountGoodsNoList())) {
                continue;
            }
            for (String giftNo : detail.getDiscountGoodsNoList()) {
                OrderDishBean giftDish = dishMenuStore.findByDishNo(giftNo);
                if (giftDish == null) {
                    continue;
                }
                // 清除应用的优惠
                giftDish.clearApplyDiscount();
                giftDish.isCampaign = false;
                if (giftDish.dish.status != GoodsStatusEnum.TEMP.getType().intValue()) {
                    continue;
                }
                //删除赠品
                if (dishMenuStore.deductDishNotify(giftDish, false)) {
                    LoganLogger.log(TAG, "取消活动，删除赠品成功");
                }
            }
        }
    }

    public static final boolean isSameDiscount4(OrderDiscount discount, OrderDiscount it) {
        // True when both discount numbers are equal; TextUtils.equals also treats two nulls as
        // equal.
        return TextUtils.equals(it.getDiscountNo(), discount.getDiscountNo());
    }
}
