/*
 * Stores the match result of one order-level multi-discount campaign under the
 * ORDER_MULTI_DISCOUNT type value and the campaign id. No rule list or count is kept. As a result,
 * eq treats two results of the same class as equal whenever their campaign ids match.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.result;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderMultiDiscountCampaign;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Objects;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class OrderMultiDiscountMatchResult extends AbstractCampaignMatchResult {
    private OrderMultiDiscountCampaign campaign;

    public OrderMultiDiscountMatchResult(OrderMultiDiscountCampaign campaign) {
        super(CampaignType.ORDER_MULTI_DISCOUNT.getValue(), campaign.getCampaignId());
        this.campaign = campaign;
    }

    /**
     * 判断多折优惠活动计算结果是否相等
     */
    @Override
    public boolean eq(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (!(obj instanceof OrderMultiDiscountMatchResult)) {
            return false;
        }
        OrderMultiDiscountMatchResult other = (OrderMultiDiscountMatchResult) obj;
        if (!Objects.equals(super.getCampaignId(), other.getCampaignId())) {
            return false;
        }
        // Once the class and id checks pass, the results are equal even when they hold different
        // campaign objects, such as two separate instances that both have id 5.
        return true;
    }

}
