/*
 * Asks MemberDetailViewModel to hide its update loading indicator and takes no argument, so it
 * fits RxJava hooks that carry no value, such as completion or terminate actions.
 */
package com.sankuai.erp.waiter.ng.member.activity.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DataRefreshAction implements rx.functions.Action0 {
    private final MemberDetailViewModel viewModel;

    public DataRefreshAction(MemberDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void call() {
        // A matching Robust patch replaces the hide call and returns early.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "147e7111b7304c09016d1cc9d629c409", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "147e7111b7304c09016d1cc9d629c409", new Class[0], void.class);
            return;
        }
        viewModel.hideUpdateLoading();
    }
}
