/*
 * Like CheckoutPayBeanClickListener, this casts the clicked item to OrderPayBean, but it forwards
 * the view, position and bean to access$15700. A wrong item type throws ClassCastException before
 * anything is forwarded.
 */
package com.sankuai.ng.checkout.pad;

import android.view.View;

import com.sankuai.ng.checkout.mobile.adapter.BaseRecyclerAdapter2;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;

class CheckoutPayBeanActionListener implements BaseRecyclerAdapter2.OnItemClickListener {
    private final CheckoutFragment fragment;

    public CheckoutPayBeanActionListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int i, Object o) {
        CheckoutFragment.access$15700(fragment, view, i, (OrderPayBean) o);
    }
}
