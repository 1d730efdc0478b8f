/*
 * Stateless listener that calls onSuccess on the VerifyCallback it is run against. A single shared
 * INSTANCE is built in the static block, because each run depends only on the view passed in.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList;

public final class DismissListener implements ListenerList.Listener {
    public static ChangeQuickRedirect patchRedirect;

    public static ListenerList.Listener INSTANCE;

    static {
        // When the redirect branch is taken at class load, INSTANCE is left unassigned and reads
        // as null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "268b71d874edbd289dcfc24e6e9c2bf8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "268b71d874edbd289dcfc24e6e9c2bf8", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new DismissListener();
        }
    }

    @Override
    public void accept(Object view) {
        // When PatchProxy reports no redirect, the view is cast to VerifyCallback, and a view of
        // any other type throws ClassCastException.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "c081a95cd66c41a2dcc8f7e593b7bc9a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "c081a95cd66c41a2dcc8f7e593b7bc9a", new Class[]{Object.class}, Void.TYPE);
        } else {
            ((MemberVerifyViewModel.VerifyCallback) view).onSuccess();
        }
    }
}
