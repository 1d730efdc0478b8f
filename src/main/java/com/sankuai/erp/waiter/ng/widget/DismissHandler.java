/*
 * A shared dismiss listener that forwards every fragment dismissal to ConfirmDialogUtils, which
 * then clears its stored dialog and priority.
 */
package com.sankuai.erp.waiter.ng.widget;

import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;

public final class DismissHandler implements WaiterBaseDialogFragment.DismissListener {
    public static final WaiterBaseDialogFragment.DismissListener INSTANCE = new DismissHandler();

    @Override
    public void onFragmentDismissed(WaiterBaseDialogFragment fragment) {
        ConfirmDialogUtils.onDialogDismissed(fragment);
    }
}
