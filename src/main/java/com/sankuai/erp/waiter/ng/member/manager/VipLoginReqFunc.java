/*
 * Turns the VipLoginResp emitted upstream in an RxJava 1 chain into the result of the static
 * MemberPayRepository.loginAndFetchCard, together with the login request captured at construction.
 * It holds no repository instance, only that request.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;

import rx.functions.Func1;

public final class VipLoginReqFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
  private final VipLoginReq loginReq;

  public VipLoginReqFunc(final VipLoginReq loginReq) {
    this.loginReq = loginReq;
  }

  @Override
  public Object call(final Object o1) {
      if (PatchProxy.isSupport(new Object[]{o1}, this, changeQuickRedirect, false, "577244dae9bc625d225e1eeac6d3b238", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
          return PatchProxy.accessDispatch(new Object[]{o1}, this, changeQuickRedirect, false, "577244dae9bc625d225e1eeac6d3b238", new Class[]{Object.class}, Object.class);
      }
    // The cast requires the upstream value to be a VipLoginResp or null; any other type throws
    // ClassCastException here, before the repository is reached.
    return MemberPayRepository.loginAndFetchCard(loginReq, (VipLoginResp)o1);
  }
}
