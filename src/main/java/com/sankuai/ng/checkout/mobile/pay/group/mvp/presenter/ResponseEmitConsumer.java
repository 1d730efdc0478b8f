/*
 * Routes an ApiResponse to the presenter's static emitError with the captured emitter, so
 * responses handled here take the error path, whereas ResultEmitConsumer calls emit.
 */
package com.sankuai.ng.checkout.mobile.pay.group.mvp.presenter;

import com.sankuai.ng.common.network.ApiResponse;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class ResponseEmitConsumer implements Consumer<ApiResponse> {

    private final ObservableEmitter emitter;

    public ResponseEmitConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(ApiResponse response) throws Exception {
        GroupCouponPresenter.emitError(emitter, response);
    }
}
