package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import com.sankuai.erp.base.service.utils.CommonFunctions;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

public final class OrderDishCloner implements CommonFunctions.Converter {
    public static final CommonFunctions.Converter instance = new OrderDishCloner();
    @Override
    public Object convert(Object from) {
        return ((OrderDishBean) from).cloneCompleted();
    }
}
