/*
 * Wraps the owning NavigateMainActivity as a Runnable that forwards to its
 * _lambda$onBackPressed$787$NavigateMainActivity method, so back-press handling can be posted and
 * run later.
 */
package com.sankuai.erp.waiter.ng.navigate;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BackPressedRunnable implements Runnable {
public static ChangeQuickRedirect changeQuickRedirect;
  private final NavigateMainActivity activity;

  public BackPressedRunnable(NavigateMainActivity activity) {
    this.activity = activity;
  }

  @Override 
  @SuppressWarnings({"unchecked", "all"})
  public void run() {
  // When a patch is present in changeQuickRedirect, the patched body runs and returns instead of
  // the delegate call below.
  if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42f2e618c5c8301a033dfb09746a6911", 4611686018427387904L, new Class[0], Void.TYPE)){
  PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42f2e618c5c8301a033dfb09746a6911", new Class[0], Void.TYPE);
  return;
  }

    activity._lambda$onBackPressed$787$NavigateMainActivity();
  }
}
