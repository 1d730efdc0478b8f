/*
 * Models a special-price campaign in which each element rule pairs a SKU id with a fixed special
 * price. A goods item matches when it is not a combo and its SKU appears in some element rule. The
 * SKU list and the SKU-to-price map are rebuilt from elementCampaignRuleList on every call. They
 * therefore expect that list to be set, and validateCampaignRule requires it to be non-empty.
 * Cloning copies every element rule, so the clone and the original do not share rule objects.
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

/**
 * @description: 特价 活动
 **/
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@NoArgsConstructor
public class GoodsSpecialCampaign extends AbstractCampaign {
    /**
     * 商品特价活动各元素集合
     */
    private List<GoodsSpecialCampaignElementRule> elementCampaignRuleList;

    /**
     * The fields are primitives or an immutable Long, so the field-by-field super.clone() gives an
     * independent copy.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class GoodsSpecialCampaignElementRule implements Cloneable{
        /**
         * 参与特价的skuId
         */
        private long skuId;
        /**
         * 参与特价的套餐 id
         */
        private Long comboId;
        /**
         * 特价金额
         */
        private long specialPrice;

        /**
         * This constructor leaves comboId null, which suits a plain SKU rule.
         */
        public GoodsSpecialCampaignElementRule(long skuId, long specialPrice) {
            this.skuId = skuId;
            this.specialPrice = specialPrice;
        }

        @Override
        protected GoodsSpecialCampaignElementRule clone() throws CloneNotSupportedException {
            return (GoodsSpecialCampaignElementRule) super.clone();
        }
    }


    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        if (goodsInfo == null) {
            return false;
        }
        // 目前不支持套餐参与活动
        if (goodsInfo.isCombo()) {
            return false;
        }

        // A new SKU list is built for each call, so each match check scans all element rules.
        return listSpecialSkuIdList().contains(goodsInfo.getSkuId());
    }

    @Override
    public boolean validateCampaignRule() {
        // Only the presence of rules is checked; individual SKU ids and prices are not validated.
        return CollectionUtils.isNotEmpty(elementCampaignRuleList);
    }

    /**
     * @description: 从 elementCampaignRuleList 获取 商品id的列表
     * @return: java.util.List<java.lang.Long>
     **/
    public List<Long> listSpecialSkuIdList() {
        // The result keeps rule order and any duplicate SKU ids.
        List<Long> skuIdList = Lists.newArrayList();
        for (GoodsSpecialCampaignElementRule elementRule : elementCampaignRuleList) {
            skuIdList.add(elementRule.getSkuId());
        }
        return skuIdList;
    }

    /**
     * @description: 从 elementCampaignRuleList 获取 商品id与特价的对应关系
     * @return: java.util.Map<java.lang.Long,java.lang.Long>
     **/
    public Map<Long, Long> mapSpecialSkuIdPrice() {
        // If two rules share a SKU, the later one wins. For example, (1001, 500) followed by
        // (1001, 300) maps 1001 to 300.
        Map<Long, Long> specialSkuIdPriceMap = Maps.newHashMap();
        for (GoodsSpecialCampaignElementRule elementRule : elementCampaignRuleList) {
            specialSkuIdPriceMap.put(elementRule.getSkuId(), elementRule.getSpecialPrice());
        }
        return specialSkuIdPriceMap;
    }

    @Override
    public GoodsSpecialCampaign clone() throws CloneNotSupportedException {
        GoodsSpecialCampaign res = (GoodsSpecialCampaign) super.clone();
        // A null or empty rule list becomes a fresh empty list on the clone.
        if (CollectionUtils.isEmpty(this.elementCampaignRuleList)) {
            res.setElementCampaignRuleList(new ArrayList<>());
        } else {
            List<GoodsSpecialCampaignElementRule> targetElementCampaignRuleList = new ArrayList<>(this.elementCampaignRuleList.size());
            for (GoodsSpecialCampaignElementRule elementCampaignRule : this.elementCampaignRuleList) {
                // Each rule is cloned individually, so changing a price on the clone does not
                // alter the original campaign's rules.
                targetElementCampaignRuleList.add(elementCampaignRule.clone());
            }
            res.setElementCampaignRuleList(targetElementCampaignRuleList);
        }
        return res;
    }
}
