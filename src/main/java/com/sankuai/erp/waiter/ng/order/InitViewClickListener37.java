/*
 * Click listener that hands each clicked view to _lambda$initView$37$OrderActivity on the activity
 * given at construction.
 */
package com.sankuai.erp.waiter.ng.order;

import android.view.View;

public final class InitViewClickListener37 implements View.OnClickListener {
    private final OrderActivity activity;

    public InitViewClickListener37(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity._lambda$initView$37$OrderActivity(view);
    }

}
