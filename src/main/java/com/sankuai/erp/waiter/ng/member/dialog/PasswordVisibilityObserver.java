/*
 * Forwards each passwordVisible value from MemberVerifyViewModel to
 * MemberVerifyDialog.onPasswordVisibilityChanged, which masks or unmasks the second input.
 */
package com.sankuai.erp.waiter.ng.member.dialog;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PasswordVisibilityObserver implements Observer {
    public static ChangeQuickRedirect quickRedirect;
    private final MemberVerifyDialog dialog;

    public PasswordVisibilityObserver(MemberVerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, quickRedirect, false, "fd99f1fd6fabd3069c8c05d4e52cbfc3", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, quickRedirect, false, "fd99f1fd6fabd3069c8c05d4e52cbfc3", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The raw Observer hands over Object, so the LiveData it observes must carry Boolean
            // values for this cast to succeed.
            dialog.onPasswordVisibilityChanged((Boolean) o);
        }
    }
}
