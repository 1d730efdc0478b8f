/*
 * Forwards every scroll change of the watched view to CheckoutFragment.access$15300, together with
 * the held fragment. The new and old scroll positions are passed on unchanged.
 */
package com.sankuai.ng.checkout.pad;

import android.view.View;

class CheckoutScrollListener implements View.OnScrollChangeListener {
    private final CheckoutFragment fragment;

    public CheckoutScrollListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View view, int i, int i2, int i3, int i4) {
        CheckoutFragment.access$15300(fragment, view, i, i2, i3, i4);
    }
}
