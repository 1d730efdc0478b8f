/*
 * Adapts the static NgLoadingPresenter.ipToResult to an RxJava Func1 over String items. An item of
 * another type fails the cast with ClassCastException.
 */
package com.sankuai.erp.waiter.ng.load;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Stateless mapper that sends each String to NgLoadingPresenter.ipToResult. One shared instance
 * serves every stream.
 */
public final class StringMapper implements rx.functions.Func1
        {
    @Override
    public Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "370227ac5f009cfcf005f603064f7541",
                4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false,
                    "370227ac5f009cfcf005f603064f7541", new Class[]{Object.class}, Object.class);
        }
        // A null item is cast without error and reaches ipToResult as null.
        return NgLoadingPresenter.ipToResult((String) obj);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned once in the static block. It stays null only when a patch takes over class setup,
     * and a stream built from it then gets null.
     */
    public static final rx.functions.Func1 INSTANCE;

    static {
        // PatchProxy gets the first say over class initialization; otherwise the else branch
        // creates the single shared instance.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3af62d8b2f3a41d4a4a3762ab1a7f587",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "3af62d8b2f3a41d4a4a3762ab1a7f587", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new StringMapper();
        }
    }
}
