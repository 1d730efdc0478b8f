/*
 * Carries a dish transfer's dishes, reason and target table through an OrderCartFactory.Callback2,
 * and on completion calls confirmDishTransfer on the activity with them. Nothing reaches the
 * activity until onComplete runs, so the transfer confirmation waits on that callback.
 */
package com.sankuai.erp.waiter.ng.order;

import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.List;

public final class DishTransferConfirmCallback implements OrderCartFactory.Callback2 {
    private final OrderActivity activity;
    private final List dishes;
    private final String reason;
    private final TableComboTO targetTable;

    public DishTransferConfirmCallback(OrderActivity activity, List dishes, String reason, TableComboTO targetTable) {
        this.activity = activity;
        this.dishes = dishes;
        this.reason = reason;
        this.targetTable = targetTable;
    }

    @Override
    public void onComplete() {
        activity.confirmDishTransfer(dishes, reason, targetTable);
    }

}
