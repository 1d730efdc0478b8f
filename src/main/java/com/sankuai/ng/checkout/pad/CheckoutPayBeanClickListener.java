/*
 * An item-click bridge for adapters of OrderPayBean. The item is cast to OrderPayBean before it
 * reaches CheckoutFragment.access$15500, so an adapter holding other types throws
 * ClassCastException on click.
 */
package com.sankuai.ng.checkout.pad;

import android.view.View;

import com.sankuai.ng.checkout.mobile.adapter.BaseRecyclerAdapter2;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;

class CheckoutPayBeanClickListener implements BaseRecyclerAdapter2.OnItemClickListener {
    private final CheckoutFragment fragment;

    public CheckoutPayBeanClickListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int i, Object o) {
        CheckoutFragment.access$15500(fragment, view, i, (OrderPayBean) o);
    }
}
