/*
 * Lets a ListenerList pass each stored VerifyCallback to the static
 * MemberVerifyViewModel.onPasswordEmpty, using one shared stateless listener instance.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList.Listener;

public final class PasswordEmptyListener implements Listener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Assigned exactly once by the static block, and null if that block was redirected to a patch.
     */
    public static final Listener instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "66e240cd4d1123dfaedcf05bb35d6bb6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "66e240cd4d1123dfaedcf05bb35d6bb6", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new PasswordEmptyListener();
        }
    }

    @Override
    public void accept(Object callback) {
        // A patch for this method in patchRedirect runs instead via accessDispatch, skipping the
        // handler.
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, "c4ccad627a542b5cac868cac1b97da11", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, "c4ccad627a542b5cac868cac1b97da11", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast rejects any callback that is not a VerifyCallback; null passes to the
            // handler unchanged.
            MemberVerifyViewModel.onPasswordEmpty((MemberVerifyViewModel.VerifyCallback) callback);
        }
    }
}
