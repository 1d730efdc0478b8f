/*
 * Error callback that casts each value to Throwable and passes it to the static
 * TableComment.onError; it keeps no state, so a single instance built at class load is shared.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ThrowableAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set in the static block on first access to the class and reused afterwards.
     */
    public static final Action1 instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "119fca013a9c3b9e8e751d2bc2d74fe4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "119fca013a9c3b9e8e751d2bc2d74fe4", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new ThrowableAction();
        }
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "40ffcde881cd29bccf0b4112883813f2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "40ffcde881cd29bccf0b4112883813f2", new Class[]{Object.class}, Void.TYPE);
        } else {
            // ErrorAction in the same package sends its Throwable to TableComment.onCommentError
            // instead; the two differ only in which static handler receives it.
            TableComment.onError((Throwable) obj);
        }
    }
}
