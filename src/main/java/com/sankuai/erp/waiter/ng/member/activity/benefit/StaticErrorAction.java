/*
 * Exposes a single shared Action1 through INSTANCE that logs any received Throwable via the static
 * MemberBenefitViewModel.logError. It holds no state, so one instance can serve every subscriber
 * without touching a view model.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StaticErrorAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by the static initializer. It stays null if a Robust redirect takes over that
     * initializer, because the else branch is then skipped.
     */
    public static rx.functions.Action1 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "0c5ee23a98999145af54600767207771", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "0c5ee23a98999145af54600767207771", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new StaticErrorAction();
        }
    }

    @Override // rx.functions.Action1
    public void call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "ff60112be1a4c99f6a26ef21d825a619", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "ff60112be1a4c99f6a26ef21d825a619", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Input that is not a Throwable throws ClassCastException; null is passed on to
            // logError.
            MemberBenefitViewModel.logError((Throwable) throwable);
        }
    }
}
