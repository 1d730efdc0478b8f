/*
 * Lets AccountCardView reach CheckoutFragment's child fragment manager. The manager is fetched on
 * each call rather than stored, so it always follows the fragment's current state.
 */
package com.sankuai.ng.checkout.pad;

import android.support.v4.app.FragmentManager;

import com.sankuai.ng.checkout.pad.view.AccountCardView;

class CheckoutAccountFragmentProvider implements AccountCardView.FragmentManagerProvider {
    private final CheckoutFragment fragment;

    public CheckoutAccountFragmentProvider(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragment.getChildFragmentManager();
    }
}
