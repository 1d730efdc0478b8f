/*
 * Returns the outcome of applying a discount: a success flag, the resulting order and goods split,
 * the handle result and any conflicting discounts.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.util.List;

import lombok.Data;

@Data
public class DiscountApplyResult {
    private boolean success;

    private Order order;

    private GoodsSplitResult splitResult;

    DiscountHandleResult handleResult;

    List<ConflictDiscountDetailInfo> conflictDiscountList;
}
