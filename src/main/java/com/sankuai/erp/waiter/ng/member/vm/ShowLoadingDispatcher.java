/*
 * Asks each VerifyCallback handed to it to show its loading indicator, as a stateless
 * ListenerList.Listener reached through one shared instance.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList.Listener;

public final class ShowLoadingDispatcher implements Listener {
    public static ChangeQuickRedirect patchRedirect;
    public static final Listener instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "45a54cb24a301c9d5b2cd4d79fab0c0c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "45a54cb24a301c9d5b2cd4d79fab0c0c", new Class[0], Void.TYPE);
            // Only the unredirected branch builds the shared dispatcher; here instance stays null.
            instance = null;
        } else {
            instance = new ShowLoadingDispatcher();
        }
    }

    /**
     * The parameter must be a VerifyCallback: another type fails the cast, and null fails at the
     * showLoading call.
     */
    @Override
    public void accept(Object listener) {
        // A patch for this method, if present in patchRedirect, replaces the showLoading call.
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, "5f3592e08806949cb2a7e4c9b8123fdd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, "5f3592e08806949cb2a7e4c9b8123fdd", new Class[]{Object.class}, Void.TYPE);
        } else {
            ((MemberVerifyViewModel.VerifyCallback) listener).showLoading();
        }
    }
}
