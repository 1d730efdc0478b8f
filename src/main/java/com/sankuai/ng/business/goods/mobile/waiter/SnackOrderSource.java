/*
 * A stateless singleton SingleOnSubscribe that starts checkSnackOrder's chain by letting the
 * presenter emit whether the current order is a snack order with payments.
 */
package com.sankuai.ng.business.goods.mobile.waiter;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

class SnackOrderSource implements SingleOnSubscribe {
    public static final SnackOrderSource INSTANCE = new SnackOrderSource();

    public SnackOrderSource() {
    }

    @Override
    public void subscribe(SingleEmitter singleEmitter) throws Exception {
        WaiterGoodsMenuPresenter.emitSnackOrderState(singleEmitter);
    }
}
