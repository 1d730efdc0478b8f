/*
 * Lombok data holder with a key, aim and purchase amounts, a self-rule flag, a settlement rule and
 * a payment config.
 */
package com.sankuai.sjst.rms.ls.config.common;

import com.sankuai.sjst.rms.ls.common.cloud.response.SettlementRuleDTO;

import lombok.Data;

@Data
public class BillingIncomeDiscountInDTO {

    private String key;
    private Long aimAmount;
    private Long purchaseAmount;
    private Boolean selfRule;
    private SettlementRuleDTO settlementRuleDTO;
    private PaymentConfigDTO paymentConfigDTO;
}
