/*
 * Bridges a ListenerList.Listener call to the static MemberVerifyViewModel.onCardQueryError, so
 * each registered VerifyCallback can be handed to that handler through a single stateless
 * instance.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList.Listener;

public final class CardQueryErrorListener implements Listener {
    public static ChangeQuickRedirect patchRedirect;
    public static final Listener instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "123db398581f951163220b4f0655debf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "123db398581f951163220b4f0655debf", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new CardQueryErrorListener();
        }
    }

    @Override
    public void accept(Object callback) {
        // When PatchProxy reports a patch for this method in patchRedirect, the call goes through
        // accessDispatch and the view-model handler below is skipped.
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, "304274e56a7bd041c817475d32ec9bb4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, "304274e56a7bd041c817475d32ec9bb4", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast throws ClassCastException for anything but a VerifyCallback; null passes
            // through the cast unchanged.
            MemberVerifyViewModel.onCardQueryError((MemberVerifyViewModel.VerifyCallback) callback);
        }
    }
}
