/*
 * Holds the outcome of matching a GOODS_NTH_DISCOUNT campaign against order goods: the campaign,
 * its condition goods, the discounted and related goods, and discount counts in total and per sku
 * id. The constructor records the campaign type and id in the superclass, and eq decides sameness
 * from the campaign id and condition goods alone.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.result;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Lombok generates accessors, and an equals and hashCode over every field plus the superclass; the
 * lists, count and map start empty or zero rather than null.
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class GoodsNthDiscountMatchResult extends AbstractCampaignMatchResult {
    /**
     * 活动
     */
    private GoodsNthDiscountCampaign campaign;
    /**
     * 条件商品
     */
    private List<GoodsDetailBean> conditionGoodsList = Lists.newArrayList();
    /**
     * 命中第N件折扣次数
     */
    private Integer discountCount = 0;
    /**
     * 命中折扣的商品
     */
    private List<GoodsDetailBean> discountGoodsList = Lists.newArrayList();
    /**
     * 命中活动的所有商品
     */
    private List<GoodsDetailBean> relatedGoodsList = Lists.newArrayList();
    /**
     * 每个商品及命中第N件折扣的次数
     */
    private Map<Long, Integer> skuIdDiscountCountMap = new HashMap<>();

    /**
     * The campaign must not be null, because its id is read before anything is stored.
     */
    public GoodsNthDiscountMatchResult(GoodsNthDiscountCampaign campaign) {
        super(CampaignType.GOODS_NTH_DISCOUNT.getValue(), campaign.getCampaignId());
        this.campaign = campaign;
    }

    @Override
    public boolean eq(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        if (!(other instanceof GoodsNthDiscountMatchResult)) {
            return false;
        }
        GoodsNthDiscountMatchResult otherResult = (GoodsNthDiscountMatchResult)other;
        // Objects.equals treats two null campaign ids as equal, so that case falls through to the
        // goods comparison.
        if (!Objects.equals(super.getCampaignId(), otherResult.getCampaignId())) {
            return false;
        }
        // discountCount, the discount and related goods lists and the sku count map never affect
        // this result.
        return GoodsUtil.isGoodsDetailListEqual(conditionGoodsList, otherResult.getConditionGoodsList());
    }
}
