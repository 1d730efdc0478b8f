/*
 * Clears the member detail loading flag when run. MemberDetailViewModel.notifyLogout attaches it
 * with doAfterTerminate, so it runs after the label query either completes or fails.
 */
package com.sankuai.erp.waiter.ng.member.activity.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class HideLoadingAction implements Action0 {
  public static ChangeQuickRedirect redirect;
    private final MemberDetailViewModel viewModel;

    public HideLoadingAction(MemberDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
	if (PatchProxy.isSupport(new Object[0], this, redirect, false, "3af52a64b235a8024473f938e69e5d11", 4611686018427387904L, new Class[0], void.class)) {
		PatchProxy.accessDispatch(new Object[0], this, redirect, false, "3af52a64b235a8024473f938e69e5d11", new Class[0], void.class);
		return;
	}
        // hideLoading sets the inherited loading LiveData to false.
        this.viewModel.hideLoading();
    }
}
