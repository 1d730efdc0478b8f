/*
 * Reactive mapping step bound to one AbstractOrderCommonService. Each incoming Order is passed
 * with that service to AbstractOrderCommonService.mapLockedOrder, and its return value becomes the
 * mapped item.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

class OwnerLockMapper implements Function {
    private final AbstractOrderCommonService service;

    public OwnerLockMapper(AbstractOrderCommonService service) {
        this.service = service;
    }

    @Override
    public Object apply(Object obj) {
        return AbstractOrderCommonService.mapLockedOrder(service, (Order) obj);
    }
}
