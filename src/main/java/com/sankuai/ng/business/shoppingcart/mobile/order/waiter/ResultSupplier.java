/*
 * LazyValue supplier whose get reads getVipCardId3 from the owning presenter; this class keeps no
 * cached copy of the value.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

class ResultSupplier implements com.sankuai.ng.commonutils.LazyValue.Supplier {
    private final WaiterOrderDetailPresenter owner;

    public ResultSupplier(WaiterOrderDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return this.owner.getVipCardId3();
    }
}
