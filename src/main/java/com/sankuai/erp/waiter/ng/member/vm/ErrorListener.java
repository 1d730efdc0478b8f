/*
 * Stateless listener that hands the VerifyCallback it is run against to the static
 * MemberVerifyViewModel.onSmsCodeEmpty. A single shared INSTANCE comes from the static block,
 * because nothing differs between runs except the view argument.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList;

public final class ErrorListener implements ListenerList.Listener {
    public static ChangeQuickRedirect patchRedirect;

    public static ListenerList.Listener INSTANCE;

    static {
        // Taking the redirect branch here skips the assignment below, leaving INSTANCE null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "1bc411859f44e0130d72d2783d04105e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "1bc411859f44e0130d72d2783d04105e", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ErrorListener();
        }
    }

    @Override
    public void accept(Object view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "1b7d38cd7c185dceda94314fd7bae71d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "1b7d38cd7c185dceda94314fd7bae71d", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The static helper gets the view rather than this listener, and the cast requires the
            // view to implement VerifyCallback.
            MemberVerifyViewModel.onSmsCodeEmpty((MemberVerifyViewModel.VerifyCallback) view);
        }
    }
}
