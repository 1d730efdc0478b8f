/*
 * A shared InputValidator for WaiterNumberInputPopupWindowFragment that answers each validate call
 * with TableOperationManager.isValidDiningCount. Since it holds no state, one INSTANCE made at
 * class load serves every popup that uses it.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;

public final class TableNumberCheckA implements WaiterNumberInputPopupWindowFragment.InputValidator {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in the static block only when no patch claims that block; otherwise null.
     */
    public static final WaiterNumberInputPopupWindowFragment.InputValidator INSTANCE;

    // The static initializer is also routed through the hot-patch hook
    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4f64e3535f1407de92e4218332c18bd9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4f64e3535f1407de92e4218332c18bd9", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new TableNumberCheckA();
        }
    }

    @Override
    public boolean validate(double diningCount) {
        // The double is boxed to fit PatchProxy's Object array, and Double.TYPE tells the patch
        // the declared parameter is a primitive double.
        if (PatchProxy.isSupport(new Object[]{new Double(diningCount)}, this, changeQuickRedirect, false, "685c765284f466b90d74f0ab629680b1", 4611686018427387904L, new Class[]{Double.TYPE}, Boolean.TYPE)) {
            // The patch returns a boxed Boolean, which is unboxed here to match the primitive
            // return type.
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Double(diningCount)}, this, changeQuickRedirect, false, "685c765284f466b90d74f0ab629680b1", new Class[]{Double.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // The check passes the double unchanged, so fractional or negative input reaches
        // isValidDiningCount as entered.
        return TableOperationManager.isValidDiningCount(diningCount);
    }
}
