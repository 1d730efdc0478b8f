/*
 * Returns the answer of _lambda$showUnitDialog$649$DishTempActivity, called on the activity passed
 * in, for each Android Pair. It has the same shape as DishTempUnitPredicate but calls a different
 * activity method.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class UnitDialogPredicate implements CollectionUtils2.Matcher2 {

    public static ChangeQuickRedirect patchRedirect;
    private final DishTempActivity activity;

    public UnitDialogPredicate(DishTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean compare(Object pair) {
        // If PatchProxy takes over the test, its boxed Boolean is unboxed and returned and the
        // activity is not asked.
        if (PatchProxy.isSupport(new Object[]{pair}, this, patchRedirect, false, "552ef44de98269a338bbbbef6c4cf16e",
                4611686018427387904L, new Class[]{Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{pair}, this, patchRedirect, false,
                    "552ef44de98269a338bbbbef6c4cf16e", new Class[]{Object.class}, boolean.class);
        }
        // The candidate is cast to the raw Pair type, so any other object throws
        // ClassCastException.
        return activity._lambda$showUnitDialog$649$DishTempActivity((Pair) pair);
    }
}
