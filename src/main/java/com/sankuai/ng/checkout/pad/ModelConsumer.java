/*
 * Stateless RxJava consumer that passes each OrderOperateResult to the static
 * CheckoutPadPresenter.onPrePayPrinted; it holds no state, so the shared INSTANCE can be reused
 * for every subscription.
 */
package com.sankuai.ng.checkout.pad;

import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperateResult;

import io.reactivex.functions.Consumer;

class ModelConsumer implements Consumer<OrderOperateResult> {
    public static final ModelConsumer INSTANCE = new ModelConsumer();

    public ModelConsumer() {
    }

    @Override
    public void accept(OrderOperateResult t) throws Exception {
        CheckoutPadPresenter.onPrePayPrinted(t);
    }
}
