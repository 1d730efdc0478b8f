/*
 * Holds the inputs shared by the coupon, campaign and discount apply parameters: the order, a
 * force flag and the share-group update parameters.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.UpdateShareGroupParam;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import lombok.Data;

@Data
public class BaseApplyParam {
    private Order order;
    private boolean force;
    private UpdateShareGroupParam allSharedGroupParam;
}
