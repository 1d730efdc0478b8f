/*
 * Names the three checkout states by balance: payable, overpaid, or short.
 */
package com.sankuai.ng.checkout.pad.constants;

public enum CheckoutStatus {
    /**
     * 可以结账
     */
    CAN_CHECKOUT,
    /**
     * 超额支付
     */
    OVER_PAY,
    /**
     * 欠款支付
     */
    DEBT_PAY,
}
