/*
 * Supplies an RxJava 1 Action1 that passes an error to MemberLoginView's static
 * logPullLabelsError, with a shared instance built when the class loads. Each call defers to a
 * Robust patch dispatch when one applies; otherwise it casts its argument to Throwable.
 */
package com.sankuai.erp.waiter.ng.member.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorHandlerAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One instance can be shared because call reads no instance fields; callers should allow for
     * the null left by the patched initialization path.
     */
    public static final Action1 instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f26bd4ad1666529ac429ba89bb82e44b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f26bd4ad1666529ac429ba89bb82e44b", new Class[0], Void.TYPE);
            // A hot patch handled initialization, so no shared instance is created here
            instance = null;
        } else {
            instance = new ErrorHandlerAction();
        }
    }

    public ErrorHandlerAction() {
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // Let an installed Robust hot patch take over this call
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "14cb4deb8b168b1567ff7a0f17996389", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "14cb4deb8b168b1567ff7a0f17996389", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast means any argument that is not a Throwable fails with ClassCastException
            // before logging.
            MemberLoginView.logPullLabelsError((Throwable) obj);
        }
    }
}
