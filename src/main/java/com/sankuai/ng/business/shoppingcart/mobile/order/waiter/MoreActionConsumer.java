/*
 * RxJava consumer of Boolean results, bound to one presenter and one MoreActionItem. Each value is
 * forwarded with both captured objects to WaiterOrderDetailPresenter.access$16600, so every
 * emission refers to the same menu item.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;

import io.reactivex.functions.Consumer;

class MoreActionConsumer implements Consumer<Boolean> {
    private final WaiterOrderDetailPresenter owner;
    private final MoreActionItem moreAction;

    public MoreActionConsumer(WaiterOrderDetailPresenter owner, MoreActionItem moreAction) {
        this.owner = owner;
        this.moreAction = moreAction;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        WaiterOrderDetailPresenter.access$16600(owner, moreAction, aBoolean);
    }
}
