/*
 * Runnable that carries one progress value and applies it through NgLoadingActivity.updateProgress
 * when run, so each step update can be queued as its own task.
 */
package com.sankuai.erp.waiter.ng.load;

public final class ProgressRunnable implements Runnable {

    private final int progress;
    private final NgLoadingActivity activity;

    public ProgressRunnable(final NgLoadingActivity activity, final int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        activity.updateProgress(this.progress);
    }

}
