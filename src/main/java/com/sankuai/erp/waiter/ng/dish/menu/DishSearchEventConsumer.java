/*
 * Receives events from an RxJava 2 stream and passes each, cast to DishSearchEventAction, to
 * _lambda$onCreate$651$DishSearchActivity on the DishSearchActivity held since construction.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.DishSearchEventAction;

import io.reactivex.functions.Consumer;

public final class DishSearchEventConsumer implements Consumer {

    public static ChangeQuickRedirect patchRedirect;
    private final DishSearchActivity activity;

    public DishSearchEventConsumer(DishSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object event) throws Exception {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "38474f7721357e9534e74ff1f68ef7d6",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "38474f7721357e9534e74ff1f68ef7d6",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // An event that is not a DishSearchEventAction throws ClassCastException before the
        // activity is called.
        activity._lambda$onCreate$651$DishSearchActivity((DishSearchEventAction) event);
    }
}
