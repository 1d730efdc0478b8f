/*
 * Reactive mapping step bound to one AbstractOrderCommonService. It casts each item to
 * ResultWrapper and returns AbstractOrderCommonService.handleVipOrderResult called with that
 * service and the wrapper.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.commonutils.ResultWrapper;

import io.reactivex.functions.Function;

class OwnerResultMapperTwo implements Function {
    private final AbstractOrderCommonService service;

    public OwnerResultMapperTwo(AbstractOrderCommonService service) {
        this.service = service;
    }

    @Override
    public Object apply(Object obj) {
        return AbstractOrderCommonService.handleVipOrderResult(service, (ResultWrapper) obj);
    }
}
