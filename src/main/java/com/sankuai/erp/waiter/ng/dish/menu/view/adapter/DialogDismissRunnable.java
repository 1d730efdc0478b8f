/*
 * Holds a dialog fragment and an anchor view so that DishCartAdapter.showCartOperationTip can be
 * called with them later, whenever this runnable is run.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.support.v4.app.DialogFragment;
import android.view.View;

public final class DialogDismissRunnable implements Runnable {
    private final DialogFragment fragment;
    private final View anchorView;

    public DialogDismissRunnable(DialogFragment fragment,
                          View anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }


    @Override
    public void run() {
        DishCartAdapter.showCartOperationTip(fragment, anchorView);
    }
}
