/*
 * Action0 that dismisses the activity's connecting dialog, undoing what ConnectToPosAction shows
 * on the same NgInputIPActivity.
 */
package com.sankuai.erp.waiter.ng.load;

import rx.functions.Action0;

public final class ConnectToPosDoneAction implements Action0 {

    private final NgInputIPActivity activity;

    public ConnectToPosDoneAction(final NgInputIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.dismissConnectingDialog();
    }

}
