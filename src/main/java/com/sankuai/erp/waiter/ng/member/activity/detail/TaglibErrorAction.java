/*
 * Error callback for the tag library request: forwards the failure to
 * MemberDetailViewModel.onTaglibError, the counterpart of TaglibSuccessAction.
 */
package com.sankuai.erp.waiter.ng.member.activity.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaglibErrorAction implements rx.functions.Action1 {
    private final MemberDetailViewModel viewModel;

    public TaglibErrorAction(MemberDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void call(Object o) {
        // Robust patch check, as in the sibling actions.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "d11ed544f29504c628d9e175ed3c39f9", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "d11ed544f29504c628d9e175ed3c39f9", new Class[]{Object.class}, void.class);
            return;
        }
        // The unchecked cast throws ClassCastException for a non-Throwable argument before the
        // view model is reached.
        viewModel.onTaglibError((Throwable) o);
    }
}
