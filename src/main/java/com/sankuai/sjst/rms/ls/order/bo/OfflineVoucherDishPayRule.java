/*
 * Offline dish voucher rule snapshot holding only a face amount, with no purchase amount.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * function:菜品券规则快照
 *
 */
@NoArgsConstructor
@Data
public class OfflineVoucherDishPayRule extends AbstractOrderPayRule {

    /**
     * 券面额
     */
    private long voucherIncome;

    /**
     * 服务费是否参与扣费
     */
    @Override
    public boolean isDeductServiceFee() {
        // A constant false, unlike both cash rules, so the service fee never joins this deduction.
        return false;
    }
}
