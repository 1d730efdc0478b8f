/*
 * Adapts the fragment to DishComboAdapter.ComboCountSupplier, so the adapter sees only the
 * interface. Each call reads fragment.getChildDishes() afresh.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishComboAdapter;

public final class PopupComboCountSupplier implements DishComboAdapter.ComboCountSupplier {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DishComboPopupWindowFragment fragment;

    public PopupComboCountSupplier(DishComboPopupWindowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getComboCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "331c7a5ac14d1b1dde03f55ecf32f40f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "331c7a5ac14d1b1dde03f55ecf32f40f", new Class[0], Integer.TYPE);
        }
        // Nothing is cached, so the count reflects the fragment's state at the time of each call.
        return fragment.getChildDishes();
    }
}
