/*
 * Adapts the static MemberVerifyViewModel.onVerifyFailed to ListenerList.Listener, so each stored
 * VerifyCallback is passed to that handler through one shared stateless instance.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList.Listener;

public final class VerifyFailedListener implements Listener {
    public static ChangeQuickRedirect patchRedirect;
    public static final Listener instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "40f8217c7227d22597b66a7d05447c1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "40f8217c7227d22597b66a7d05447c1c", new Class[0], Void.TYPE);
            // The redirected path leaves instance null; only the else branch creates it.
            instance = null;
        } else {
            instance = new VerifyFailedListener();
        }
    }

    @Override
    public void accept(Object callback) {
        // A patch for this method in patchRedirect runs through accessDispatch, bypassing the
        // handler.
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, "7274c97c61d115c5d3473625f269adc1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, "7274c97c61d115c5d3473625f269adc1", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast lets only a VerifyCallback or null through to onVerifyFailed.
            MemberVerifyViewModel.onVerifyFailed((MemberVerifyViewModel.VerifyCallback) callback);
        }
    }
}
