/*
 * Receives committed or changed amounts in cents with their text, and clearing.
 */
package com.sankuai.erp.waiter.service.actions.pay;

public interface AmountInputCallback {
    void onAmountCommitted(long cents, String text);

    void onAmountChanged(long cents, String text);

    void onClear();
}
