/*
 * RxJava 2 consumer that forwards each emitted value, cast to Integer, to
 * DishSearchActivity.onSearchDebounced on the activity held since construction.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class SearchTextConsumer implements Consumer {

    public static ChangeQuickRedirect patchRedirect;
    private final DishSearchActivity activity;

    public SearchTextConsumer(DishSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) throws Exception {
        // A patch redirect replaces the forwarding call for this value.
        if (PatchProxy.isSupport(new Object[]{value}, this, patchRedirect, false, "addff261020b7a49204a59cfe860a4e0",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, patchRedirect, false, "addff261020b7a49204a59cfe860a4e0",
                    new Class[]{Object.class}, void.class);
            return;
        }
        activity.onSearchDebounced((Integer) value);
    }
}
