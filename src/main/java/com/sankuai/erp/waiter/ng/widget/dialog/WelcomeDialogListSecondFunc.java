/*
 * Adapts WelcomeDialogFragment.fetchTables to an RxJava Func1. The input is cast to a raw List and
 * whatever the helper returns is returned, unless PatchProxy reports a redirect for this method.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class WelcomeDialogListSecondFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The class keeps no state, so this one instance is shared by all callers.
     */
    public static final Func1 INSTANCE = new WelcomeDialogListSecondFunc();

    @Override
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "3611a9185674de26643874c26eef2adc", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "3611a9185674de26643874c26eef2adc", new Class[]{Object.class}, Object.class);
        }
        // A non-List input throws ClassCastException, and this raw cast does not check element
        // types.
        return WelcomeDialogFragment.fetchTables((List) obj);
    }
}
