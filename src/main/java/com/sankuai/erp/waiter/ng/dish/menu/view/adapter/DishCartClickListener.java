/*
 * Stateless shared click listener: every click passes the clicked view to
 * DishCartAdapter.markOperationTipShown, so one instance serves all views.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.view.View;

public final class DishCartClickListener implements View.OnClickListener{
    public static final View.OnClickListener instance = new DishCartClickListener();
    @Override
    public void onClick(View v) {
        DishCartAdapter.markOperationTipShown(v);
    }
}
