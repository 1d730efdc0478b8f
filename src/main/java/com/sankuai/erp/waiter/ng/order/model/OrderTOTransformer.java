/*
 * Stateless Rx mapping, shared as INSTANCE, that turns an emitted OrderTO into the result of
 * OrderViewModel.extractDishes.
 */
package com.sankuai.erp.waiter.ng.order.model;

import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import rx.functions.Func1;

public final class OrderTOTransformer implements Func1 {
    public static final Func1 INSTANCE = new OrderTOTransformer();

    @Override
    public Object call(Object orderTO) {
        return OrderViewModel.extractDishes((OrderTO) orderTO);
    }
}
