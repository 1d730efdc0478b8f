/*
 * Runnable that tells NgLoadingActivity manual IP input is now available, so this call can be
 * scheduled as a task.
 */
package com.sankuai.erp.waiter.ng.load;

public final class ManualInputIpRunnable implements Runnable {

    private final NgLoadingActivity activity;

    public ManualInputIpRunnable(final NgLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.manualInputIpAvailable();
    }
}
