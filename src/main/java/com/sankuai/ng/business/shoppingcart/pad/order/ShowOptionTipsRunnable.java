/*
 * A delayed task posted by showOrderItems. It calls showOptionTips, which repeats its own checks
 * on whether the tip should show.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

/**
 * 展示操作提示
 *
 * @see OrderDetailFragment#showOptionTips()
 */
class ShowOptionTipsRunnable implements Runnable {
    private final OrderDetailFragment fragment;

    public ShowOptionTipsRunnable(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showOptionTips();
    }
}
