/*
 * Adapts a NumberPeekLayout to the number-input popup's InputValidator, so validating an entered
 * value becomes a count change on that layout.
 */
package com.sankuai.erp.waiter.ng.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NumberPeekLayoutListener implements WaiterNumberInputPopupWindowFragment.InputValidator {
    public static ChangeQuickRedirect quickRedirect;
    private final NumberPeekLayout numberPeekLayout;

    public NumberPeekLayoutListener(NumberPeekLayout numberPeekLayout) {
        this.numberPeekLayout = numberPeekLayout;
    }

    @Override // com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment.InputValidator
    public boolean validate(double d) {
        // The primitive is boxed only for PatchProxy's argument array. Without a redirect, the
        // result is whatever dispatchCountChange returns for the value, so the layout decides
        // whether the input is accepted.
        return PatchProxy.isSupport(new Object[]{new Double(d)}, this, quickRedirect, false, "f33dece11196564b6d16c3a860bc085b", 4611686018427387904L, new Class[]{Double.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Double(d)}, this, quickRedirect, false, "f33dece11196564b6d16c3a860bc085b", new Class[]{Double.TYPE}, Boolean.TYPE)).booleanValue() : this.numberPeekLayout.dispatchCountChange(d);
    }
}
