/*
 * Relays a dialog's dismissal to CheckoutFragment.access$15100, passing the held fragment and the
 * dismissed DialogInterface. It keeps no state of its own.
 */
package com.sankuai.ng.checkout.pad;

import android.content.DialogInterface;

class CheckoutDismissListener implements DialogInterface.OnDismissListener {
    private final CheckoutFragment fragment;

    public CheckoutDismissListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        CheckoutFragment.access$15100(fragment, dialogInterface);
    }
}
