/*
 * Models an order-level campaign that gives free items once a purchase threshold is met, held as
 * an ordered list of threshold rules. The present-count and SKU-list lookups take the first rule
 * in list order whose threshold is met. With repeatable set, any quantity at or above the
 * threshold meets it; otherwise the quantity must equal the threshold exactly. Goods matching
 * checks a non-combo item's SKU against the gift SKUs of every rule, and clone gives the copy its
 * own lists and rule objects.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class OrderFullFreeCampaign extends AbstractCampaign {

    /**
     * 商品是否可以重复计算赠品
     */
    private boolean repeatable;

    /**
     * 满增活动内容
     */
    private List<OrderFullFreeElementCampaignRule> elementCampaignRuleList;

    /**
     * 参与的菜品范围
     */
    private List<CampaignGoodsLimit> goodsLimit;

    /**
     * 排除单品ID列表
     */
    private List<Long> excludeSkuIds;

    /**
     * 排除套餐ID列表
     */
    private List<Long> excludeComboIdList;

    public List<OrderFullFreeElementCampaignRule> getElementCampaignRuleList() {
        return elementCampaignRuleList;
    }

    public List<Long> getExcludeSkuIds() {
        return excludeSkuIds;
    }

    public List<Long> getExcludeComboIdList() {
        return excludeComboIdList;
    }

    /**
     * 获取满足当前参与商品数量/金额的赠品数量
     */
    public int getPresentCountByThreshold(long quantity) {
        // With no rules, or no rule met, the count is 0. The first matching rule decides the
        // result. With repeatable off and thresholds 2 then 3, a quantity of 3 skips the first
        // rule and returns the second rule's count. With repeatable on, the same quantity returns
        // the first rule's count.
        if (CollectionUtils.isEmpty(elementCampaignRuleList)) {
            return 0;
        }
        for (OrderFullFreeElementCampaignRule liRule : elementCampaignRuleList) {
            if (repeatable && quantity >= liRule.getThreshold()) {
                return liRule.getPresentCount();
            } else if (!repeatable && quantity == liRule.getThreshold()) {
                return liRule.getPresentCount();
            }
        }
        return 0;
    }

    /**
     * 根据当前参与商品数量/金额，获取满足条件的赠品商品列表
     */
    public List<Long> getAdditionalSkuIdList(long quantity) {
        // This returns the gift SKU list of the same rule the count lookup picks. It hands back
        // that rule's own list object, and the new empty list only when nothing matches.
        List<Long> skuIdList = new ArrayList<>();
        if (CollectionUtils.isEmpty(elementCampaignRuleList)) {
            return skuIdList;
        }
        for (OrderFullFreeElementCampaignRule liRule : elementCampaignRuleList) {
            if (repeatable && quantity >= liRule.getThreshold()) {
                return liRule.getPresentSkuIdList();
            } else if (!repeatable && quantity == liRule.getThreshold()) {
                return liRule.getPresentSkuIdList();
            }
        }
        return skuIdList;
    }

    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        // Null and combo items are rejected. Eligibility does not depend on thresholds, so any SKU
        // listed as a gift in any rule matches.
        if (goodsInfo == null) {
            return false;
        }
        // 套餐不参与匹配
        if (goodsInfo.isCombo()) {
            return false;
        }

        Set<Long> allAdditionalSkuIdList = getAllAdditionalSkuIdList();
        return allAdditionalSkuIdList.contains(goodsInfo.getSkuId());
    }

    /**
     * 获取所有赠品商品skuId
     */
    private Set<Long> getAllAdditionalSkuIdList() {
        Set<Long> skuIds = new HashSet<>();
        if (CollectionUtils.isEmpty(elementCampaignRuleList)) {
            return skuIds;
        }
        for (OrderFullFreeElementCampaignRule each : elementCampaignRuleList) {
            // Null or empty gift lists are skipped, and the set merges SKUs that several rules
            // repeat.
            if (!CollectionUtils.isEmpty(each.getPresentSkuIdList())) {
                skuIds.addAll(each.getPresentSkuIdList());
            }
        }
        return skuIds;
    }

    @Override
    public OrderFullFreeCampaign clone() throws CloneNotSupportedException {
        // super.clone leaves the lists shared, so each one is replaced below. A null or empty
        // source becomes a new empty list.
        OrderFullFreeCampaign copy = (OrderFullFreeCampaign) super.clone();

        if (CollectionUtils.isEmpty(excludeSkuIds)) {
            copy.setExcludeSkuIds(new ArrayList<>());
        } else {
            copy.setExcludeSkuIds(Lists.newArrayList(excludeSkuIds));
        }

        if (CollectionUtils.isEmpty(excludeComboIdList)) {
            copy.setExcludeComboIdList(new ArrayList<>());
        } else {
            copy.setExcludeComboIdList(Lists.newArrayList(excludeComboIdList));
        }

        if (CollectionUtils.isEmpty(elementCampaignRuleList)) {
            copy.setElementCampaignRuleList(new ArrayList<>());
        } else {
            // Each rule is cloned so that changing a rule on the copy cannot alter the original
            // campaign.
            List<OrderFullFreeElementCampaignRule> rules = new ArrayList<>(elementCampaignRuleList.size());
            for (OrderFullFreeElementCampaignRule each : elementCampaignRuleList) {
                rules.add(each.clone());
            }
            copy.setElementCampaignRuleList(rules);
        }
        return copy;
    }

    /**
     * 满就赠-满赠活动详情
     */
    @Data
    public static class OrderFullFreeElementCampaignRule implements Cloneable {

        /**
         * 条件门槛(买满x元/x件)
         */
        private long threshold;

        /**
         * 赠品数量
         */
        private int presentCount = 1;

        /**
         * 满足条件赠送的商品列表
         */
        private List<Long> presentSkuIdList;

        @Override
        protected OrderFullFreeElementCampaignRule clone() throws CloneNotSupportedException {
            // Threshold and present count are primitives already copied by super.clone. The gift
            // list gets a new list, and a null list becomes empty.
            OrderFullFreeElementCampaignRule copy = (OrderFullFreeElementCampaignRule) super.clone();
            if (CollectionUtils.isEmpty(presentSkuIdList)) {
                copy.setPresentSkuIdList(new ArrayList<>());
            } else {
                copy.setPresentSkuIdList(Lists.newArrayList(presentSkuIdList));
            }

            return copy;
        }

    }
}
