/*
 * Holds the outcome of matching one order-level full-free campaign, tagged with the
 * ORDER_FULL_FREE type value and the campaign id. The available rules and the discount count are
 * filled in after construction through Lombok setters. eq decides whether two calculation results
 * match, by id, count and number of rules, while the generated equals compares every field.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.result;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullFreeCampaign;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;
import java.util.Objects;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class OrderFullFreeMatchResult extends AbstractCampaignMatchResult {
    private OrderFullFreeCampaign campaign;
    /**
     * Starts as null and stays null until a setter assigns it. eq calls size() on it, so it must
     * be set before eq is used.
     */
    private List<OrderFullFreeCampaign.OrderFullFreeElementCampaignRule> availableRuleList;
    private Integer discountCount;

    public OrderFullFreeMatchResult(OrderFullFreeCampaign campaign) {
        // The campaign is read for its id here, so passing null fails at once.
        super(CampaignType.ORDER_FULL_FREE.getValue(), campaign.getCampaignId());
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
        if (!(obj instanceof OrderFullFreeMatchResult)) {
            return false;
        }
        OrderFullFreeMatchResult other = (OrderFullFreeMatchResult) obj;
        if(!Objects.equals(super.getCampaignId(), other.getCampaignId())){
            return false;
        }
        if(!Objects.equals(this.getDiscountCount(), other.getDiscountCount())){
            return false;
        }
        // Only counts are compared: results for campaign id 3 with discount count 1 and one rule
        // each compare equal whatever the rules contain.
        return Objects.equals(this.getAvailableRuleList().size(), other.getAvailableRuleList().size());
    }

}
