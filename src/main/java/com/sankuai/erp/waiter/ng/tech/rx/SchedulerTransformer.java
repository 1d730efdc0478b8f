package com.sankuai.erp.waiter.ng.tech.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * rx线程转换控制
 */
public class SchedulerTransformer<T> implements rx.e.c {

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public Object call(Object o) {
        // This is the untyped entry point. The argument is cast to rx.e, so any other type throws
        // ClassCastException.
        return applySchedulers((rx.e) o);
    }

    public SchedulerTransformer() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "85916747838cf4a986656ad47ac9d071", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "85916747838cf4a986656ad47ac9d071", new Class[0], Void.TYPE);
        }
    }

    /**
     * call() has no patch guard of its own and always routes through here, so the guard below
     * covers both.
     */
    public rx.e<T> applySchedulers(rx.e<T> tObservable) {
        if (PatchProxy.isSupport(new Object[]{tObservable}, this, patchRedirect, false, "aea366d9f13e9a6f99be7c0c3a4f1fc9", 4611686018427387904L, new Class[]{rx.e.class}, rx.e.class)) {
            return (rx.e) PatchProxy.accessDispatch(new Object[]{tObservable}, this, patchRedirect, false, "aea366d9f13e9a6f99be7c0c3a4f1fc9", new Class[]{rx.e.class}, rx.e.class);
        }
        return tObservable
                .d(rx.schedulers.c.e())
                .a(rx.android.schedulers.a.a())
                .g(rx.schedulers.c.e());
    }
}
