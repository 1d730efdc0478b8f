/*
 * Two-argument Rx combiner that packs an Integer from the first source and a List from the second
 * into an android.util.Pair. It keeps no state, so one static INSTANCE serves every caller.
 */
package com.sankuai.erp.waiter.ng.table;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func2;

public final class PairZipFunc implements Func2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Func2 INSTANCE;

    static {
        // 被热修复接管时实例保持为 null
        Func2 instance = null;
        // Static initializer guard: when a patch handles it, construction is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9ff1958d4be0428fefa4d2929e7f9f93", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9ff1958d4be0428fefa4d2929e7f9f93", new Class[0], void.class);
        } else {
            instance = new PairZipFunc();
        }
        INSTANCE = instance;
    }

    @Override
    public Object call(Object o1, Object o2) {
        if (PatchProxy.isSupport(new Object[]{o1, o2}, this, changeQuickRedirect, false, "06ab358ba3e7723944fbc21667953efd", 4611686018427387904L, new Class[]{Object.class, Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{o1, o2}, this, changeQuickRedirect, false, "06ab358ba3e7723944fbc21667953efd", new Class[]{Object.class, Object.class}, Object.class);
        }
        // Argument order matters: o1 must be the Integer and o2 the List, and swapping them throws
        // ClassCastException. For example, call(3, list) yields a Pair with first 3 and second
        // list. Null casts succeed, so a null from either source ends up in the Pair.
        return new Pair<>((Integer) o1, (List) o2);
    }
}
