/*
 * Packages LoadingDialogManager.dismissAll as a stateless RxJava Action0 whose shared INSTANCE is
 * made during class initialization; unpatched, it behaves like DismissWidgetAction.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;

import rx.functions.Action0;

public final class DismissWidgetOnceAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    public static final Action0 INSTANCE;

    static {
        // INSTANCE is static final, so both branches must assign it, and the choice is made only
        // once per class load.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "c5a32816571b1c778f8c7cab3eab27ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "c5a32816571b1c778f8c7cab3eab27ae", new Class[0], Void.TYPE);
            // Left unset when a patch takes over the initializer
            INSTANCE = null;
        } else {
            INSTANCE = new DismissWidgetOnceAction();
        }
    }

    public DismissWidgetOnceAction() {
    }

    @Override
    public void call() {
        // If a patch is reported for this method, it runs in place of the body below.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4c38ccbc84e9582c1671b6470a909612", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4c38ccbc84e9582c1671b6470a909612", new Class[0], Void.TYPE);
        } else {
            // Nothing here records earlier calls, so each invocation calls dismissAll again.
            LoadingDialogManager.dismissAll();
        }
    }
}
