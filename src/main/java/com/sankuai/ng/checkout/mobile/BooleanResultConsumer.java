/*
 * Rx success consumer for queryPayStatus that casts each emitted value to Boolean and forwards it
 * to onQuerySuccess.
 */
package com.sankuai.ng.checkout.mobile;

import io.reactivex.functions.Consumer;

class BooleanResultConsumer implements Consumer {
    private final BasePayPresenter presenter;

    public BooleanResultConsumer(BasePayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object t) throws Exception {
        presenter.onQuerySuccess((Boolean) t);
    }
}
