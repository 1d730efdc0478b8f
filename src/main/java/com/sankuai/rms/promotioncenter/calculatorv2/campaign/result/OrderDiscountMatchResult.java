/*
 * Holds the outcome of matching an ORDER_DISCOUNT campaign: the campaign and the goods taking part
 * as its condition. The constructor records the campaign type and id in the superclass.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.result;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderDiscountCampaign;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;
import java.util.Objects;

/**
 * 整单折扣-匹配结果
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class OrderDiscountMatchResult extends AbstractCampaignMatchResult {

    private OrderDiscountCampaign campaign;

    /**
     * 参与活动的条件商品
     */
    private List<GoodsDetailBean> conditionGoodsList;

    /**
     * The campaign must not be null, since its id is read before it is stored.
     */
    public OrderDiscountMatchResult(OrderDiscountCampaign campaign) {
        super(CampaignType.ORDER_DISCOUNT.getValue(), campaign.getCampaignId());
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
        if (!(other instanceof OrderDiscountMatchResult)) {
            return false;
        }
        OrderDiscountMatchResult otherResult = (OrderDiscountMatchResult)other;
        // Only the campaign id decides sameness: conditionGoodsList is not compared, so two
        // results for one campaign with different goods still count as equal, and two null ids
        // also match.
        return Objects.equals(super.getCampaignId(), otherResult.getCampaignId());
    }

}
