/*
 * RxJava 1 action that hands each emitted ConfigQueryListResp to
 * DishTempActivity.bridge$lambda$0$DishTempActivity. PrinterConfigCacheListener feeds the same
 * method from the cache side, so either source ends in one handler.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigQueryListResp;

import rx.functions.Action1;

public final class PrinterConfigConsumer implements Action1 {

    public static ChangeQuickRedirect patchRedirect;
    private final DishTempActivity activity;

    public PrinterConfigConsumer(DishTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object resp) {
        // With a patch redirect active, the emission goes to accessDispatch and the activity is
        // not called.
        if (PatchProxy.isSupport(new Object[]{resp}, this, patchRedirect, false, "c9e13be352c15d164d2b0e6a9f1254a2",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{resp}, this, patchRedirect, false, "c9e13be352c15d164d2b0e6a9f1254a2",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // Emissions must be a ConfigQueryListResp or null; anything else throws
        // ClassCastException.
        activity.bridge$lambda$0$DishTempActivity((ConfigQueryListResp) resp);
    }
}
