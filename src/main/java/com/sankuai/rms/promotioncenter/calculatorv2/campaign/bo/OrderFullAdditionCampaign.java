/*
 * Models an order-level campaign in which buying enough lets the customer add extra items at a set
 * price, held as an ordered list of threshold rules. The count, price and SKU-list lookups all
 * match rules the same way. They walk the rules in list order and use the first rule whose
 * threshold is met. With repeatable set, any quantity at or above the threshold meets it;
 * otherwise the quantity must equal the threshold. Goods matching only asks whether a non-combo
 * item's SKU appears in any rule, and clone gives the copy its own lists and rule objects.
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

/**
 * 买满就赠（加价购）
 *
 */

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class OrderFullAdditionCampaign extends AbstractCampaign {

    /**
     * 商品是否可以重复计算满减条件
     */
    private boolean repeatable;

    /**
     * 计算时排除商品列表
     */
    private List<Long> excludeSkuIdList;

    /**
     * 计算时排除套餐列表
     */
    private List<Long> excludeComboIdList;

    /**
     * 满加购活动活动内容集合
     */
    private List<OrderFullAdditionElementCampaignRule> elementCampaignRuleList;

    /**
     * 参与的菜品范围
     */
    private List<CampaignGoodsLimit> goodsLimit;


    public List<Long> getExcludeSkuIdList() {
        return excludeSkuIdList;
    }

    public List<Long> getExcludeComboIdList() {
        return excludeComboIdList;
    }

    public List<OrderFullAdditionElementCampaignRule> getElementCampaignRuleList() {
        return elementCampaignRuleList;
    }

    /**
     * 获取满足当前参与商品数量/金额的加价购商品数量
     */
    public int getAdditionalCountByThreshold(long quantity) {
        // A null or empty rule list gives 0. Because the first match wins, list order decides the
        // result. With repeatable set and thresholds 100 then 200, a quantity of 250 matches the
        // 100 rule first and gets its count. With repeatable off, 250 equals neither threshold and
        // gives 0.
        if (CollectionUtils.isEmpty(elementCampaignRuleList)) {
            return 0;
        }
        for (OrderFullAdditionElementCampaignRule liRule : elementCampaignRuleList) {
            if (repeatable && quantity >= liRule.getThreshold()) {
                return liRule.getAdditionalCount();
            } else if (!repeatable && quantity == liRule.getThreshold()) {
                return liRule.getAdditionalCount();
            }
        }
        return 0;
    }


    /**
     * 获取满足当前参与商品数量/金额的加价购加购价
     */
    public long getAdditionalPriceByThreshold(long quantity) {
        // This uses the same first-match walk as the count lookup, so for one quantity both values
        // come from the same rule. A result of 0 means either no match or a rule priced at 0.
        if (CollectionUtils.isEmpty(elementCampaignRuleList)) {
            return 0;
        }
        for (OrderFullAdditionElementCampaignRule liRule : elementCampaignRuleList) {
            if (repeatable && quantity >= liRule.getThreshold()) {
                return liRule.getAdditionalPrice();
            } else if (!repeatable && quantity == liRule.getThreshold()) {
                return liRule.getAdditionalPrice();
            }
        }
        return 0;
    }


    /**
     * 根据当前参与商品数量/金额，获取满足条件的加购商品列表
     */
    public List<Long> getAdditionalSkuIdList(long quantity) {
        // The fresh empty list is returned when there are no rules or none matches. On a match,
        // the rule's own list object is returned, not a copy.
        List<Long> skuIdList = new ArrayList<>();
        if (CollectionUtils.isEmpty(elementCampaignRuleList)) {
            return skuIdList;
        }
        for (OrderFullAdditionElementCampaignRule liRule : elementCampaignRuleList) {
            if (repeatable && quantity >= liRule.getThreshold()) {
                return liRule.getAdditionalSkuIdList();
            } else if (!repeatable && quantity == liRule.getThreshold()) {
                return liRule.getAdditionalSkuIdList();
            }
        }
        return skuIdList;
    }

    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        // Null and combo items never match. Eligibility ignores thresholds, so a SKU listed under
        // any rule matches even if the order reaches none of them.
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
     * 获取所有加价购商品skuId
     */
    private Set<Long> getAllAdditionalSkuIdList() {
        Set<Long> skuIds = new HashSet<>();
        if (CollectionUtils.isEmpty(elementCampaignRuleList)) {
            return skuIds;
        }
        for (OrderFullAdditionElementCampaignRule each : elementCampaignRuleList) {
            // Rules with a null or empty SKU list add nothing, and the set collapses SKUs that
            // several rules share.
            if (!CollectionUtils.isEmpty(each.getAdditionalSkuIdList())) {
                skuIds.addAll(each.getAdditionalSkuIdList());
            }
        }
        return skuIds;
    }

    @Override
    public OrderFullAdditionCampaign clone() throws CloneNotSupportedException {
        // super.clone copies the list references as they are, so each list below is replaced to
        // keep the copy from sharing it with the original. A null or empty source becomes a new
        // empty list.
        OrderFullAdditionCampaign fullAdditionCampaign = (OrderFullAdditionCampaign) super.clone();

        if (CollectionUtils.isEmpty(excludeSkuIdList)) {
            fullAdditionCampaign.setExcludeSkuIdList(new ArrayList<>());
        } else {
            fullAdditionCampaign.setExcludeSkuIdList(Lists.newArrayList(excludeSkuIdList));
        }

        if (CollectionUtils.isEmpty(excludeComboIdList)) {
            fullAdditionCampaign.setExcludeComboIdList(new ArrayList<>());
        } else {
            fullAdditionCampaign.setExcludeComboIdList(Lists.newArrayList(excludeComboIdList));
        }

        if (CollectionUtils.isEmpty(elementCampaignRuleList)) {
            fullAdditionCampaign.setElementCampaignRuleList(new ArrayList<>());
        } else {
            // Each rule is cloned as well, because copying only the list would leave both
            // campaigns holding the same mutable rule objects.
            List<OrderFullAdditionElementCampaignRule> rules = new ArrayList<>(elementCampaignRuleList.size());
            for (OrderFullAdditionElementCampaignRule each : elementCampaignRuleList) {
                rules.add(each.clone());
            }
            fullAdditionCampaign.setElementCampaignRuleList(rules);
        }
        return fullAdditionCampaign;
    }

    /**
     * 满就赠-加价购活动详情
     */
    @Data
    public static class OrderFullAdditionElementCampaignRule implements Cloneable {
        /**
         * 条件门槛(买满x元/x件)
         */
        private long threshold;

        /**
         * 加购价
         */
        private long additionalPrice;

        /**
         * 加价购数量(最多x件，默认1件)
         */
        private int additionalCount = 1;

        /**
         * 加价购商品列表
         */
        private List<Long> additionalSkuIdList;

        @Override
        protected OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule clone() throws CloneNotSupportedException {
            // Threshold, price and count are primitives and are already carried over by
            // super.clone. Only the SKU list needs a new list, and a null list becomes empty.
            OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule copy = (OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule) super.clone();

            if (CollectionUtils.isEmpty(additionalSkuIdList)) {
                copy.setAdditionalSkuIdList(new ArrayList<>());
            } else {
                copy.setAdditionalSkuIdList(Lists.newArrayList(additionalSkuIdList));
            }

            return copy;
        }
    }
}
