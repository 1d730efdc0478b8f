/*
 * Reactive mapping step bound to one AbstractOrderCommonService. It casts each item to
 * ResultWrapper and returns AbstractOrderCommonService.mapVipOrderResult called with that service
 * and the wrapper.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.commonutils.ResultWrapper;

import io.reactivex.functions.Function;

class OwnerResultMapperThree implements Function {
    private final AbstractOrderCommonService service;

    public OwnerResultMapperThree(AbstractOrderCommonService service) {
        this.service = service;
    }

    @Override
    public Object apply(Object obj) {
        return AbstractOrderCommonService.mapVipOrderResult(service, (ResultWrapper) obj);
    }
}
