/*
 * Routes a Throwable received as an Rx Action1 argument into the owning view model's onError,
 * keeping that view model as its only state.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MemberVerifyThrowableAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final MemberVerifyViewModel viewModel;

    public MemberVerifyThrowableAction(MemberVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object throwable) {
        // A patch registered in patchRedirect for this method takes over the call through
        // accessDispatch.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "1e62ef9c5ed154842aaee4857e9d789c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "1e62ef9c5ed154842aaee4857e9d789c", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The argument is cast to Throwable first, so a value of any other type fails here.
            viewModel.onError((Throwable) throwable);
        }
    }
}
