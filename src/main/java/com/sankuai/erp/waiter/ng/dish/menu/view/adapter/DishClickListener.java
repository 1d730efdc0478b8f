/*
 * Click listener bound to one dish and one adapter. A click asks the adapter to show weight input
 * for that dish, passing along the view that was clicked.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.view.View;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

public final class DishClickListener implements View.OnClickListener {

    private final DishCartAdapter adapter;
    private final OrderDishBean dish;

    public DishClickListener(DishCartAdapter adapter, OrderDishBean dish) {
        this.adapter = adapter;
        this.dish = dish;
    }

    @Override
    public void onClick(View v) {
        adapter.showWeightInputFor(dish, v);
    }
}
