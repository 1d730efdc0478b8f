/*
 * Calls showLoading on each VerifyCallback a ListenerList passes in, exposed as one shared
 * stateless Listener instance.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList.Listener;

public final class ShowLoadingListener implements Listener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built once in the static block below and shared by all callers.
     */
    public static final Listener instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "e9a34417f8795e8b9add247ac4f85c57", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "e9a34417f8795e8b9add247ac4f85c57", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new ShowLoadingListener();
        }
    }

    /**
     * A null callback reaches showLoading and throws NullPointerException; a non-VerifyCallback
     * fails the cast first.
     */
    @Override
    public void accept(Object callback) {
        // When patchRedirect supplies a patch for this method, accessDispatch handles the call and
        // showLoading is skipped.
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, "858aa22060d451e09b5fce58cb302281", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, "858aa22060d451e09b5fce58cb302281", new Class[]{Object.class}, Void.TYPE);
        } else {
            ((MemberVerifyViewModel.VerifyCallback) callback).showLoading();
        }
    }
}
