/*
 * A shared InputValidator for WaiterNumberInputPopupWindowFragment that delegates each validate
 * call to TableOperationManager.checkDiningCount. That is a different check from the one its
 * sibling TableNumberCheckA uses, and one stateless INSTANCE is made at class load.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;

public final class TableNumberCheckB implements WaiterNumberInputPopupWindowFragment.InputValidator {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by the static block: a new validator when no patch claims that block, otherwise
     * null.
     */
    public static final WaiterNumberInputPopupWindowFragment.InputValidator INSTANCE;

    // The static initializer is also routed through the hot-patch hook
    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1468c4bb8b1fd8733e7bc4887b826b33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1468c4bb8b1fd8733e7bc4887b826b33", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new TableNumberCheckB();
        }
    }

    @Override
    public boolean validate(double diningCount) {
        // The primitive argument is boxed into a Double for PatchProxy, and Double.TYPE describes
        // the primitive parameter.
        if (PatchProxy.isSupport(new Object[]{new Double(diningCount)}, this, changeQuickRedirect, false, "c5571eb7b84ed28deb4546718558c7c9", 4611686018427387904L, new Class[]{Double.TYPE}, Boolean.TYPE)) {
            // Unboxing the patch's Boolean result restores the primitive boolean that validate
            // must return.
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Double(diningCount)}, this, changeQuickRedirect, false, "c5571eb7b84ed28deb4546718558c7c9", new Class[]{Double.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // The value reaches checkDiningCount exactly as entered, so any limits come from that
        // method alone.
        return TableOperationManager.checkDiningCount(diningCount);
    }
}
