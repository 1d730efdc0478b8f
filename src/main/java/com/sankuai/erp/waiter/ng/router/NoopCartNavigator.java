/*
 * CartNavigatorImpl subclass with an empty openCart override, so cart requests made through it
 * never launch anything.
 */
package com.sankuai.erp.waiter.ng.router;

import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoopCartNavigator extends CartNavigatorImpl {
    /**
     * Patch hook for this class, separate from the inherited changeRedirect; only this constructor
     * consults it.
     */
    public static ChangeQuickRedirect changeRedirect2;

    public NoopCartNavigator() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect2, false, "99e7823eae35d467e8e8c59103237ecb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect2, false, "99e7823eae35d467e8e8c59103237ecb", new Class[0], Void.TYPE);
        }
    }

    /**
     * Does not call super, so the parent's checks and launch are bypassed entirely.
     */
    @Override
    public void openCart(FragmentActivity caller, String enter) {

    }
}
