/*
 * The result-side counterpart of PayQueryErrorAction. Each PayQueryResp delivered by an RxJava 2
 * stream is forwarded, with the stored RxJava 1 Subscriber, to the static
 * GroupCouponPresenter.emitPayQueryResult. This lets a 2.x pay query feed a 1.x subscriber.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import rx.Subscriber;

public final class PayQuerySuccessAction implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every result given to this instance goes to this same subscriber; the action keeps no other
     * state between calls.
     */
    private final Subscriber subscriber;

    public PayQuerySuccessAction(final Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void accept(final Object response) throws Exception {
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "54c36995d2e89d0fb4de1f79796167a9",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "54c36995d2e89d0fb4de1f79796167a9",
                    new Class[]{Object.class}, void.class);
            return;
        }
        GroupCouponPresenter.emitPayQueryResult(this.subscriber, (PayQueryResp) response);
    }
}
