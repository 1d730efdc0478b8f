/*
 * Turns an Integer emitted upstream in an RxJava 1 chain into the result of
 * MemberPayRepository.prePayWithVersion. That integer is passed as the third argument, after the
 * pre-pay request and item list captured at construction.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;

import java.util.List;

import rx.functions.Func1;

public final class VipPrePayItemsFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
  private final MemberPayRepository memberService;
  private final VipPrePayReq prePayReq;
  /**
   * Only the list reference is stored. Changes the caller makes to the list before call runs are
   * therefore visible to prePayWithVersion.
   */
  private final List itemList;

  public VipPrePayItemsFunc(final MemberPayRepository memberService, final VipPrePayReq prePayReq, final List itemList) {
    this.memberService = memberService;
    this.prePayReq = prePayReq;
    this.itemList = itemList;
  }

  @Override
  public Object call(final Object o1) {
      if (PatchProxy.isSupport(new Object[]{o1}, this, changeQuickRedirect, false, "15f322acb87ddf6f2146fb1089b3ed3d", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
          return PatchProxy.accessDispatch(new Object[]{o1}, this, changeQuickRedirect, false, "15f322acb87ddf6f2146fb1089b3ed3d", new Class[]{Object.class}, Object.class);
      }
    // The upstream must emit an Integer or null, otherwise this cast throws ClassCastException.
    return memberService.prePayWithVersion(prePayReq, itemList, (Integer)o1);
  }
}
