/*
 * Passed to observe on the view model's stateListeners in MemberVerifyDialog. Its register method
 * hands each ListenerList.Listener to registerStateListener, which gives that listener the
 * dialog's VerifyCallback.
 */
package com.sankuai.erp.waiter.ng.member.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList;

public final class ViewModelStateBridge implements ListenerList.Registrar {
    public static ChangeQuickRedirect quickRedirect;
    private final MemberVerifyDialog dialog;

    public ViewModelStateBridge(MemberVerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void register(ListenerList.Listener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, quickRedirect, false, "575c64a95e5b85abce7f7c16d48b584b", 4611686018427387904L, new Class[]{ListenerList.Listener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, quickRedirect, false, "575c64a95e5b85abce7f7c16d48b584b", new Class[]{ListenerList.Listener.class}, Void.TYPE);
        } else {
            // No listener is kept here; each one is forwarded as soon as it arrives.
            dialog.registerStateListener(listener);
        }
    }
}
