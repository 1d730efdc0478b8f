/*
 * Stateless RxJava mapping function that passes each emitted Boolean to
 * TableComment.mapSubmitResult and emits whatever that returns.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class BooleanFunc implements Func1 {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Built once in the static initializer and reused, so pipelines share this object instead of
     * allocating a new function each time.
     */
    public static final Func1 instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "948caa1bcbfba6e2041f660a67305a03", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "948caa1bcbfba6e2041f660a67305a03", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new BooleanFunc();
        }
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // When PatchProxy.isSupport reports a patch for this method, the result of
        // PatchProxy.accessDispatch is returned and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "0cd03d12783c76ab136f7c5864897d1e", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "0cd03d12783c76ab136f7c5864897d1e", new Class[]{Object.class}, Object.class);
        }
        // A value that is not a Boolean fails this cast with ClassCastException, which RxJava's
        // map passes to onError.
        return TableComment.mapSubmitResult((Boolean) obj);
    }
}
