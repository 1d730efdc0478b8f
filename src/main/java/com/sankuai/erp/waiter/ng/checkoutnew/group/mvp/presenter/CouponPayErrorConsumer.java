/*
 * Error callback for the same redemption request: it carries the presenter and the request's start
 * time and forwards each error, cast to Throwable, to handleConsumeError, which closes the loading
 * view and picks the message to show.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponPayErrorConsumer implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupCouponPresenter presenter;
    private final long startTime;

    public CouponPayErrorConsumer(final GroupCouponPresenter presenter, final long startTime) {
        this.presenter = presenter;
        this.startTime = startTime;
    }

    @Override
    public void accept(final Object throwable) throws Exception {
        // A replacement registered with PatchProxy takes over the call here; otherwise the error
        // is passed on unchanged.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "052cd049319927977078eefdbd05cb1b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "052cd049319927977078eefdbd05cb1b", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        this.presenter.handleConsumeError(this.startTime, (Throwable) throwable);
    }
}
