/*
 * Shared Action0 that closes every loading dialog through LoadingDialogManager.dismissAll.
 * startOfflineLogin attaches INSTANCE with doAfterTerminate, so the dialog it shows is dismissed
 * whether the login request completes or fails.
 */
package com.sankuai.erp.waiter.ng.entry.login.auth;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;

import rx.functions.Action0;

public final class DismissLoadingAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created once in the static initializer and reused, since the action holds no state.
     */
    public static final Action0 INSTANCE;

    static {
        Action0 instance = null;
        // When PatchProxy redirects the static initializer, no instance is created here and
        // INSTANCE is assigned null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "3ce65c2c5828d8c3966eec8cc8cd1c03", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "3ce65c2c5828d8c3966eec8cc8cd1c03", new Class[0], Void.TYPE);
        } else {
            instance = new DismissLoadingAction();
        }
        INSTANCE = instance;
    }

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "11df12405d444f5d0036352f18c7a1b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "11df12405d444f5d0036352f18c7a1b1", new Class[0], Void.TYPE);
        } else {
            LoadingDialogManager.dismissAll();
        }
    }
}
