/*
 * Adapts a view click for CheckoutActivity: it passes the held activity and the clicked view to
 * the static accessor$CheckoutActivity$lambda2 and keeps no other state.
 */
package com.sankuai.ng.checkout.pad;

import android.view.View;

class CheckoutLambda2Listener implements View.OnClickListener {
    private final CheckoutActivity activity;

    public CheckoutLambda2Listener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CheckoutActivity.accessor$CheckoutActivity$lambda2(activity, view);
    }
}
