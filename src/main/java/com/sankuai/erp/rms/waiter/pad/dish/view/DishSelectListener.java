/*
 * Single-method callback that receives the OrderDishBean of a selected dish.
 */
package com.sankuai.erp.rms.waiter.pad.dish.view;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

/**
 * 菜品选中回调
 */

public interface DishSelectListener {
    void onDishSelected(OrderDishBean orderDishBean);
}
