/*
 * Adapts WelcomeDialogFragment.orEmptyTableList to an RxJava Func1 so it can be handed to an
 * operator. The input is cast to AreaTableList and the helper's result is returned, unless
 * PatchProxy reports a redirect for this method.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;

import rx.functions.Func1;

public final class WelcomeDialogAreaTableFirstFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The class holds no state, so this single shared instance serves every caller.
     */
    public static final Func1 INSTANCE = new WelcomeDialogAreaTableFirstFunc();

    @Override
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "b1a6708738abeea9fda0c412117bea3d", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "b1a6708738abeea9fda0c412117bea3d", new Class[]{Object.class}, Object.class);
        }
        // A value that is not an AreaTableList fails the cast with ClassCastException. A null
        // passes the cast and reaches the helper unchanged.
        return WelcomeDialogFragment.orEmptyTableList((AreaTableList) obj);
    }
}
