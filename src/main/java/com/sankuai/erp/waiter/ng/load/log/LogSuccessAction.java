/*
 * Item callback that LoadTimer.decorate registers as the last doOnNext, after
 * StopTimingOnNextAction. Each emitted response is therefore logged with its elapsed time already
 * measured.
 */
package com.sankuai.erp.waiter.ng.load.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LogSuccessAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final LoadTimer presenter;

    public LogSuccessAction(LoadTimer presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(final Object response) {
        if(PatchProxy.isSupport(new Object[]{
            response
        }, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{
            Object.class
        }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{
                response
            }, this, patchRedirect, false, "", new Class[]{
                Object.class
            }, Void.TYPE);
        } else {
            // The response is handed over, but LoadTimer.logSuccess writes only the load name and
            // the duration.
            presenter.logSuccess(response);
        }
        return;
    }
}
