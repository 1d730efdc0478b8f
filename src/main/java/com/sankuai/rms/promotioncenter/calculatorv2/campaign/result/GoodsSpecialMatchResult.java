/*
 * Holds the outcome of matching a GOODS_SPECIAL_PRICE campaign: the campaign, the goods meeting
 * its condition, how many goods are discounted and a count per sku id. The constructor records the
 * campaign type and id in the superclass, and eq compares only the campaign id and the condition
 * goods.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.result;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 单品特价-匹配结果
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class GoodsSpecialMatchResult extends AbstractCampaignMatchResult {
    /**
     * 单品特价活动
     */
    private GoodsSpecialCampaign campaign;
    /**
     * 满足条件的商品
     */
    private List<GoodsDetailBean> conditionGoodsList;
    /**
     * 折扣商品的数量
     */
    private Integer discountGoodsCount;
    /**
     * 每个商品及折扣的数量
     */
    private Map<Long, Integer> skuIdDiscountCountMap;

    /**
     * Unlike the Nth-discount result, the list, count and map fields have no initializer and stay
     * null until set; the campaign must not be null because its id is read at once.
     */
    public GoodsSpecialMatchResult(GoodsSpecialCampaign campaign) {
        super(CampaignType.GOODS_SPECIAL_PRICE.getValue(), campaign.getCampaignId());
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
        if (!(other instanceof GoodsSpecialMatchResult)) {
            return false;
        }
        GoodsSpecialMatchResult otherResult = (GoodsSpecialMatchResult)other;
        // Two null campaign ids count as equal here.
        if (!Objects.equals(super.getCampaignId(), otherResult.getCampaignId())) {
            return false;
        }
        // discountGoodsCount and skuIdDiscountCountMap are not compared, so results that differ
        // only in those still match.
        return GoodsUtil.isGoodsDetailListEqual(conditionGoodsList, otherResult.getConditionGoodsList());
    }
}
