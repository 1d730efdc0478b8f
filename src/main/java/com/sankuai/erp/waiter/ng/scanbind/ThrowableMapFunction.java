/*
 * Stateless Func1 that casts each item to Throwable and returns the result of the static
 * ScanBindManager.returnFalse, so an error value becomes whatever that method yields; one shared
 * INSTANCE is created at class load.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Func1;

/**
 * Func1: 以 Throwable 调用 ScanBindManager#returnFalse
 */
public final class ThrowableMapFunction implements Func1<Object, Object> {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Created in the static block; null if PatchProxy takes over that block.
     */
    public static final Func1<Object, Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "f69a399151e91bedf971abf15f5e7939", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "f69a399151e91bedf971abf15f5e7939", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new ThrowableMapFunction();
        }
    }

    public ThrowableMapFunction() {
    }

    @Override
    public Object call(Object source) {
        // A patched call returns the dispatch result untouched; otherwise an item that is not a
        // Throwable throws ClassCastException.
        return PatchProxy.isSupport(new Object[]{source}, this, patchRedirect, false, "79d56413ed05fa2fd2a96ceeecac493e", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{source}, this, patchRedirect, false, "79d56413ed05fa2fd2a96ceeecac493e", new Class[]{Object.class}, Object.class) : ScanBindManager.returnFalse((Throwable) source);
    }
}
