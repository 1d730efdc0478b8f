/*
 * Records how a goods discount campaign matched an order: the campaign, the goods that met its
 * condition, how many goods actually get the discount, and a count map per SKU. The only
 * constructor requires a campaign, so Lombok adds no other constructor and every instance has a
 * type and id. eq compares only the campaign id and the condition goods list.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.result;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 满足的商品折扣活动
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class GoodsDiscountMatchResult extends AbstractCampaignMatchResult {

    /**
     * 活动
     */
    private GoodsDiscountCampaign campaign;
    /**
     * 满足条件的商品详情列表
     */
    private List<GoodsDetailBean> conditionGoodsList;
    /**
     * 满足该活动的商品实际参与优惠的数量
     */
    private Integer discountGoodsCount;
    /**
     * 满足该活动的商品skuId和数量<skuId->count>
     */
    private Map<Long, Integer> skuIdDiscountCountMap;

    /**
     * A null campaign throws NullPointerException here, because its id is read before anything is
     * stored.
     */
    public GoodsDiscountMatchResult(GoodsDiscountCampaign campaign) {
        super(CampaignType.GOODS_DISCOUNT.getValue(), campaign.getCampaignId());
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
        if (!(o instanceof GoodsDiscountMatchResult)) {
            return false;
        }
        GoodsDiscountMatchResult result = (GoodsDiscountMatchResult) o;
        // The autoboxed long ids are compared by value; for example, two results for campaign 7
        // pass this step.
        if (!Objects.equals(super.getCampaignId(), result.getCampaignId())) {
            return false;
        }
        // discountGoodsCount, the campaign object and the SKU map are ignored, so results with
        // different discount counts can still be eq.
        return GoodsUtil.isGoodsDetailListEqual(conditionGoodsList, result.getConditionGoodsList());
    }
}
