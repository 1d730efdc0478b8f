/*
 * Action that, when run, calls a() on the disposable given at construction and does nothing else.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

class DisposeAction implements io.reactivex.functions.a {
    private final io.reactivex.disposables.a disposable;

    public DisposeAction(io.reactivex.disposables.a disposable) {
        this.disposable = disposable;
    }

    @Override
    public void a() {
        disposable.a();
    }
}
