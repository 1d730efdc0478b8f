/*
 * Goods discount campaign whose rules each pair a sku, an optional combo id and a discount rate.
 * The rule list drives matching (a non-combo sku that appears in any rule) and both lookup
 * helpers, so validateCampaignRule requires it to be non-empty. clone copies the rule list deeply,
 * cloning each rule, on top of the parent's copy.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class GoodsDiscountCampaign extends AbstractCampaign {

    private List<GoodsDiscountCampaignElementRule> elementCampaignRuleList;

    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        if (goodsInfo == null) {
            return false;
        }
        if (goodsInfo.isCombo()) {
            return false;
        }
        // Builds the full sku list on every call, so each match costs one pass over the rules.
        return listDiscountSkuIdList().contains(goodsInfo.getSkuId());
    }

    @Override
    public boolean validateCampaignRule() {
        return CollectionUtils.isNotEmpty(elementCampaignRuleList);
    }


    /**
     * 所有商品的id,不关心折扣
     * @return skuIdlist
     */
    public List<Long> listDiscountSkuIdList() {
        List<Long> list = Lists.newArrayList();
        // Requires a non-null rule list. Combo ids are ignored, and a sku repeated across rules
        // appears once per rule.
        for (GoodsDiscountCampaignElementRule item : elementCampaignRuleList) {
            list.add(item.getSkuId());
        }
        return list;
    }

    /**
     * 所有商品的折扣
     * @return key-skuId, value-折扣率
     */
    public Map<Long, Integer> mapSkuIdDiscountRate() {
        Map<Long, Integer> map = Maps.newHashMap();
        for (GoodsDiscountCampaignElementRule item : elementCampaignRuleList) {
            // A sku that appears in more than one rule keeps the rate of its last rule. For
            // example, rules (7, 80) then (7, 90) map 7 to 90.
            map.put(item.getSkuId(), item.getDiscountRate());
        }
        return map;
    }

    @Override
    public GoodsDiscountCampaign clone() throws CloneNotSupportedException {
        GoodsDiscountCampaign goodsDiscountCampaign = (GoodsDiscountCampaign) super.clone();

        // A null or empty source becomes a new empty list, so a copy never fails in the list
        // helpers because the list is null.
        if(CollectionUtils.isEmpty(elementCampaignRuleList)){
            goodsDiscountCampaign.setElementCampaignRuleList(new ArrayList<>());
        } else {
            List<GoodsDiscountCampaignElementRule> campaignRules = new ArrayList<>(elementCampaignRuleList.size());
            for (GoodsDiscountCampaignElementRule rule : elementCampaignRuleList) {
                // Each rule is cloned so that changing a copy's rule leaves the original
                // campaign's rule unchanged.
                campaignRules.add(rule.clone());
            }
            goodsDiscountCampaign.setElementCampaignRuleList(campaignRules);
        }

        return goodsDiscountCampaign;
    }

    /**
     * 商品打折部分
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class GoodsDiscountCampaignElementRule implements Cloneable{
        private long skuId;

        /**
         * 参与折扣的套餐 id
         */
        private Long comboId;

        private int discountRate;

        /**
         * The fields are primitives or an immutable Long, so the shallow super.clone() is already a full
         * copy.
         */
        @Override
        protected GoodsDiscountCampaignElementRule clone() throws CloneNotSupportedException {
            return (GoodsDiscountCampaignElementRule) super.clone();
        }
    }
}
