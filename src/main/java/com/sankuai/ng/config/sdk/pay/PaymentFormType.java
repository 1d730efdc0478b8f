/*
 * Maps integer form-type codes to the received-payment, voucher or goods-coupon form, and
 * getType() returns the code.
 */
package com.sankuai.ng.config.sdk.pay;

import com.sankuai.ng.config.sdk.TypedEnum;

/**支付实收表单类型定义
 */
public enum PaymentFormType implements TypedEnum {
    /**
     * 实收
     */
    PAYMENT(0),
    /**
     * 代金券
     */
    VOUCHER(1),
    /**
     * 商品券
     */
    GOODS_COUPON(2);
    private int type;

    @Override
    public int getType() {
        return type;
    }

    PaymentFormType(int type) {
        this.type = type;
    }

    /**
     * The cases are hard-coded, so a changed constant code needs a matching case here.
     */
    public static PaymentFormType getType(int i) {
        switch (i) {
            case 1:
                return VOUCHER;
            case 2:
                return GOODS_COUPON;
            // Code 0 and any unmatched code, for instance 3, return PAYMENT.
            default:
                return PAYMENT;
        }
    }
}
