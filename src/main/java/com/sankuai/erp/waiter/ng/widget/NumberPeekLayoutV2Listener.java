/*
 * Bridges the number-input popup's InputValidator to a NumberPeekLayoutV2, turning each value the
 * popup checks into a count change on that layout.
 */
package com.sankuai.erp.waiter.ng.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NumberPeekLayoutV2Listener implements WaiterNumberInputPopupWindowFragment.InputValidator {
    public static ChangeQuickRedirect quickRedirect;
    private final NumberPeekLayoutV2 numberPeekLayoutV2;

    public NumberPeekLayoutV2Listener(NumberPeekLayoutV2 numberPeekLayoutV2) {
        this.numberPeekLayoutV2 = numberPeekLayoutV2;
    }

    @Override // com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment.InputValidator
    public boolean validate(double d) {
        // Apart from a PatchProxy redirect, the returned boolean is exactly what
        // NumberPeekLayoutV2.dispatchCountChange gives for the entered value, so the acceptance
        // rules live in that layout.
        return PatchProxy.isSupport(new Object[]{new Double(d)}, this, quickRedirect, false, "bb80839cca7ce9bc08183c0ebd55c93f", 4611686018427387904L, new Class[]{Double.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Double(d)}, this, quickRedirect, false, "bb80839cca7ce9bc08183c0ebd55c93f", new Class[]{Double.TYPE}, Boolean.TYPE)).booleanValue() : this.numberPeekLayoutV2.dispatchCountChange(d);
    }
}
