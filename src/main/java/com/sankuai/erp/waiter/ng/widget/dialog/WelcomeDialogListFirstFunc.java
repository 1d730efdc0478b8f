/*
 * Adapts WelcomeDialogFragment.collectTableIds to an RxJava Func1. The input is cast to a raw List
 * and the helper's result is returned, unless PatchProxy reports a redirect for this method.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class WelcomeDialogListFirstFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This shared instance is stateless and can be reused by any caller.
     */
    public static final Func1 INSTANCE = new WelcomeDialogListFirstFunc();

    @Override
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2c4d595336f22f618bebb792813755b2", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2c4d595336f22f618bebb792813755b2", new Class[]{Object.class}, Object.class);
        }
        // The cast is to a raw List, so element types are not checked here; only a non-List input
        // fails, with ClassCastException.
        return WelcomeDialogFragment.collectTableIds((List) obj);
    }
}
