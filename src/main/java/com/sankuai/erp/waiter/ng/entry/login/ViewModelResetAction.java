/*
 * Rx Action0 with no captured state that calls the static BaseLoginViewModel.showAuthLoading.
 * Because it needs no instance, one INSTANCE is created in the static block and shared wherever an
 * Action0 is expected. A redirect on redirectPatch can take over both creation and the call.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class ViewModelResetAction implements Action0 {
    public static ChangeQuickRedirect redirectPatch;
    /**
     * Assigned only on the unpatched path of the static initializer.
     */
    public static Action0 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, redirectPatch, true, "9f920d0485ebf93e5f82113e6d1d09cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirectPatch, true, "9f920d0485ebf93e5f82113e6d1d09cd", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ViewModelResetAction();
        }
    }

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, redirectPatch, false, "d10fdec999a40a6a1dea1b63e7f7af6e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectPatch, false, "d10fdec999a40a6a1dea1b63e7f7af6e", new Class[0], Void.TYPE);
        } else {
            // Static call, so the action affects no particular view model instance passed in.
            BaseLoginViewModel.showAuthLoading();
        }
    }
}
