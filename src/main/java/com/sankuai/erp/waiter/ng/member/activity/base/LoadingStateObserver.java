/*
 * Forwards each new value of a view model's loading flag to the activity, which shows or hides its
 * loading dialog.
 */
package com.sankuai.erp.waiter.ng.member.activity.base;

import android.arch.lifecycle.Observer;

public final class LoadingStateObserver implements Observer {
    private final BaseMemberActivity activity;

    public LoadingStateObserver(BaseMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object isLoading) {
        activity.onLoadingChanged((Boolean) isLoading);
    }
}
