/*
 * Receives a WaiterNumberInputPopupWindowFragment result and forwards the numeric value, its text
 * and the extra value, along with the TextView bound at construction, to DishTempActivity. Which
 * field is affected depends on the view this instance was given, so each view needs its own
 * callback object.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;

public final class NumberInputCallback implements WaiterNumberInputPopupWindowFragment.ResultListener {

    public static ChangeQuickRedirect patchRedirect;
    private final DishTempActivity activity;
    private final TextView textView;

    public NumberInputCallback(DishTempActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onResult(double value, String text, double extraValue) {
        // The two doubles are boxed into Double objects only to fill PatchProxy's argument array;
        // the type array still lists primitive double so it matches the onResult signature.
        if (PatchProxy.isSupport(new Object[]{new Double(value), text, new Double(extraValue)}, this, patchRedirect, false,
                "7aebda0295c11a0b4d4c7288f6e59b8b", 4611686018427387904L,
                new Class[]{double.class, String.class, double.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Double(value), text, new Double(extraValue)}, this, patchRedirect,
                    false, "7aebda0295c11a0b4d4c7288f6e59b8b", new Class[]{double.class, String.class, double.class},
                    void.class);
            return;
        }
        // Argument order differs from onResult: the stored TextView comes first, then value, text
        // and extraValue.
        activity._lambda$popNumberInputWindow$648$DishTempActivity(textView, value, text, extraValue);
    }
}
