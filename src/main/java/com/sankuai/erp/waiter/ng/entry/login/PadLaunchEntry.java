/*
 * Implements ContextCallback so that, once a Context arrives, PadLoadingLauncher.launchLoading is
 * called with it and a fixed launch type string. Both the constructor and the callback can be
 * taken over by a patch.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.entry.ContextCallback;
import com.sankuai.erp.waiter.ng.pad.PadLoadingLauncher;

public class PadLaunchEntry implements ContextCallback {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Apart from the patch hook the constructor does nothing; the class has no instance fields, so
     * every instance behaves the same.
     */
    public PadLaunchEntry() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2a6e7b54c9a45a15c1d27a26b8a7e2b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2a6e7b54c9a45a15c1d27a26b8a7e2b1", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onContextReady(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "461283ab200ac57fac909380b36ba087", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "461283ab200ac57fac909380b36ba087", new Class[]{Context.class}, Void.TYPE);
        } else {
            // The launch type is a literal, so each callback starts launchLoading in the same way.
            PadLoadingLauncher.launchLoading(context, "launch_type_initial");
        }
    }
}
