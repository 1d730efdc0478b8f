/*
 * RxJava Consumer bound to one NavigateMainActivity that forwards each received event to the
 * activity's _lambda$initRxBus$789$NavigateMainActivity handler.
 */
package com.sankuai.erp.waiter.ng.navigate;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.odc.event.OdcCountChangeEvent;

import io.reactivex.functions.Consumer;

public final class RxBusConsumer implements Consumer {
public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Held as a strong reference, so the activity stays reachable for as long as this consumer is.
   */
  private final NavigateMainActivity activity;

  public RxBusConsumer(NavigateMainActivity activity) {
    this.activity = activity;
  }

  @Override 
  @SuppressWarnings({"unchecked", "all"})
  public void accept(Object event) throws Exception {
  if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "55bde595dfe947299f1847ee0fb7b28a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)){
  PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "55bde595dfe947299f1847ee0fb7b28a", new Class[]{Object.class}, Void.TYPE);
  return;
  }

    // The event must be an OdcCountChangeEvent; any other type throws ClassCastException here.
    activity._lambda$initRxBus$789$NavigateMainActivity((OdcCountChangeEvent) event);
  }
}
