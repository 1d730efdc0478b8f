/*
 * Forwards a click on the toolbar's back control to the activity it holds, which then closes
 * itself.
 */
package com.sankuai.erp.waiter.ng.member.activity.change;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    private final ChangeMemberCardActivity activity;

    public BackClickListener(ChangeMemberCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClicked(v);
    }
}
