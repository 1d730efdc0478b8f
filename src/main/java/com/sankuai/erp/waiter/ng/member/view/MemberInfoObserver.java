/*
 * Bridges an Android lifecycle Observer to MemberLoginView: each changed value is cast to
 * CompleteMemberInfoResp and passed to updateLabelsFromPortrait, unless a Robust patch dispatch
 * takes the call.
 */
package com.sankuai.erp.waiter.ng.member.view;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteMemberInfoResp;

public final class MemberInfoObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held as a strong reference, so the view stays reachable for as long as this observer is.
     */
    private final MemberLoginView loginView;

    public MemberInfoObserver(MemberLoginView memberLoginView) {
        this.loginView = memberLoginView;
    }

    @Override
    public void onChanged(Object t) {
        // Let an installed Robust hot patch take over this call
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "79f6b448388a46eca98a9d9531e3ca10", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "79f6b448388a46eca98a9d9531e3ca10", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast rejects any other type with ClassCastException; a null value passes the
            // cast and reaches the view as null.
            this.loginView.updateLabelsFromPortrait((CompleteMemberInfoResp) t);
        }
    }
}
