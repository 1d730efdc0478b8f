/*
 * Reactive mapping step that casts each item to Order and returns
 * AbstractOrderCommonService.checkOutStockGoods for the held service and that order. An input that
 * is not an Order fails at the cast.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

class OwnerOrderMapper implements Function {
    private final AbstractOrderCommonService service;

    public OwnerOrderMapper(AbstractOrderCommonService service) {
        this.service = service;
    }

    @Override
    public Object apply(Object obj) {
        return AbstractOrderCommonService.checkOutStockGoods(service, (Order) obj);
    }
}
