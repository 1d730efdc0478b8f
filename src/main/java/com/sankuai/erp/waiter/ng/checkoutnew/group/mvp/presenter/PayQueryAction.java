/*
 * Delivers pay-query responses to the presenter. A trade id is fixed at construction, and each
 * PayQueryResp emitted by an RxJava 1 source is passed with it to onPayQueryResult.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

public final class PayQueryAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupCouponPresenter presenter;
    /**
     * Fixed per instance, so one action serves a single trade; a different trade needs a new
     * instance.
     */
    private final long tradeId;

    public PayQueryAction(final GroupCouponPresenter presenter, final long tradeId) {
        this.presenter = presenter;
        this.tradeId = tradeId;
    }

    @Override
    public void call(final Object response) {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "67d976c675383ceba57aa2d0a7ba3474",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "67d976c675383ceba57aa2d0a7ba3474",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // A null response passes the cast and reaches the presenter as null.
        presenter.onPayQueryResult(this.tradeId, (PayQueryResp) response);
    }
}
