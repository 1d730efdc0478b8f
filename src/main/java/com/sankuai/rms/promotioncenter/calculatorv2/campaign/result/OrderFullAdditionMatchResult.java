/*
 * Records the result of matching one order-level full-addition campaign. The constructor tags the
 * base result with the ORDER_FULL_ADDITION type value and the campaign id. The matched rules and
 * the discount count are set later through Lombok setters. eq gives a looser test than the
 * generated equals, checking only campaign id, discount count and rule-list size.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.result;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullAdditionCampaign;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;
import java.util.Objects;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class OrderFullAdditionMatchResult extends AbstractCampaignMatchResult {

    private OrderFullAdditionCampaign campaign;
    private List<OrderFullAdditionCampaign.OrderFullAdditionElementCampaignRule> availableRuleList;
    private Integer discountCount;

    /**
     * campaign must not be null, because its id is read for the superclass call.
     */
    public OrderFullAdditionMatchResult(OrderFullAdditionCampaign campaign) {
        super(CampaignType.ORDER_FULL_ADDITION.getValue(), campaign.getCampaignId());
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
        if (!(obj instanceof OrderFullAdditionMatchResult)) {
            return false;
        }
        OrderFullAdditionMatchResult other = (OrderFullAdditionMatchResult) obj;
        if(!Objects.equals(super.getCampaignId(), other.getCampaignId())){
            return false;
        }
        if(!Objects.equals(this.getDiscountCount(), other.getDiscountCount())){
            return false;
        }
        // Both rule lists must be set before this runs, since size() is called on each. The rules
        // themselves are not compared: two results with the same id and count and two rules each
        // are equal even if those rules differ.
        return Objects.equals(this.getAvailableRuleList().size(), other.getAvailableRuleList().size());
    }
}
