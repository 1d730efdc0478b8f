/*
 * Adapts the static MemberVerifyViewModel.onCardLoadFailure handler to the ListenerList.Listener
 * interface, so a listener list can pass each stored callback to it through one shared stateless
 * instance.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList.Listener;

public final class CardLoadFailureListener implements Listener {
    /**
     * Never assigned in this class, so it stays null unless patch code sets it; PatchProxy
     * consults it before each method body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static final Listener instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "d69c2f45522c1b766a060686236faf06", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "d69c2f45522c1b766a060686236faf06", new Class[0], Void.TYPE);
            // Only the unredirected branch below creates the shared instance; this branch leaves
            // it null.
            instance = null;
        } else {
            instance = new CardLoadFailureListener();
        }
    }

    @Override
    public void accept(Object callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, "634b7d0fa99355289f9826c2d9b4694d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, "634b7d0fa99355289f9826c2d9b4694d", new Class[]{Object.class}, Void.TYPE);
        } else {
            MemberVerifyViewModel.onCardLoadFailure((MemberVerifyViewModel.VerifyCallback) callback);
        }
    }
}
