/*
 * Calls onSuccess on each VerifyCallback handed to it, as a stateless ListenerList.Listener shared
 * through one instance.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList.Listener;

public final class SuccessDispatcher implements Listener {
    public static ChangeQuickRedirect patchRedirect;
    public static final Listener instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "c926dd0ca7fca1bf8052165a1c098b82", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "c926dd0ca7fca1bf8052165a1c098b82", new Class[0], Void.TYPE);
            // The instance is only constructed in the else branch; this branch leaves it null.
            instance = null;
        } else {
            instance = new SuccessDispatcher();
        }
    }

    /**
     * A null listener fails at onSuccess with NullPointerException, and a non-VerifyCallback fails
     * at the cast.
     */
    @Override
    public void accept(Object listener) {
        // A patch for this method in patchRedirect takes over the call, and onSuccess is then not
        // invoked here.
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, "fc313cdf1ba5383e030e3c334f2643b6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, "fc313cdf1ba5383e030e3c334f2643b6", new Class[]{Object.class}, Void.TYPE);
        } else {
            ((MemberVerifyViewModel.VerifyCallback) listener).onSuccess();
        }
    }
}
