/*
 * Forwards a click on the close button to GuideDialog.onCloseClicked on the dialog it was built
 * with.
 */
package com.sankuai.ng.account.waiter.pad.login.widget;

import android.view.View;

class GuideCloseListener implements View.OnClickListener {
    private final GuideDialog dialog;

    public GuideCloseListener(GuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onCloseClicked(view);
    }
}
