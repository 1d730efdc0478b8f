/*
 * Forwards every click on the view it is set on to the activity's `onInputClick`, passing the
 * clicked view along unchanged.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.view.View;

class GroupCodeInputClickListener implements View.OnClickListener {

    private final GroupCodeInputActivity activity;

    public GroupCodeInputClickListener(GroupCodeInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onInputClick(v);
    }
}
