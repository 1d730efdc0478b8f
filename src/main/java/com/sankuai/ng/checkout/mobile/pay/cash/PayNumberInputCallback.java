/*
 * Events a price keypad reports to its host, with amounts in cents.
 */
package com.sankuai.ng.checkout.mobile.pay.cash;

public interface PayNumberInputCallback {
    void onPriceChange(long cent, String text);

    void onPaySubmit2(long cent, String text);

    void onCancel();
}
