/*
 * Tells each VerifyCallback it is handed to hide its loading indicator, as a stateless
 * ListenerList.Listener exposed through one shared instance.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList.Listener;

public final class HideLoadingListener implements Listener {
    public static ChangeQuickRedirect patchRedirect;
    public static final Listener instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "dd356e3977160465759a3480e2122d48", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "dd356e3977160465759a3480e2122d48", new Class[0], Void.TYPE);
            // This redirected branch leaves instance null; only the branch below constructs it.
            instance = null;
        } else {
            instance = new HideLoadingListener();
        }
    }

    /**
     * A non-VerifyCallback argument fails at the cast, and a null one fails at the hideLoading
     * call.
     */
    @Override
    public void accept(Object callback) {
        // If patchRedirect holds a patch for this method, accessDispatch runs it and hideLoading
        // is not called.
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, "8593308aece461ed386721d855c5accb", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, "8593308aece461ed386721d855c5accb", new Class[]{Object.class}, Void.TYPE);
        } else {
            ((MemberVerifyViewModel.VerifyCallback) callback).hideLoading();
        }
    }
}
