/*
 * CollectionUtils2.Matcher2 whose compare casts each item to OrderDishBean and returns
 * OrderActivity.applyRemainingDiscounts for the fixed order and that item; any other item type
 * throws ClassCastException.
 */
package com.sankuai.erp.waiter.ng.order;

import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.Order;

public final class OrderTransferDishFilter implements CollectionUtils2.Matcher2 {
    private final Order order;

    public OrderTransferDishFilter(Order order) {
        this.order = order;
    }

    @Override
    public boolean compare(Object item) {
        return OrderActivity.applyRemainingDiscounts(order, (OrderDishBean) item);
    }

}
