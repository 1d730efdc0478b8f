/*
 * Holds string constants for checkout: two path strings, one of them with a pad prefix, and extra
 * keys for the receivable money, the pay type, the money-uneditable, CScanB and need-result flags,
 * and the bscanc result.
 */
package com.sankuai.ng.checkout.service.common;

public final class CheckoutConstants {
    public static final String CHECKOUT_BSCANC_PATH = "/checkout/bscanc";
    public static final String PAD_CHECKOUT_BSCANC_PATH = "/pad/checkout/bscanc";
    public static final String EXTRA_RECEIVABLE_MONEY = "extra_receivable_money";
    public static final String EXTRA_MONEY_UNEDITABLE = "extra_money_uneditable";
    public static final String EXTRA_SHOW_CSCANB = "extra_show_cscanb";
    public static final String EXTRA_NEED_RESULT = "extra_need_result";
    public static final String EXTRA_PAY_TYPE = "extra_pay_type";
    public static final String EXTRA_BSCANC_RESULT = "extra_bscanc_result";

    /**
     * Private, so the class is never instantiated.
     */
    private CheckoutConstants() {
    }
}
