/*
 * An RxJava Consumer that treats each value it receives as a Throwable and logs it through
 * LoganLogger.logThrowable; one shared instance in INSTANCE can serve as the error callback for
 * any subscription.
 */
package com.sankuai.erp.waiter.ng.campaign;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Declared as a raw Consumer so it can be passed where a Consumer of any element type is
     * expected; set once in the static block.
     */
    public static Consumer INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c77c6c054d72c29fbfe7a2fc7ba5288a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c77c6c054d72c29fbfe7a2fc7ba5288a", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ErrorLogConsumer();
        }
    }

    /**
     * The value is cast to Throwable, so a non-Throwable argument throws ClassCastException. After
     * logging, nothing is rethrown, so the error ends here.
     */
    @Override
    public void accept(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "007b1cef33be27091a5f14112e295b93", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "007b1cef33be27091a5f14112e295b93", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        LoganLogger.logThrowable((Throwable) o);
    }
}
