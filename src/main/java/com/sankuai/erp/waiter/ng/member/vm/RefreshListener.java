/*
 * Stateless listener that calls showLoading on the VerifyCallback it is run against. The static
 * block creates the shared INSTANCE once, and because the listener keeps no fields, one object can
 * serve every run.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList;

public final class RefreshListener implements ListenerList.Listener {
    public static ChangeQuickRedirect patchRedirect;

    public static ListenerList.Listener INSTANCE;

    static {
        // If PatchProxy redirects this static initializer, the assignment below does not happen
        // and INSTANCE remains null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "f2a5ae1a2c33cc6cb72f055337cace84", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "f2a5ae1a2c33cc6cb72f055337cace84", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new RefreshListener();
        }
    }

    @Override
    public void accept(Object view) {
        // The cast in the body below requires the view to implement VerifyCallback, and any other
        // type throws ClassCastException.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "5b9df76128532f1485ecf901fa874343", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "5b9df76128532f1485ecf901fa874343", new Class[]{Object.class}, Void.TYPE);
        } else {
            ((MemberVerifyViewModel.VerifyCallback) view).showLoading();
        }
    }
}
