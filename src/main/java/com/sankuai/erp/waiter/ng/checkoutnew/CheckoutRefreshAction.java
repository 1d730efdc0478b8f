/*
 * Wraps the fragment's refreshDishes call as an RxJava Action0, so it can be passed wherever that
 * callback type is expected.
 */
package com.sankuai.erp.waiter.ng.checkoutnew;

public final class CheckoutRefreshAction implements rx.functions.Action0 {
    private final BaseCheckoutFragment fragment;

    public CheckoutRefreshAction(BaseCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        fragment.refreshDishes();
    }
}
