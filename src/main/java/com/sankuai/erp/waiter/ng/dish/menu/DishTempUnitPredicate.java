/*
 * Judges each Android Pair by calling _lambda$initUnitData$644$DishTempActivity on the
 * DishTempActivity instance passed in, so unlike a static test the outcome can depend on that
 * activity's fields.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

public final class DishTempUnitPredicate implements CollectionUtils2.Matcher2 {

    public static ChangeQuickRedirect patchRedirect;
    private final DishTempActivity activity;


    public DishTempUnitPredicate(DishTempActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean compare(Object o) {
        // When PatchProxy redirects the call, its boxed Boolean answer is returned and the
        // activity is not consulted.
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "15a6a69cf165f6d14425ccef69da2079",
                4611686018427387904L, new Class[]{Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false,
                    "15a6a69cf165f6d14425ccef69da2079", new Class[]{Object.class}, boolean.class);
        }
        // The cast is to the raw Pair type; any non-Pair candidate throws ClassCastException
        // before the activity is asked.
        return activity._lambda$initUnitData$644$DishTempActivity((Pair) o);
    }
}
