/*
 * Adapts a view click for CheckoutActivity: it passes the held activity and the clicked view to
 * the static accessor$CheckoutActivity$lambda1 and keeps no other state.
 */
package com.sankuai.ng.checkout.pad;

import android.view.View;

class CheckoutLambda1Listener implements View.OnClickListener {
    private final CheckoutActivity activity;

    public CheckoutLambda1Listener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CheckoutActivity.accessor$CheckoutActivity$lambda1(activity, view);
    }
}
