/*
 * Runnable that calls _lambda$handleOrderMsg$69$OrderActivity on the held activity each time it
 * runs.
 */
package com.sankuai.erp.waiter.ng.order;

public final class HandleOrderMsgRunnable implements Runnable {
    private final OrderActivity activity;

    public HandleOrderMsgRunnable(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity._lambda$handleOrderMsg$69$OrderActivity();
    }

}
