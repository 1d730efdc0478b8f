/*
 * Action that, when run, clears the composite disposable given at construction and does nothing else.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

class DisposeAction implements io.reactivex.functions.Action {
    private final io.reactivex.disposables.CompositeDisposable disposable;

    public DisposeAction(io.reactivex.disposables.CompositeDisposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void run() {
        disposable.clear();
    }
}
