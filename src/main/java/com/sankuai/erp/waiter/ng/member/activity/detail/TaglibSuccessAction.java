/*
 * Success callback for the tag library request: casts the emitted value to TaglibResp and hands it
 * to MemberDetailViewModel.onTaglibLoaded.
 */
package com.sankuai.erp.waiter.ng.member.activity.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.TaglibResp;

public final class TaglibSuccessAction implements rx.functions.Action1 {
    private final MemberDetailViewModel viewModel;

    public TaglibSuccessAction(MemberDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void call(Object o) {
        // A matching Robust patch replaces the body and returns early.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "88203f3a2b89cbf1c24b9f49bab98a4b", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "88203f3a2b89cbf1c24b9f49bab98a4b", new Class[]{Object.class}, void.class);
            return;
        }
        // Casting null succeeds, so a null emission reaches onTaglibLoaded as a null TaglibResp.
        viewModel.onTaglibLoaded((TaglibResp) o);
    }
}
