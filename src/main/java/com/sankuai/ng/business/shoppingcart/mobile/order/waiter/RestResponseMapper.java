/*
 * RxJava mapper from RestThriftResponse, bound to one presenter. Each response is passed with that
 * presenter to WaiterOrderDetailPresenter.access$15000, whose return becomes the mapped value.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import io.reactivex.functions.Function;

class RestResponseMapper implements Function<RestThriftResponse, Object> {
    private final WaiterOrderDetailPresenter owner;

    public RestResponseMapper(WaiterOrderDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(RestThriftResponse response) {
        return WaiterOrderDetailPresenter.access$15000(owner, response);
    }
}
