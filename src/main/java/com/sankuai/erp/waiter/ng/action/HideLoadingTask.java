/*
 * An Rx Action0 that hides the loading dialog of its ActionManager; request passes it to
 * doAfterTerminate.
 */
package com.sankuai.erp.waiter.ng.action;

import rx.functions.Action0;

public final class HideLoadingTask implements Action0 {
    public HideLoadingTask(ActionManager manager) {
        this.manager = manager;
    }

    private final ActionManager manager;

    @Override
    public void call() {
        manager.hideLoading();
    }
}
