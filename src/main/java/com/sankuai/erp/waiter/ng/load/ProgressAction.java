/*
 * Action0 that moves the loading presenter's progress forward by one unit through
 * advanceProgressOne; showConnectSuccess installs it as a doOnSubscribe hook.
 */
package com.sankuai.erp.waiter.ng.load;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProgressAction implements rx.functions.Action0 {
    public static ChangeQuickRedirect quickRedirect;
    private final NgLoadingPresenter presenter;

    public ProgressAction(NgLoadingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        // A redirect registered in quickRedirect replaces the progress call entirely.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            this.presenter.advanceProgressOne();
        }
    }
}
