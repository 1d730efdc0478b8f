/*
 * Stateless mapping function, shared as INSTANCE, that casts its input to Order and returns
 * OrderViewModel.getVipCardId for it.
 */
package com.sankuai.erp.waiter.ng.order.model;

import android.arch.core.util.Function;

import com.sankuai.sjst.rms.ls.order.bo.Order;

public final class OrderViewFunction implements Function {
    public static final Function INSTANCE = new OrderViewFunction();

    @Override
    public Object apply(Object input) {
        return OrderViewModel.getVipCardId((Order) input);
    }
}
