/*
 * Hands each Throwable it receives as an Action1 to the bound view model's onError, with no other
 * state or logic.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MemberVerifyThrowableConsumer implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by the constructor and never reassigned.
     */
    private final MemberVerifyViewModel viewModel;

    public MemberVerifyThrowableConsumer(MemberVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "9d06f6d304c97de30cade0154bbb607d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "9d06f6d304c97de30cade0154bbb607d", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Casting to Throwable throws ClassCastException for other types; null reaches onError
            // as null.
            viewModel.onError((Throwable) o);
        }
    }
}
