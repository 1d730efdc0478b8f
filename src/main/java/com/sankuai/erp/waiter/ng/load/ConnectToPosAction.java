/*
 * Action0 that shows the activity's connecting dialog when invoked; ConnectToPosDoneAction is its
 * counterpart that dismisses the dialog.
 */
package com.sankuai.erp.waiter.ng.load;

import rx.functions.Action0;

public final class ConnectToPosAction implements Action0 {

    private final NgInputIPActivity activity;

    public ConnectToPosAction(final NgInputIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.showConnectingDialog();
    }

}
