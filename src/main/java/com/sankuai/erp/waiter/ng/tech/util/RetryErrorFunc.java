/*
 * Wraps a Retry as an RxJava 1 Func1 whose call hands each incoming error to retry.onRetryError
 * and returns that result unchanged.
 */
package com.sankuai.erp.waiter.ng.tech.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class RetryErrorFunc implements Func1 {
    public static ChangeQuickRedirect patchRedirect;

    private final Retry retry;

    public RetryErrorFunc(Retry retry) {
        this.retry = retry;
    }

    @Override
    public Object call(Object err) {
        if (PatchProxy.isSupport(new Object[]{err}, this, patchRedirect, false, "939b59d124ae9d48a6a288a4aba208cc", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{err}, this, patchRedirect, false, "939b59d124ae9d48a6a288a4aba208cc", new Class[]{Object.class}, Object.class);
        }
        // Func1 is used raw here, so err arrives as Object, and a value that is not a Throwable
        // fails here with ClassCastException.
        return retry.onRetryError((Throwable) err);
    }
}
