/*
 * Offline cash voucher rule snapshot holding purchase and face amounts as long values.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * function:代金券规则快照
 *
 */
@NoArgsConstructor
@Data
public class OfflineVoucherCashPayRule extends AbstractOrderPayRule {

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
        // A constant true, the same as the cash coupon rule, so the service fee always joins the
        // deduction.
        return true;
    }
}
