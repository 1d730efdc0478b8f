/*
 * Forwards each new value of a view model's logout flag to the activity, which finishes itself
 * when the value is true.
 */
package com.sankuai.erp.waiter.ng.member.activity.base;

import android.arch.lifecycle.Observer;

public final class LogoutObserver implements Observer {
    private final BaseMemberActivity activity;

    public LogoutObserver(BaseMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object hasLogout) {
        activity.onLogoutChanged((Boolean) hasLogout);
    }
}
