/*
 * Stateless listener that hides the loading indicator on the VerifyCallback it is run against. The
 * static block creates a single shared INSTANCE for callers to reuse, since the listener holds no
 * per-call data.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList;

public final class ClosePageListener implements ListenerList.Listener {
    public static ChangeQuickRedirect patchRedirect;

    public static ListenerList.Listener INSTANCE;

    static {
        // If the redirect branch runs when the class loads, this block never assigns INSTANCE, so
        // it stays null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "4b00297c20f2fa8474e7e8b383001deb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "4b00297c20f2fa8474e7e8b383001deb", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ClosePageListener();
        }
    }

    @Override
    public void accept(Object view) {
        // The view argument must implement MemberVerifyViewModel.VerifyCallback, because any other
        // object makes the cast below throw ClassCastException.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "6743426506b7ca2769af9277f67e351e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "6743426506b7ca2769af9277f67e351e", new Class[]{Object.class}, Void.TYPE);
        } else {
            ((MemberVerifyViewModel.VerifyCallback) view).hideLoading();
        }
    }
}
