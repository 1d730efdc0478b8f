/*
 * A click bridge for the older BaseRecyclerAdapter, whose callback carries only the view and
 * position. Both go, with the held fragment, to CheckoutFragment.access$15200.
 */
package com.sankuai.ng.checkout.pad;

import android.view.View;

import com.sankuai.ng.checkout.mobile.adapter.BaseRecyclerAdapter;

class CheckoutViewClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final CheckoutFragment fragment;

    public CheckoutViewClickListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        CheckoutFragment.access$15200(fragment, view, i);
    }
}
