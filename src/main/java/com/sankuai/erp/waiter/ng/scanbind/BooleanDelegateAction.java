/*
 * Adapts ScanBindManager.onLogout to an RxJava Action1 bound to one owner instance: each item is
 * cast to Boolean and handed to that owner.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Action1;

/**
 * Action1: 以 Boolean 调用 owner 的 onLogout
 */
public final class BooleanDelegateAction implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    private final ScanBindManager owner;

    public BooleanDelegateAction(ScanBindManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "6bb91e61f4542a89058bb21aacd75216", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "6bb91e61f4542a89058bb21aacd75216", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Reached only when PatchProxy declines; a non-Boolean item throws ClassCastException,
            // while null passes the cast.
            owner.onLogout((Boolean) data);
        }
    }
}
