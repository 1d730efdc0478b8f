/*
 * Error callback for a member tag change; forwards the failure to
 * MemberDetailViewModel.onUpdateError.
 */
package com.sankuai.erp.waiter.ng.member.activity.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChangeMemberTagErrorAction implements rx.functions.Action1 {
    private final MemberDetailViewModel viewModel;

    public ChangeMemberTagErrorAction(MemberDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void call(Object o) {
        // A matching Robust patch replaces the body and returns early.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "7650675156890c927078bb0452c792de", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "7650675156890c927078bb0452c792de", new Class[]{Object.class}, void.class);
            return;
        }
        // RxJava hands error callbacks a Throwable, so the cast holds when this object is
        // subscribed as the error handler.
        viewModel.onUpdateError((Throwable) o);
    }
}
