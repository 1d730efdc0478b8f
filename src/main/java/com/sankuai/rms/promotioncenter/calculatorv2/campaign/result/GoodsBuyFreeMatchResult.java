/*
 * Records how a buy-and-get-free campaign matched an order: the campaign, how many times it
 * applies, the goods that met its condition, the present count and present SKU ids, and a count
 * per SKU. The campaign constructor fills the type, id and present fields from the campaign. The
 * all-args constructor sets only this class's fields and leaves campaignType and campaignId at 0.
 * eq compares only the campaign id and the condition goods list.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.result;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuyFreeCampaign;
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
 * 赠品匹配结果
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@AllArgsConstructor
public class GoodsBuyFreeMatchResult extends AbstractCampaignMatchResult {

    /**
     * 满足的买赠活动
     */
    private GoodsBuyFreeCampaign campaign;
    /**
     * 满足该活动的优惠次数
     */
    private Integer discountCount;
    /**
     * 满足条件的商品详情列表
     */
    private List<GoodsDetailBean> conditionGoodsList;

    /**
     * 此活动需要赠送的额外商品数量
     */
    private Integer additionalCount;

    /**
     * 此活动需要赠送的商品SkuId
     */
    private List<Long> additionalSkuIds;

    /**
     * 满足该活动的商品实际参与优惠的数量
     */
    private Integer discountGoodsCount;

    /**
     * 参与此活动的skuId在匹配中可以成功参与的优惠次数 <skuId,discountCount>
     */
    private Map<Long, Integer> skuIdDiscountCountMap;

    /**
     * A null campaign throws NullPointerException here, because its id is read first.
     */
    public GoodsBuyFreeMatchResult(GoodsBuyFreeCampaign campaign) {
        super(CampaignType.GOODS_BUY_FREE.getValue(), campaign.getCampaignId());
        this.campaign = campaign;
        // The present count and SKU ids are read from the campaign once, when the result is built.
        // discountCount, conditionGoodsList and the SKU map stay null until the matching step sets
        // them.
        this.additionalCount = campaign.getPresentCount();
        this.additionalSkuIds = campaign.getPresentSkuIdList();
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
        if (!(o instanceof GoodsBuyFreeMatchResult)) {
            return false;
        }
        GoodsBuyFreeMatchResult result = (GoodsBuyFreeMatchResult) o;
        // The autoboxed long ids are compared by value, so equal ids pass even as separate boxed
        // objects.
        if (!Objects.equals(super.getCampaignId(), result.getCampaignId())) {
            return false;
        }
        // The present fields, the counts and the SKU map are ignored, so two results that give
        // different presents can still be eq.
        return GoodsUtil.isGoodsDetailListEqual(conditionGoodsList, result.getConditionGoodsList());
    }
}
