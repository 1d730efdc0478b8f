/*
 * Cash coupon rule snapshot holding purchase and face amounts as long values.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * function:现金券规则快照
 *
 */
@NoArgsConstructor
@Data
public class CouponCashPayRule extends AbstractOrderPayRule {

    /**
     * 购买面额
     */
    private long dealValue;
    /**
     * 券面额
     */
    private long voucherIncome;

    /**
     * 服务费是否参与扣费
     */
    @Override
    public boolean isDeductServiceFee() {
        // A constant true, so the service fee is always part of this coupon's deduction.
        return true;
    }
}
