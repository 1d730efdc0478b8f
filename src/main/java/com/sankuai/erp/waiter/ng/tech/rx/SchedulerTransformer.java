/*
 * Transformer for Observable.compose that runs subscription work on the IO scheduler, hands
 * emitted values, errors and completion to the Android main thread, and performs unsubscription on
 * the IO scheduler as well.
 */
package com.sankuai.erp.waiter.ng.tech.rx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * rx线程转换控制
 */
public class SchedulerTransformer<T> implements rx.Observable.Transformer {

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public Object call(Object o) {
        // This is the untyped entry point. The argument is cast to rx.Observable, so any other type throws
        // ClassCastException.
        return applySchedulers((rx.Observable) o);
    }

    public SchedulerTransformer() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "85916747838cf4a986656ad47ac9d071", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "85916747838cf4a986656ad47ac9d071", new Class[0], Void.TYPE);
        }
    }

    /**
     * Typed entry point; returns a new Observable chain built on the argument.
     */
    public rx.Observable<T> applySchedulers(rx.Observable<T> tObservable) {
        if (PatchProxy.isSupport(new Object[]{tObservable}, this, patchRedirect, false, "aea366d9f13e9a6f99be7c0c3a4f1fc9", 4611686018427387904L, new Class[]{rx.Observable.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{tObservable}, this, patchRedirect, false, "aea366d9f13e9a6f99be7c0c3a4f1fc9", new Class[]{rx.Observable.class}, rx.Observable.class);
        }
        // Only observeOn depends on its position: it comes last among the emission-affecting
        // steps, so the subscriber sees every event on the main thread, while subscribeOn moves
        // the source to IO wherever it is placed.
        return tObservable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .unsubscribeOn(rx.schedulers.Schedulers.io());
    }
}
