package com.sankuai.erp.waiter.ng.order;

/**
 * Runnable that calls bridge$lambda$5$OrderActivity on the held activity, on whatever thread runs
 * it.
 */
public final class BridgeLambda5Runnable implements Runnable {
    private final OrderActivity activity;

    public BridgeLambda5Runnable(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bridge$lambda$5$OrderActivity();
    }

}
