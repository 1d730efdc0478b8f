/*
 * Error callback that LoadTimer.decorate registers with doOnError ahead of LogErrorAction. It
 * records the end timestamp so that the error log reports how long the failed load took.
 */
package com.sankuai.erp.waiter.ng.load.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class StopTimingOnErrorAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final LoadTimer presenter;

    public StopTimingOnErrorAction(LoadTimer presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(final Object error) {
        if(PatchProxy.isSupport(new Object[]{
            error
        }, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{
            Object.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{
                error
            }, this, patchRedirect, false, "", new Class[]{
                Object.class
            }, Void.TYPE);
        } else {
            // doOnError delivers a Throwable, so the cast succeeds. The error is handed over, but
            // markEndOnError only reads the server clock.
            presenter.markEndOnError((Throwable)error);
        }
        return;
    }
}
