/*
 * Rx error callback that casts the raw Object it receives to Throwable and passes it to
 * viewModel.onPoiListError; a redirect on redirectPatch handles the error instead.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ThrowableCallback implements Action1 {
    public static ChangeQuickRedirect redirectPatch;
    /**
     * View model notified of the failure; it stays reachable while the subscription holds this
     * callback.
     */
    private final BaseLoginViewModel viewModel;

    public ThrowableCallback(BaseLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, redirectPatch, false, "64257edac03a33ddf6ac62dd9f792f77", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, redirectPatch, false, "64257edac03a33ddf6ac62dd9f792f77", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Unchecked cast: a value that is not a Throwable throws ClassCastException here.
            this.viewModel.onPoiListError((Throwable) throwable);
        }
    }
}
