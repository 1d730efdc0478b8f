/*
 * Receives the dish mode chosen in WelcomeDishModeDialogFragment and passes the raw int mode to
 * the activity's onWelcomeModeSelected without checking it.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.sankuai.erp.waiter.ng.widget.dialog.WelcomeDishModeDialogFragment;

public final class DishModeSelectListener implements WelcomeDishModeDialogFragment.DishModeListener {
    private final DishMvpActivity activity;

    public DishModeSelectListener(DishMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onModeSelected(int mode) {
        activity.onWelcomeModeSelected(mode);
    }
}
