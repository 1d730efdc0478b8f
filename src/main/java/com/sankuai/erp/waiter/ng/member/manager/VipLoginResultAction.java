/*
 * Acts as the OnSubscribe of an RxJava 1 Observable. On each subscription it passes the
 * subscriber, with the login response and order captured at construction, to
 * MemberPayRepository.showDiscountDialog, which is then in charge of emitting to that subscriber.
 * Because both fields are final, every subscription shows the dialog for the same response and
 * order.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;

public final class VipLoginResultAction implements rx.Observable.OnSubscribe {
    public static ChangeQuickRedirect changeQuickRedirect;
  private final VipLoginResp loginResp;
  private final Order order;

  public VipLoginResultAction(final VipLoginResp loginResp, final Order order) {
    this.loginResp = loginResp;
    this.order = order;
  }

  @Override
  public void call(final Object o) {
      // Robust patch hook: when a patch handles the call, the early return keeps the original
      // dialog from also being shown.
      if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "8d8168393cd4b9068993a232a3c9ca05", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "8d8168393cd4b9068993a232a3c9ca05", new Class[]{Object.class}, Void.TYPE);
          return;
      }
    MemberPayRepository.showDiscountDialog(loginResp, order, (rx.Subscriber)o);
  }
}
