/*
 * Stateless listener that passes the VerifyCallback it is run against to the static
 * MemberVerifyViewModel.onCardInfoError. The static block makes the one shared INSTANCE, because
 * the listener carries no state of its own.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList;

public final class ToastListener implements ListenerList.Listener {
    public static ChangeQuickRedirect patchRedirect;

    public static ListenerList.Listener INSTANCE;

    static {
        // A redirect at class load skips the assignment below, so INSTANCE is then null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "ee24b22afa60e3a5d01b41a06c2f2c65", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "ee24b22afa60e3a5d01b41a06c2f2c65", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ToastListener();
        }
    }

    @Override
    public void accept(Object view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "a6f75aef671eb2f83361584f709fc335", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "a6f75aef671eb2f83361584f709fc335", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The helper is static, so this call needs the cast view and nothing from the
            // listener; the view must implement VerifyCallback.
            MemberVerifyViewModel.onCardInfoError((MemberVerifyViewModel.VerifyCallback) view);
        }
    }
}
