/*
 * Models an order campaign that gives discount rates per goods category. Each rule pairs a
 * category id with an integer rate. getCategoryDiscountRate turns the rules into a map, and
 * isGoodsMatchCampaign uses that map to accept goods whose category has a rule. clone copies the
 * rule list and each rule in it.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class OrderMultiDiscountCampaign extends AbstractCampaign {

    private List<OrderCategoryDiscountElementCampaignRule> elementCampaignRuleList;

    @Data
    public static class OrderCategoryDiscountElementCampaignRule implements Cloneable {
        /**
         *  类目 ID
         */
        private long categoryId;
        /**
         * 折扣率
         */
        private int discountRate;

        @Override
        protected OrderCategoryDiscountElementCampaignRule clone() throws CloneNotSupportedException {
            return (OrderCategoryDiscountElementCampaignRule) super.clone();
        }
    }

    /**
     * Builds a new map on every call. A duplicate category id keeps the later rule's rate, e.g.
     * rules (7,80),(7,90) give {7=90}. A null or empty list gives an empty map.
     */
    public Map<Long, Integer> getCategoryDiscountRate() {
        if (CollectionUtils.isEmpty(elementCampaignRuleList)) {
            return new HashMap<>();
        }
        Map<Long, Integer> map = new HashMap<>();
        for (OrderCategoryDiscountElementCampaignRule elementRule : elementCampaignRuleList) {
            map.put(elementRule.getCategoryId(), elementRule.getDiscountRate());
        }
        return map;
    }

    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        if (goodsInfo == null) {
            return false;
        }
        // The match depends only on whether the goods' category id has a rule, and the map is
        // rebuilt on every call.
        return getCategoryDiscountRate().containsKey(goodsInfo.getCateId());
    }

    @Override
    public OrderMultiDiscountCampaign clone() throws CloneNotSupportedException {
        OrderMultiDiscountCampaign cloneObj = (OrderMultiDiscountCampaign) super.clone();
        // A null or empty list becomes an empty ArrayList in the clone. Otherwise each rule is
        // cloned, so edits to the clone's rules leave the source unchanged.
        if (CollectionUtils.isEmpty(elementCampaignRuleList)) {
            cloneObj.setElementCampaignRuleList(new ArrayList<>());
        } else {
            List<OrderCategoryDiscountElementCampaignRule> cloneObjElementCampaignRuleList = new ArrayList<>(elementCampaignRuleList.size());
            for (OrderCategoryDiscountElementCampaignRule elementCampaignRule : elementCampaignRuleList) {
                cloneObjElementCampaignRuleList.add(elementCampaignRule.clone());
            }
            cloneObj.setElementCampaignRuleList(cloneObjElementCampaignRuleList);
        }
        return cloneObj;
    }
}
