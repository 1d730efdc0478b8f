/*
 * Adds a single discount detail and a free-text reason to the common apply inputs.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;

import lombok.Data;

@Data
public class DiscountApplyParam extends BaseApplyParam {
    private AbstractDiscountDetail discount;

    private String reason;
}
