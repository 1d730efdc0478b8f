/*
 * Holds whether an automatic discount applied and the resulting goods split. applySuccess starts
 * as false.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import lombok.Data;

@Data
public class AutoApplyDiscountResult {
    private boolean applySuccess = false;
    private GoodsSplitResult splitResult;
}
