/*
 * Turns each value it receives into the result of MemberPayRepository.cacheCardInfo, called with
 * the VipLoginResp fixed at construction and the value cast to CompleteCardInfoResp; a value of
 * another type throws ClassCastException.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;

import rx.functions.Func1;

public final class CompleteCardInfoFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every call uses this same response object, held by reference.
     */
    private final VipLoginResp loginResp;


    public CompleteCardInfoFunc(VipLoginResp loginResp) {
        super();
        this.loginResp = loginResp;
    }

    @Override
    public Object call(Object cardInfo) {
        // If PatchProxy reports a redirect, the dispatched result is returned and cacheCardInfo
        // never runs.
        if (PatchProxy.isSupport(new Object[]{cardInfo}, this, changeQuickRedirect, false, "b0760df4bbd55832714b86e1f8cc618b", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{cardInfo}, this, changeQuickRedirect, false, "b0760df4bbd55832714b86e1f8cc618b", new Class[]{Object.class}, Object.class);
        }
        return MemberPayRepository.cacheCardInfo(this.loginResp, (CompleteCardInfoResp) cardInfo);
    }

}
