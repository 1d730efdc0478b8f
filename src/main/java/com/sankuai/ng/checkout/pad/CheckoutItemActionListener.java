/*
 * Has the same shape as CheckoutItemClickListener but routes to access$15800. The item stays an
 * Object, so this listener accepts any item type without a cast.
 */
package com.sankuai.ng.checkout.pad;

import android.view.View;

import com.sankuai.ng.checkout.mobile.adapter.BaseRecyclerAdapter2;

class CheckoutItemActionListener implements BaseRecyclerAdapter2.OnItemClickListener {

    private final CheckoutFragment fragment;

    public CheckoutItemActionListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int i, Object o) {
        CheckoutFragment.access$15800(fragment, view, i, o);
    }
}
