/*
 * Default CartNavigator that launches DishCartActivity only when both the calling activity and the
 * enter value are present. Otherwise the request is dropped without any signal.
 */
package com.sankuai.erp.waiter.ng.router;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.DishCartActivity;

public class CartNavigatorImpl implements CartNavigator {
    public static ChangeQuickRedirect changeRedirect;

    public CartNavigatorImpl() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "ca37d1879e134e72edbdefb932c0db14", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "ca37d1879e134e72edbdefb932c0db14", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void openCart(FragmentActivity caller, String enter) {
        if (PatchProxy.isSupport(new Object[]{caller, enter}, this, changeRedirect, false, "def0bd9691cc71a02facdee89d50b066", 4611686018427387904L, new Class[]{FragmentActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{caller, enter}, this, changeRedirect, false, "def0bd9691cc71a02facdee89d50b066", new Class[]{FragmentActivity.class, String.class}, Void.TYPE);
            return;
        }
        // A null caller, or a null or empty enter string, returns without launching and without an
        // error, so callers cannot tell that nothing opened.
        if (caller == null || TextUtils.isEmpty(enter)) {
            return;
        }
        // The caller and enter are passed to DishCartActivity.launch unchanged.
        DishCartActivity.launch(caller, enter);
    }
}
