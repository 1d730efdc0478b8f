/*
 * Stateless Runnable, shared through one INSTANCE, that calls the static method
 * NavigateMainActivity._lambda$initDebugInfo$788$NavigateMainActivity when run.
 */
package com.sankuai.erp.waiter.ng.navigate;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DebugInfoRunnable implements Runnable {
public static ChangeQuickRedirect changeQuickRedirect;
  public static final Runnable INSTANCE;

  static {
  // INSTANCE is final, so each branch must assign it exactly once; on the patched branch it is set
  // to null.
  if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fd9e504d0a5ad958ab059f73555202a2", 4611686018427387904L, new Class[0], Void.TYPE)) {
  PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fd9e504d0a5ad958ab059f73555202a2", new Class[0], Void.TYPE);
    INSTANCE = null;
  } else {
    INSTANCE = new DebugInfoRunnable();
  }
  }
  @Override 
  @SuppressWarnings({"unchecked", "all"})
  public void run() {
  // A registered patch replaces the delegate call below.
  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50e878016ea7128dd3afcd499594ea86", 4611686018427387904L, new Class[0], Void.TYPE)){
  PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50e878016ea7128dd3afcd499594ea86", new Class[0], Void.TYPE);
  return;
  }

    // No activity reference is needed because the target method is static.
    NavigateMainActivity._lambda$initDebugInfo$788$NavigateMainActivity();
  }
}
