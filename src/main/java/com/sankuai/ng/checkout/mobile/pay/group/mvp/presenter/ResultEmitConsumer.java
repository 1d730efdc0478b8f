/*
 * Adapts an ApiResponse callback to an emitter: each accepted response is forwarded, with the
 * emitter captured at construction, to the presenter's static emit.
 */
package com.sankuai.ng.checkout.mobile.pay.group.mvp.presenter;

import com.sankuai.ng.common.network.ApiResponse;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class ResultEmitConsumer implements Consumer<ApiResponse> {

    private final ObservableEmitter emitter;

    public ResultEmitConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(ApiResponse response) throws Exception {
        GroupCouponPresenter.emit(emitter, response);
    }

}
