package com.sankuai.erp.waiter.ng.dish.menu;

import com.sankuai.erp.waiter.ng.widget.dialog.WelcomeDishModeDialogFragment;

/**
 * Forwards the welcome dialog's chosen mode to the activity's onDishModeSelected, holding the
 * activity until the listener is released.
 */
public final class DishModeDialogListener implements WelcomeDishModeDialogFragment.DishModeListener {
    private final DishActivity activity;

    public DishModeDialogListener(DishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onModeSelected(int mode) {
        activity.onDishModeSelected(mode);
    }
}
