/*
 * Adapts a view click for CheckoutActivity: it keeps the activity and hands it, with the clicked
 * view, to the static accessor$CheckoutActivity$lambda0.
 */
package com.sankuai.ng.checkout.pad;

import android.view.View;

class CheckoutLambda0Listener implements View.OnClickListener {
    private final CheckoutActivity activity;

    public CheckoutLambda0Listener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CheckoutActivity.accessor$CheckoutActivity$lambda0(activity, view);
    }
}
