/*
 * Stateless Action0 whose call invokes the static LoadingDialogManager.postDismissDialogs; it
 * takes no input, and one shared INSTANCE is made when the class loads.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;
import rx.functions.Action0;

/**
 * Action0: 调用 LoadingDialogManager#postDismissDialogs
 */
public final class WidgetResetAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The static block fills this once; a patched initializer leaves it null.
     */
    public static final Action0 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "d71928ebbb31d1360e84f3f2cc3efba0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "d71928ebbb31d1360e84f3f2cc3efba0", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new WidgetResetAction();
        }
    }

    public WidgetResetAction() {
    }

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "819e6b7ee937f848bdbf63b80d890f32", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "819e6b7ee937f848bdbf63b80d890f32", new Class[0], Void.TYPE);
        } else {
            // Reached only without a patch; the body matches WidgetHideAction, calling the same
            // dismiss method with no arguments.
            LoadingDialogManager.postDismissDialogs();
        }
    }
}
