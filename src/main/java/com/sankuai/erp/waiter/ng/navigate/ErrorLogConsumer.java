/*
 * RxJava Consumer that hands each received throwable to LoganLogger.log, so it can serve as the
 * error handler of a subscription. The static initializer builds one stateless INSTANCE that every
 * subscriber can share.
 */
package com.sankuai.erp.waiter.ng.navigate;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
public static ChangeQuickRedirect changeQuickRedirect;
  public static final Consumer INSTANCE;

  static {
  // Both branches assign INSTANCE because it is a final static field.
  if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "12ec3ec85cb3f5ec9385e847a7607b97", 4611686018427387904L, new Class[0], Void.TYPE)) {
  PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "12ec3ec85cb3f5ec9385e847a7607b97", new Class[0], Void.TYPE);
    INSTANCE = null;
  } else {
    INSTANCE = new ErrorLogConsumer();
  }
  }
  @Override 
  @SuppressWarnings({"unchecked", "all"})
  public void accept(Object throwable) {
  if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "5acaa9b4ed9d1f23b94d52cf2200ab12", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)){
  PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "5acaa9b4ed9d1f23b94d52cf2200ab12", new Class[]{Object.class}, Void.TYPE);
  return;
  }

    // The raw Object is cast to Throwable, so passing any other type throws ClassCastException
    // here.
    LoganLogger.log((Throwable) throwable);
  }
}
