/*
 * Hands an error emitted to an RxJava Action1 callback on to PoiSelectActivity.onLoadError, so the
 * activity's error handler can be passed wherever a plain Action1 consumer is expected.
 */
package com.sankuai.erp.waiter.ng.entry.login.poi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorConsumer implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final PoiSelectActivity activity;

    public ErrorConsumer(PoiSelectActivity poiSelectActivity) {
        this.activity = poiSelectActivity;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "0abe1890355e5d274e51086df63517a2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "0abe1890355e5d274e51086df63517a2", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The cast assumes the emitted item is a Throwable; any other type throws
        // ClassCastException here, before the activity is reached.
        activity.onLoadError((Throwable) obj);
    }
}
