/*
 * Provides a raw Func1 that wraps its argument, expected to be a Throwable, in an Observable that
 * emits nothing but that error; a single shared instance is created when the class loads and
 * reused by callers.
 */
package com.sankuai.erp.waiter.ng.tech.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Rx异常处理
 */
public final class ErrorToObservableFunc implements Func1 {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * 静态实例
     */
    public static Func1 instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "f44856ac5e9f615bddd3d5d19b8885db", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "f44856ac5e9f615bddd3d5d19b8885db", new Class[0], Void.TYPE);
        } else {
            instance = new ErrorToObservableFunc();
        }
    }

    @Override
    public Object call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "88cb8b291b26f6bd0de5c93a247c66f4", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "88cb8b291b26f6bd0de5c93a247c66f4", new Class[]{Object.class}, Object.class);
        }
        // A non-Throwable argument fails with ClassCastException before any Observable is built.
        return rx.Observable.error((Throwable) o);
    }

}
