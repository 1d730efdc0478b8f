/*
 * Links the prompt stage to the payment stage of SmartPosMarkPayPresenter. As the flatMap
 * function, it takes the prompt's boolean and returns the parent's amount-input observable for the
 * order captured when createPayObservable was called.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

class SmartPosMarkPayFunction implements Function<Boolean, ObservableSource<Long>> {

    private final SmartPosMarkPayPresenter presenter;
    private final Order order;

    public SmartPosMarkPayFunction(SmartPosMarkPayPresenter presenter, Order order) {
        this.presenter = presenter;
        this.order = order;
    }

    @Override
    public ObservableSource<Long> apply(@NonNull Boolean aBoolean) throws Exception {
        return presenter.createPayAfterPrompt(order, aBoolean);
    }
}
