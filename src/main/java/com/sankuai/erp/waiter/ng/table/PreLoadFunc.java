/*
 * Stateless mapping function that calls preLoadViewModel on each ViewModelHolder and emits the
 * result; it needs nothing beyond its input, so one instance is created at class load and shared.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.table.base.ViewModelHolder;

import rx.functions.Func1;

public final class PreLoadFunc implements Func1 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared by every stream that maps holders this way, since the class keeps no instance fields.
     */
    public static final Func1 instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "584b6994f1cd3177e29b8757f14816a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "584b6994f1cd3177e29b8757f14816a7", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new PreLoadFunc();
        }
    }

    @Override // rx.functions.Func1
    public Object call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "0da1b888c71e80aba3726f747553010f", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "0da1b888c71e80aba3726f747553010f", new Class[]{Object.class}, Object.class);
        }
        // The work is done by the item itself rather than through an adapter or TableComment; a
        // value that is not a ViewModelHolder fails the cast.
        return ((ViewModelHolder) o).preLoadViewModel();
    }
}
