/*
 * An item-click bridge for BaseRecyclerAdapter2. The view, position and item are forwarded uncast,
 * together with the held fragment, to CheckoutFragment.access$15600.
 */
package com.sankuai.ng.checkout.pad;

import android.view.View;

import com.sankuai.ng.checkout.mobile.adapter.BaseRecyclerAdapter2;

class CheckoutItemClickListener implements BaseRecyclerAdapter2.OnItemClickListener {

    private final CheckoutFragment fragment;

    public CheckoutItemClickListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int i, Object o) {
        CheckoutFragment.access$15600(fragment, view, i, o);
    }
}
