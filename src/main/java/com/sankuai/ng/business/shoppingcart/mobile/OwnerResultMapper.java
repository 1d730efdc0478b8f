/*
 * Reactive mapping step that keeps one AbstractOrderCommonService and maps each ResultWrapper
 * through AbstractOrderCommonService.getOrderOwnerFromResult with that service. Inputs of any
 * other type fail at the cast.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.commonutils.ResultWrapper;

import io.reactivex.functions.Function;

class OwnerResultMapper implements Function {
    private final AbstractOrderCommonService service;

    public OwnerResultMapper(AbstractOrderCommonService service) {
        this.service = service;
    }

    @Override
    public Object apply(Object obj) {
        return AbstractOrderCommonService.getOrderOwnerFromResult(service, (ResultWrapper) obj);
    }
}
