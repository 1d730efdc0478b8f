/*
 * Handles failures of the printer config request: each emitted object is cast to Throwable and
 * passed to _lambda$requestPrinterConfig$646$DishTempActivity on the activity given at
 * construction.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PrinterConfigErrorConsumer implements Action1 {

    public static ChangeQuickRedirect patchRedirect;
    private final DishTempActivity activity;

    public PrinterConfigErrorConsumer(DishTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object throwable) {
        // Patched code may intercept the error first, in which case the activity method is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "aa0c4a0b195298622f04eb83c935f50b",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "aa0c4a0b195298622f04eb83c935f50b",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // A non-Throwable argument throws ClassCastException here, not inside the activity.
        activity._lambda$requestPrinterConfig$646$DishTempActivity((Throwable) throwable);
    }
}
