/*
 * Coupon-goods pay rule that adds voucher income and a limit rule, and still never counts toward
 * the service fee.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.Data;

/**
 * 券商品优惠
 */
@Data
public class CouponDishPayRule extends AbstractOrderPayRule {

    /**券收益*/
    private long voucherIncome;

    /**限价规则*/
    private VoucherPayLimitRule limitRule;

    @Override
    public boolean isDeductServiceFee() {
        return false;
    }
}
