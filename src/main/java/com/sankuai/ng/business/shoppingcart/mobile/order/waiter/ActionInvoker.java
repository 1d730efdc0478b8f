/*
 * Holds a WaiterOperation.Callback, and running its a() method calls onComplete on it; an
 * exception from onComplete propagates.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

class ActionInvoker implements io.reactivex.functions.a {
    private final WaiterOperation.Callback callback;

    public ActionInvoker(WaiterOperation.Callback callback) {
        this.callback = callback;
    }

    @Override // io.reactivex.functions.a
    public void a() throws Exception {
        this.callback.onComplete();
    }
}
