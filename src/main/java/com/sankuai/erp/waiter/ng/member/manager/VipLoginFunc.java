/*
 * Maps each Boolean flag to the result of the repository's handleLoginWithFlag, called with the
 * login response and request captured at construction.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;

import rx.functions.Func1;

/**
 * 会员登录结果交给 MemberPayRepository 处理的函数
 */
public final class VipLoginFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MemberPayRepository manager;
    private final VipLoginResp loginResp;
    /**
     * Stored in constructor order, and passed to handleLoginWithFlag as response, then request,
     * then the flag.
     */
    private final VipLoginReq loginReq;

    public VipLoginFunc(MemberPayRepository manager, VipLoginResp loginResp, VipLoginReq loginReq) {
        super();
        this.manager = manager;
        this.loginResp = loginResp;
        this.loginReq = loginReq;
    }

    @Override
    public Object call(Object flag) {
        if (PatchProxy.isSupport(new Object[]{flag}, this, changeQuickRedirect, false, "3ee092c0fa36615531bb02c38bfe034a", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{flag}, this, changeQuickRedirect, false, "3ee092c0fa36615531bb02c38bfe034a", new Class[]{Object.class}, Object.class);
        }
        // A null flag reaches handleLoginWithFlag as null, while a non-Boolean value throws
        // ClassCastException.
        return this.manager.handleLoginWithFlag(this.loginResp, this.loginReq, (Boolean) flag);
    }
}
