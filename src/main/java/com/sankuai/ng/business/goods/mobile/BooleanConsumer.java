/*
 * Adapts checkout results to an RxJava Consumer: each value is cast to Boolean and passed,
 * together with the stored presenter, to the static handleCheckoutResult.
 */
package com.sankuai.ng.business.goods.mobile;

import io.reactivex.functions.Consumer;

class BooleanConsumer implements Consumer {

    private final BaseGoodsMenuPresenter presenter;

    public BooleanConsumer(BaseGoodsMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        BaseGoodsMenuPresenter.handleCheckoutResult(presenter, (Boolean) o);
    }
}
