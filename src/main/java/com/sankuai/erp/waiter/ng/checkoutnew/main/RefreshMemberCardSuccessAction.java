/*
 * RxJava 1 Action1 for the success side of the member card refresh. Each emitted value is cast to
 * CompleteCardInfoResp and forwarded to _lambda$refreshMemberCardInfo$294$CheckoutActivity on the
 * captured activity, unless a Robust patch handles it.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;

import rx.functions.Action1;

public  final class RefreshMemberCardSuccessAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final CheckoutActivity activity;

    public RefreshMemberCardSuccessAction(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object msg) {
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "1352ac49bec01d07b68b06c3e27abf29",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "1352ac49bec01d07b68b06c3e27abf29",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // The emitted type must be CompleteCardInfoResp; a null passes the cast and reaches the
        // activity as null.
        activity._lambda$refreshMemberCardInfo$294$CheckoutActivity((CompleteCardInfoResp) msg);
    }
}
