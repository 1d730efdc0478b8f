/*
 * Subscribe callback that LoadTimer.decorate attaches with doOnSubscribe. It records the start
 * timestamp that the later end timestamp is subtracted from.
 */
package com.sankuai.erp.waiter.ng.load.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class StartTimingAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    private final LoadTimer presenter;

    public StartTimingAction(LoadTimer presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            // This runs once per subscription, so a resubscription overwrites the previous start
            // time.
            presenter.markStart();
        }
        return;
    }
}
