/*
 * Forwards each CheckPasswordResp an Rx stream emits to the owning view model's
 * onPasswordCheckResult, as an Action1 bound to that one view model instance.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CheckPasswordResp;

import rx.functions.Action1;

public final class CheckPasswordRespAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fixed at construction, so every call reports to this same view model.
     */
    private final MemberVerifyViewModel viewModel;

    public CheckPasswordRespAction(MemberVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "3d3b266dfbfaba7f8c65bcde230fb450", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "3d3b266dfbfaba7f8c65bcde230fb450", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The emitted Object must be a CheckPasswordResp or null, otherwise the cast throws
            // before the view model sees it.
            viewModel.onPasswordCheckResult((CheckPasswordResp) o);
        }
    }
}
