/*
 * Adapts an RxJava 1 Action1 so that each delivered CompleteMemberInfoResp is forwarded to the
 * MemberLoginView given at construction, through postMemberInfo.
 */
package com.sankuai.erp.waiter.ng.member.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteMemberInfoResp;

import rx.functions.Action1;

public final class MemberInfoAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MemberLoginView loginView;

    public MemberInfoAction(MemberLoginView memberLoginView) {
        this.loginView = memberLoginView;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // Let an installed Robust hot patch take over this call
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "16603cfed4551678806ea381da5b46ce", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "16603cfed4551678806ea381da5b46ce", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Unless a patch dispatch took the call, the argument is cast to
            // CompleteMemberInfoResp, so any other type raises ClassCastException instead of
            // reaching the view.
            this.loginView.postMemberInfo((CompleteMemberInfoResp) obj);
        }
    }
}
