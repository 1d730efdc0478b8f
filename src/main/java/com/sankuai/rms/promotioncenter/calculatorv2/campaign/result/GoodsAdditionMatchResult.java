/*
 * Records how an add-on purchase campaign matched an order: the campaign, the goods that met its
 * condition, how many times and how many goods qualify, and a count per SKU. The campaign
 * constructor fixes the type and id, and the counts and lists stay null until set. eq compares
 * only the campaign id and the condition goods list.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.result;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The all-args constructor covers only this class's fields and calls the parent's no-arg
 * constructor. A result built that way keeps campaignType and campaignId at 0 unless a setter
 * changes them.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class GoodsAdditionMatchResult extends AbstractCampaignMatchResult {

    /**
     * 满足的商品加价购活动
     */
    private GoodsAdditionCampaign campaign;
    /**
     * 满足条件的商品详情列表
     */
    private List<GoodsDetailBean> conditionGoodsList;
    /**
     * 满足该活动的加价购次数
     */
    private Integer discountCount;
    /**
     * 满足该活动的加价购商品的总数
     */
    private Integer discountGoodsCount;
    /**
     * 加购品的数量
     */
    private Map<Long, Integer> skuIdDiscountCountMap;

    /**
     * A null campaign throws NullPointerException here, because its id is read before anything is
     * stored.
     */
    public GoodsAdditionMatchResult(GoodsAdditionCampaign campaign) {
        super(CampaignType.GOODS_FULL_ADDITION.getValue(), campaign.getCampaignId());
        this.campaign = campaign;
    }

    @Override
    public boolean eq(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class match rejects subclass instances, even when their fields are equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!(o instanceof GoodsAdditionMatchResult)) {
            return false;
        }
        GoodsAdditionMatchResult result = (GoodsAdditionMatchResult) o;
        // Both ids are autoboxed longs, so Objects.equals compares them by value; for example, 42
        // and 42 match.
        if (!Objects.equals(super.getCampaignId(), result.getCampaignId())) {
            return false;
        }
        // discountCount, discountGoodsCount, the campaign object and the SKU map play no part, so
        // two results with different counts can still be eq.
        return GoodsUtil.isGoodsDetailListEqual(conditionGoodsList, result.getConditionGoodsList());
    }
}
