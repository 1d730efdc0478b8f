/*
 * Turns a VipPrePayResp emitted upstream in an RxJava 1 chain into the result of
 * MemberPayRepository.verifyPrePay. The call also gets the pre-pay request and amount fixed at
 * construction. The amount is a primitive long copied into the field, so the check uses the value
 * that existed when the chain was built.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayResp;

import rx.functions.Func1;

public final class VipPrePayAmountFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
  private final MemberPayRepository memberService;
  private final VipPrePayReq prePayReq;
  private final long amount;

  public VipPrePayAmountFunc(final MemberPayRepository memberService, final VipPrePayReq prePayReq, final long amount) {
    this.memberService = memberService;
    this.prePayReq = prePayReq;
    this.amount = amount;
  }

  @Override
  public Object call(final Object o1) {
      if (PatchProxy.isSupport(new Object[]{o1}, this, changeQuickRedirect, false, "3d9c272c92c385527712b26d1563950e", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
          return PatchProxy.accessDispatch(new Object[]{o1}, this, changeQuickRedirect, false, "3d9c272c92c385527712b26d1563950e", new Class[]{Object.class}, Object.class);
      }
    // Emissions of any type other than VipPrePayResp fail this cast with ClassCastException; a
    // null response reaches verifyPrePay as null.
    return memberService.verifyPrePay(prePayReq, amount, (VipPrePayResp)o1);
  }
}
