/*
 * Adapts WelcomeDialogFragment.getAreaTables to an RxJava Func1. The untyped input is cast to
 * AreaTableList and passed to the helper, whose result becomes this function's output, unless
 * PatchProxy reports a redirect for this method.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;

import rx.functions.Func1;

public final class WelcomeDialogAreaTableSecondFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The class is stateless, so one shared instance can be reused by every caller.
     */
    public static final Func1 INSTANCE = new WelcomeDialogAreaTableSecondFunc();

    @Override
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "26eca8f15d12f667846c14079624fe63", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "26eca8f15d12f667846c14079624fe63", new Class[]{Object.class}, Object.class);
        }
        // Any input that is not an AreaTableList throws ClassCastException here, before the helper
        // is reached.
        return WelcomeDialogFragment.getAreaTables((AreaTableList) obj);
    }
}
