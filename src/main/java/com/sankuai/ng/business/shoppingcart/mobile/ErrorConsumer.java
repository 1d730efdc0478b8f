/*
 * Stateless consumer that casts each received object to Throwable and passes it to
 * AbstractOrderCommonService.onLockTableError. The shared INSTANCE holds no state.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    public ErrorConsumer() {}

    @Override
    public void accept(Object obj) {
        AbstractOrderCommonService.onLockTableError((Throwable) obj);
    }
}
