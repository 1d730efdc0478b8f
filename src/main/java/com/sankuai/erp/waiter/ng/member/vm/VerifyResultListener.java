/*
 * Listener that captures one RepResultBaseResp at construction and, when run against a
 * VerifyCallback, passes both to the static MemberVerifyViewModel.reportCheckFailure.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.RepResultBaseResp;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList;

public final class VerifyResultListener implements ListenerList.Listener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fixed at construction, so every run reports the same response.
     */
    private final RepResultBaseResp resp;

    public VerifyResultListener(RepResultBaseResp resp) {
        this.resp = resp;
    }

    @Override
    public void accept(Object view) {
        // The early return stops the redirected call from also falling through to
        // reportCheckFailure.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "c16ed1ba982124234571103c7af4a81e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "c16ed1ba982124234571103c7af4a81e", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        MemberVerifyViewModel.reportCheckFailure(resp, (MemberVerifyViewModel.VerifyCallback) view);
    }
}
