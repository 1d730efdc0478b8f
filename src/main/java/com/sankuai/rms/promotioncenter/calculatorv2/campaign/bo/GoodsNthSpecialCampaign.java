/*
 * 菜品第N件特价活动：买满门槛件数后，第N件按特价。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * Matching needs only the two id lists; thresholdCount, specialPrice, calRule and the boxed
 * sameGoodsDiscount are not read here and stay null until set.
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
@NoArgsConstructor
public class GoodsNthSpecialCampaign extends AbstractCampaign {
    /**
     * 是否同品
     */
    private Boolean sameGoodsDiscount;

    /**
     * 参与的单品
     */
    private List<Long> skuIdList;

    /**
     * 参与的套餐
     */
    private List<Long> comboIdList;

    /**
     * 优惠门槛（第N件）
     */
    private Integer thresholdCount;

    /**
     * 特价（分）
     */
    private Long specialPrice;

    /**
     * 计算规则
     */
    private Integer calRule;


    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        // The rule is the same as for the other Nth and package campaigns: a combo must be in
        // comboIdList and a single goods in skuIdList.
        return SkuComboGoodsMatcher.isGoodsMatch(goodsInfo, skuIdList, comboIdList);
    }
}
