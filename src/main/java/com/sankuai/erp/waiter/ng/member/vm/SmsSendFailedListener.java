/*
 * Hands each VerifyCallback a ListenerList passes in to the static
 * MemberVerifyViewModel.onSmsSendFailed, through a single shared stateless listener.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList.Listener;

public final class SmsSendFailedListener implements Listener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null when the static initializer was redirected; otherwise the one instance made below.
     */
    public static final Listener instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "8997d730e418c9515b7cd05c515be7a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "8997d730e418c9515b7cd05c515be7a4", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new SmsSendFailedListener();
        }
    }

    @Override
    public void accept(Object callback) {
        // If patchRedirect has a patch for this method, accessDispatch runs it and the view-model
        // handler does not.
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, "821bfd963d98a734ea2a02493f36107e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, "821bfd963d98a734ea2a02493f36107e", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Only a VerifyCallback or null gets past the cast.
            MemberVerifyViewModel.onSmsSendFailed((MemberVerifyViewModel.VerifyCallback) callback);
        }
    }
}
