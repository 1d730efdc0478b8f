/*
 * Add-on purchase campaign holding a threshold count, condition sku and combo ids, an add-on price
 * and count, and the add-on sku ids. acquireElementRules expands the flat add-on fields into one
 * rule per add-on sku, and listConditionSkuComboIdList merges the condition ids into one list.
 * Only non-combo goods whose sku is in the add-on list match. clone extends the parent's copy with
 * fresh copies of the two sku lists.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class GoodsAdditionCampaign extends AbstractCampaign{

    /**
     * thresholdCount 加价购买的条件
     */
    private Integer thresholdCount;

    private List<Long> skuIdList;

    private Long additionalPrice;

    /**
     * Defaults to 1, the same fallback acquireElementRules uses when this is null.
     */
    private Integer additionalCount = 1;

    private List<Long> additionalSkuIdList;

    /**
     * 条件套餐 id
     */
    private List<Long> comboIdList;

    /**
     * 配置给出的加价商品规则
     */
    private List<GoodsAdditionElementRule> elementRuleList;

    /**
     * 加价购商品规则：每个加价商品的 skuId、加价后价格与可购份数（由本活动的加价商品、加价价格与份数给出）
     */
    public List<GoodsAdditionElementRule> acquireElementRules() {
        List<GoodsAdditionElementRule> rules = new ArrayList<>();
        // A null or empty add-on list yields an empty rule list rather than null.
        if (CollectionUtils.isEmpty(additionalSkuIdList)) {
            return rules;
        }
        for (Long additionalSkuId : additionalSkuIdList) {
            // A null price becomes 0 and a null count becomes 1. For example, skus [11, 12] with
            // price 500 and count null give rules (11, 500, 1) and (12, 500, 1); a price of null
            // would give rules that fail isValid.
            rules.add(new GoodsAdditionElementRule(additionalSkuId, additionalPrice == null ? 0L : additionalPrice,
                    additionalCount == null ? 1 : additionalCount));
        }
        return rules;
    }

    /**
     * 条件商品的 sku 与套餐 id
     */
    public List<Long> listConditionSkuComboIdList() {
        // Sku ids come first, then combo ids. Duplicates are kept, and a null or empty list adds
        // nothing.
        List<Long> result = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(skuIdList)) {
            result.addAll(skuIdList);
        }
        if (CollectionUtils.isNotEmpty(comboIdList)) {
            result.addAll(comboIdList);
        }
        return result;
    }

    /**
     * 一个加价商品的规则
     */
    @Data
    @NoArgsConstructor
    public static class GoodsAdditionElementRule {
        private long skuId;
        /**
         * 加价后价格
         */
        private long value;
        /**
         * 可购份数
         */
        private int quantity;

        public GoodsAdditionElementRule(long skuId, long value, int quantity) {
            this.skuId = skuId;
            this.value = value;
            this.quantity = quantity;
        }

        /**
         * 商品、加价后价格与份数都有效（同 validateCampaignRule 的要求）
         */
        public boolean isValid() {
            // Every part must be strictly positive, so a rule built with the 0 price fallback is
            // invalid.
            return skuId > 0 && value > 0 && quantity > 0;
        }
    }

    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        if (goodsInfo == null) {
            return false;
        }
        // Combos never match, even if their id appears among the add-on skus.
        if (goodsInfo.isCombo()) {
            return false;
        }
        // Requires additionalSkuIdList to be non-null; a cloned campaign always has at least an
        // empty list here.
        return additionalSkuIdList.contains(goodsInfo.getSkuId());
    }

    @Override
    public boolean validateCampaignRule() {
        // Every numeric field must be non-null and positive, and both sku lists must be non-empty;
        // comboIdList is not required.
        return thresholdCount != null && thresholdCount > 0 &&
                CollectionUtils.isNotEmpty(skuIdList) &&
                additionalPrice != null && additionalPrice > 0 &&
                additionalCount != null && additionalCount > 0 &&
                CollectionUtils.isNotEmpty(additionalSkuIdList);
    }

    @Override
    public GoodsAdditionCampaign clone() throws CloneNotSupportedException {
        GoodsAdditionCampaign goodsAdditionCampaign = (GoodsAdditionCampaign) super.clone();

        // A null or empty source becomes a new empty list, so the copy never holds null here;
        // comboIdList and elementRuleList stay shared with the original.
        if (CollectionUtils.isEmpty(skuIdList)) {
            goodsAdditionCampaign.setSkuIdList(new ArrayList<>());
        } else {
            goodsAdditionCampaign.setSkuIdList(Lists.newArrayList(skuIdList));
        }

        if (CollectionUtils.isEmpty(additionalSkuIdList)) {
            goodsAdditionCampaign.setAdditionalSkuIdList(new ArrayList<>());
        } else {
            goodsAdditionCampaign.setAdditionalSkuIdList(Lists.newArrayList(additionalSkuIdList));
        }

        return goodsAdditionCampaign;
    }
}
