/*
 * Captures a view model and a boolean, and when the Action0 fires it calls stopLoadingIf with that
 * boolean. The flag is therefore fixed when the action is built, not when it runs.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EnabledRefreshAction implements rx.functions.Action0 {
    public static ChangeQuickRedirect patchRedirect;
    private final boolean enabled;
    private final MemberBenefitViewModel viewModel;

    public EnabledRefreshAction(MemberBenefitViewModel memberBenefitViewModel, boolean enabled) {
        this.viewModel = memberBenefitViewModel;
        this.enabled = enabled;
    }

    @Override // rx.functions.Action0
    public void call() {
        // When a Robust redirect is installed, it replaces the stopLoadingIf call.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1d1fbc04503e32c939e60b4fa5bba35b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1d1fbc04503e32c939e60b4fa5bba35b", new Class[0], Void.TYPE);
        } else {
            this.viewModel.stopLoadingIf(this.enabled);
        }
    }
}
