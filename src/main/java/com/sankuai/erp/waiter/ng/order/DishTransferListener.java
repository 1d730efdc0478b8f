/*
 * Forwards each BaseDishNumActionDialog action unchanged, in the same argument order (view,
 * dishes, target table, reason), to onDishTransferChosen on the activity given at construction.
 */
package com.sankuai.erp.waiter.ng.order;

import android.view.View;

import com.sankuai.erp.waiter.ng.widget.dialog.BaseDishNumActionDialog;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.List;

public final class DishTransferListener implements BaseDishNumActionDialog.OnActionListener {
    private final OrderActivity activity;

    public DishTransferListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(View view, List dishes, TableComboTO targetTable, String reason) {
        activity.onDishTransferChosen(view, dishes, targetTable, reason);
    }

}
