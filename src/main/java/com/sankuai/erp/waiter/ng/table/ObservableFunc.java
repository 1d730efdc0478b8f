/*
 * Observable.Transformer for use with compose: it hands the whole upstream Observable to
 * applyRefreshSchedulers on the captured TableListAdapter and returns the Observable that method
 * builds.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public final class ObservableFunc implements Observable.Transformer {
    public static ChangeQuickRedirect patchRedirect;

    private final TableListAdapter presenter;

    public ObservableFunc(TableListAdapter presenter) {
        this.presenter = presenter;
    }

    @Override // rx.Observable.Transformer
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "75b256c7a4a9ae90251e0373540ab7d5", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "75b256c7a4a9ae90251e0373540ab7d5", new Class[]{Object.class}, Object.class);
        }
        // Runs once per compose call while the chain is assembled, not once per item, since it
        // receives the Observable itself.
        return this.presenter.applyRefreshSchedulers((Observable) obj);
    }
}
