/*
 * Models a campaign that discounts the Nth item. A goods item matches only when it is not a combo
 * and its SKU id appears in skuIdList. A rule is accepted only with a positive threshold count, a
 * discount rate between 1 and 99, and a non-empty SKU list. Cloning gives the copy its own SKU
 * list.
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

/**
 * @description: 商品第N件折活动
 **/
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@NoArgsConstructor
public class GoodsNthDiscountCampaign extends AbstractCampaign{
    /**
     * 是否同品折扣
     */
    private Boolean sameGoodsDiscount;

    /**
     * 优惠门槛
     */
    private Integer thresholdCount;

    /**
     * 优惠比例，1-99（百分比）
     */
    private Integer discountRate;

    /**
     * 第n件适用商品
     */
    private List<Long> skuIdList;

    /**
     * 第n件适用套餐
     */
    private List<Long> comboIdList;

    /**
     * 计算规则
     */
    private Integer calRule;

    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        // A null item cannot match.
        if (goodsInfo == null) {
            return false;
        }
        // 目前不支持套餐参与活动
        if (goodsInfo.isCombo()) {
            return false;
        }

        // Matching uses only SKU membership in skuIdList; comboIdList plays no part here.
        return skuIdList.contains(goodsInfo.getSkuId());
    }

    @Override
    public boolean validateCampaignRule() {
        // For example, threshold 2 with rate 80 passes, while a rate of 0 or 100 fails.
        return thresholdCount != null && thresholdCount > 0 && discountRate != null && discountRate > 0 && discountRate < 100 && CollectionUtils.isNotEmpty(skuIdList);
    }

    @Override
    public GoodsNthDiscountCampaign clone() throws CloneNotSupportedException {
        GoodsNthDiscountCampaign res = (GoodsNthDiscountCampaign) super.clone();
        // A null or empty source list becomes a fresh empty list, so the clone never holds a null
        // SKU list.
        if (CollectionUtils.isEmpty(this.skuIdList)) {
            res.setSkuIdList(new ArrayList<>());
        } else {
            // Copying the list means adding or removing SKU ids on the clone leaves the original's
            // list unchanged.
            res.setSkuIdList(Lists.newArrayList(this.skuIdList));
        }
        return res;
    }
}
