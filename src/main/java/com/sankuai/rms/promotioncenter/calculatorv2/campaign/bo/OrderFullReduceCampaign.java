/*
 * Models an order-level full-reduction campaign made of tiers (a threshold and a reduction, both
 * in cents), a repeatable flag, and SKU and combo exclusion lists. getReduceValueByThreshold scans
 * the tiers in list order and returns the reduction of the first tier that applies.
 * isGoodsMatchCampaign accepts any goods not named in the matching exclusion list. clone gives the
 * copy its own lists and tier objects, so changes to the copy's tiers or exclusions leave the
 * source unchanged.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class OrderFullReduceCampaign extends AbstractCampaign {

    /**
     * 满减规则
     */
    private List<OrderFullReduceLevel> fullReduceLevels;
    /**
     * 是否支持叠加
     */
    private boolean repeatable;
    /**
     * 排除菜品
     */
    private List<Long> excludeSkuIdList;

    /**
     * 排除套餐
     */
    private List<Long> excludeComboIdList;

    /**
     * 活动商品范围，为空时全部商品
     */
    private CampaignGoodsLimit goodsLimit;

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class OrderFullReduceLevel implements Cloneable {
        /**
         * 门槛金额 单位分
         */
        private long threshold;
        /**
         * 减免金额 单位分
         */
        private long reduceValue;

        @Override
        protected OrderFullReduceLevel clone() throws CloneNotSupportedException {
            return (OrderFullReduceLevel) super.clone();
        }
    }

    /**
     * Tier order decides the result. With repeatable true, a tier applies when the price is at
     * least its threshold: tiers [10000→1000, 5000→300] and price 12000 give 1000, but the same
     * tiers listed ascending give 300. With repeatable false, only an exact threshold match
     * counts. Null or empty tiers, or no matching tier, give 0.
     */
    public long getReduceValueByThreshold(long calculatePrice) {
        if (CollectionUtils.isEmpty(fullReduceLevels)) {
            return 0;
        }
        for (OrderFullReduceLevel fullReduceLevel : fullReduceLevels) {
            if (repeatable && calculatePrice >= fullReduceLevel.getThreshold()) {
                return fullReduceLevel.getReduceValue();
            }

            if (!repeatable && calculatePrice == fullReduceLevel.getThreshold()) {
                return fullReduceLevel.getReduceValue();
            }
        }
        return 0;
    }

    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        if (goodsInfo == null) {
            return false;
        }
        // Combos are checked by the id from GoodsUtil.getComboTotalId against the combo list, and
        // other goods by skuId against the SKU list; a null list excludes nothing.
        if (goodsInfo.isCombo()) {
            return excludeComboIdList == null || !excludeComboIdList.contains(GoodsUtil.getComboTotalId(goodsInfo));
        }
        return excludeSkuIdList == null || !excludeSkuIdList.contains(goodsInfo.getSkuId());
    }

    @Override
    public OrderFullReduceCampaign clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so the three lists are replaced below; a null or
        // empty source list becomes a new empty ArrayList, so the clone never holds null for them.
        OrderFullReduceCampaign cloneObj = (OrderFullReduceCampaign) super.clone();
        cloneObj.setExcludeSkuIdList(CollectionUtils.isEmpty(excludeSkuIdList) ? new ArrayList<>() : Lists.newArrayList(excludeSkuIdList));
        cloneObj.setExcludeComboIdList(CollectionUtils.isEmpty(excludeComboIdList) ? new ArrayList<>() : Lists.newArrayList(excludeComboIdList));
        if (CollectionUtils.isEmpty(fullReduceLevels)) {
            cloneObj.setFullReduceLevels(new ArrayList<>());
        } else {
            List<OrderFullReduceLevel> cloneObjLevelList = new ArrayList<>(fullReduceLevels.size());
            for (OrderFullReduceLevel fullReduceLevel : fullReduceLevels) {
                // Each tier is cloned so editing a clone's thresholds or reductions does not alter
                // the source's tiers.
                cloneObjLevelList.add(fullReduceLevel.clone());
            }
            cloneObj.setFullReduceLevels(cloneObjLevelList);
        }
        return cloneObj;
    }
}
