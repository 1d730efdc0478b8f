/*
 * Turns the VipLoginResp emitted by an earlier RxJava 1 step into the result of
 * MemberPayRepository.handleLoginDiscount. The order and login request are fixed when the function
 * is built, so one instance serves one order and one request, and whatever the repository returns
 * becomes the next emission.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;

import rx.functions.Func1;

public final class VipLoginOrderFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
  private final MemberPayRepository memberService;
  private final Order order;
  private final VipLoginReq loginReq;

  public VipLoginOrderFunc(final MemberPayRepository memberService, final Order order,
      final VipLoginReq loginReq) {
    this.memberService = memberService;
    this.order = order;
    this.loginReq = loginReq;
  }

  @Override
  public Object call(final Object o1) {
      // Robust patch hook: if a patch is set in changeQuickRedirect and PatchProxy reports that it
      // handles this signature, the patch's result is returned and the repository call below is
      // skipped.
      if (PatchProxy.isSupport(new Object[]{o1}, this, changeQuickRedirect, false, "b81a02acf73fed40b2532a4145375f0d", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
          return PatchProxy.accessDispatch(new Object[]{o1}, this, changeQuickRedirect, false, "b81a02acf73fed40b2532a4145375f0d", new Class[]{Object.class}, Object.class);
      }
    // The raw cast throws ClassCastException if the upstream emits anything other than a
    // VipLoginResp; a null emission is passed through to the repository unchanged.
    return memberService.handleLoginDiscount(order, loginReq, (VipLoginResp)o1);
  }
}
