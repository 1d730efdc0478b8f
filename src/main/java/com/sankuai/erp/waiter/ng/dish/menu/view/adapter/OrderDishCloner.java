/*
 * Stateless converter that maps each OrderDishBean to its cloneCompleted copy; one shared instance
 * suffices, and other input types throw ClassCastException.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import com.sankuai.erp.base.service.utils.CollectionUtils2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

public final class OrderDishCloner implements CollectionUtils2.Converter2 {
    public static final CollectionUtils2.Converter2 instance = new OrderDishCloner();
    @Override
    public Object convert(Object from) {
        return ((OrderDishBean) from).cloneCompleted();
    }
}
