/*
 * Maps each VipPayBackResp to what the repository's handleLogoutResult returns for it, together
 * with the pay-back request and timestamp captured when the function was built.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackResp;

import rx.functions.Func1;

public final class VipPayBackFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MemberPayRepository manager;
    private final VipPayBackReq payBackReq;
    /**
     * Fixed at construction, so every call reports the same timestamp rather than the time the
     * response arrives.
     */
    private final long timestamp;

    public VipPayBackFunc(MemberPayRepository manager, VipPayBackReq payBackReq, long timestamp) {
        super();
        this.manager = manager;
        this.payBackReq = payBackReq;
        this.timestamp = timestamp;
    }

    @Override
    public Object call(Object payBackResp) {
        if (PatchProxy.isSupport(new Object[]{payBackResp}, this, changeQuickRedirect, false, "91308e7967493b3642c98c0dd1874e4b", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{payBackResp}, this, changeQuickRedirect, false, "91308e7967493b3642c98c0dd1874e4b", new Class[]{Object.class}, Object.class);
        }
        // Any value that is not a VipPayBackResp throws ClassCastException before the repository
        // is reached.
        return this.manager.handleLogoutResult(this.payBackReq, this.timestamp, (VipPayBackResp) payBackResp);
    }
}
