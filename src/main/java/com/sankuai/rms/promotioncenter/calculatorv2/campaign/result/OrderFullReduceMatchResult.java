/*
 * Captures the result of matching one order-level full-reduce campaign, with the ORDER_FULL_REDUCE
 * type value and the campaign id passed to the base class. The matched levels and the discount
 * count are stored afterwards by the caller through Lombok setters. eq compares results by
 * campaign id, discount count and number of matched levels, rather than by every field as the
 * generated equals does.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.result;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class OrderFullReduceMatchResult extends AbstractCampaignMatchResult{

    private OrderFullReduceCampaign campaign;
    /**
     * Starts as an empty list, so eq can call size() on a fresh result and treats it as having 0
     * levels.
     */
    private List<OrderFullReduceCampaign.OrderFullReduceLevel> availableRuleList = new ArrayList<>();
    private Integer discountCount;

    public OrderFullReduceMatchResult(OrderFullReduceCampaign campaign) {
        super(CampaignType.ORDER_FULL_REDUCE.getValue(), campaign.getCampaignId());
        this.campaign = campaign;
    }

    /**
     * 判断计算结果是否相等
     */
    @Override
    public boolean eq(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (!(obj instanceof OrderFullReduceMatchResult)) {
            return false;
        }
        OrderFullReduceMatchResult other = (OrderFullReduceMatchResult) obj;
        if(!Objects.equals(super.getCampaignId(), other.getCampaignId())){
            return false;
        }
        if(!Objects.equals(this.getDiscountCount(), other.getDiscountCount())){
            return false;
        }

        // The contents of the levels are ignored. A result with levels A and B equals one with
        // levels C and D if the campaign id and the count also agree.
        return Objects.equals(this.getAvailableRuleList().size(), other.getAvailableRuleList().size());
    }

}
