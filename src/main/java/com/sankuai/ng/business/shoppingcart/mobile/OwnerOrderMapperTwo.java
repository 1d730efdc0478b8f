/*
 * Reactive mapping step bound to one AbstractOrderCommonService. It passes each Order, with that
 * service, to AbstractOrderCommonService.activateMemberForOrder and emits whatever that call
 * returns.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

class OwnerOrderMapperTwo implements Function {
    private final AbstractOrderCommonService service;

    public OwnerOrderMapperTwo(AbstractOrderCommonService service) {
        this.service = service;
    }

    @Override
    public Object apply(Object obj) {
        return AbstractOrderCommonService.activateMemberForOrder(service, (Order) obj);
    }
}
