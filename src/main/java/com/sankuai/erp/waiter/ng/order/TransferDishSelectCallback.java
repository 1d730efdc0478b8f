/*
 * Passes each list chosen in a DishSelectDialog, unchanged, to showDishTransfer on the activity
 * given at construction.
 */
package com.sankuai.erp.waiter.ng.order;

import com.sankuai.erp.waiter.ng.widget.dialog.DishSelectDialog;

import java.util.ArrayList;

public final class TransferDishSelectCallback implements DishSelectDialog.DishSelectCallback {
    private final OrderActivity activity;

    public TransferDishSelectCallback(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(ArrayList list) {
        activity.showDishTransfer(list);
    }

}
