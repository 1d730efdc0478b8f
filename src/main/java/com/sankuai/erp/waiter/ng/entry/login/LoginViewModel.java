/*
 * Login view model that, after the parent's state-change handling, always dispatches a goto_main
 * event, so every state change it reports also sends listeners toward the main screen.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.app.Application;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.base.NamedValue;

public class LoginViewModel extends BaseLoginViewModel {

    /**
     * Patch hook read by both methods here; because its name differs, it is a separate field from
     * any changeQuickRedirect in the parent class.
     */
    public static ChangeQuickRedirect changeQuickRedirect11;

    public LoginViewModel(@NonNull Application application) {
        // Java requires the super call first, so the patch check runs only after the parent is
        // built.
        super(application);
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect11, false, "62facdd204bd5675935c0e6c2f2f5f7e", 4611686018427387904L, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect11, false, "62facdd204bd5675935c0e6c2f2f5f7e", new Class[]{Application.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public void notifyStateChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect11, false, "d85f7c4c9968f5d06ec755e29e055140", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect11, false, "d85f7c4c9968f5d06ec755e29e055140", new Class[0], Void.TYPE);
            return;
        }
        super.notifyStateChanged();
        // Sent after super.notifyStateChanged(), so the parent's updates are in place before
        // listeners handle goto_main.
        dispatchEvent(NamedValue.of("goto_main"));
    }

}
