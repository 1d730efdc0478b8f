/*
 * Action1 that passes each emitted Boolean logout result to NgLoadingActivity.onLogoutResult; a
 * non-Boolean item fails the cast.
 */
package com.sankuai.erp.waiter.ng.load;

import rx.functions.Action1;

public final class LogoutResultAction implements Action1 {
    private final NgLoadingActivity activity;

    public LogoutResultAction(final NgLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object o) {
        this.activity.onLogoutResult((Boolean) o);
    }
}
