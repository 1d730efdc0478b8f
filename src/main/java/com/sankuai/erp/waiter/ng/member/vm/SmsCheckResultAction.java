/*
 * Forwards each RepResultBaseResp an Rx stream delivers to the bound view model's
 * onSmsCheckResult, as an Action1 holding only that view model.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.RepResultBaseResp;

import rx.functions.Action1;

public final class SmsCheckResultAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set in the constructor and never changed.
     */
    private final MemberVerifyViewModel viewModel;

    public SmsCheckResultAction(MemberVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "cffbea88ea0b26dec302ff468b4af160", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "cffbea88ea0b26dec302ff468b4af160", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast throws ClassCastException unless the value is a RepResultBaseResp or null.
            viewModel.onSmsCheckResult((RepResultBaseResp) o);
        }
    }
}
