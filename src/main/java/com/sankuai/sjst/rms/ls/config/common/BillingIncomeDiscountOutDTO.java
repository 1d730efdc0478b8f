/*
 * Lombok data holder of income, discount and aim amounts and a settlement rule; aimAmount alone is
 * public.
 */
package com.sankuai.sjst.rms.ls.config.common;

import com.sankuai.sjst.rms.ls.common.cloud.response.SettlementRuleDTO;

import lombok.Data;

@Data
public class BillingIncomeDiscountOutDTO {
    private Long incomeAmount;
    private Long discountAmount;
    private SettlementRuleDTO settlementRuleDTO;
    public Long aimAmount;
}
