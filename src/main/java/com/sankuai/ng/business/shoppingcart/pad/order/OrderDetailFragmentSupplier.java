/*
 * Wraps OrderDetailFragment.isPadWaiterMode() as a shared Suppliers.Supplier; each get() reads the
 * mode again and returns it boxed as an Object.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import com.sankuai.ng.commonutils.Suppliers;

/**
 * 提供 OrderDetailFragment.isPadWaiterMode() 的结果
 */
class OrderDetailFragmentSupplier implements Suppliers.Supplier {

    public static final OrderDetailFragmentSupplier INSTANCE = new OrderDetailFragmentSupplier();

    @Override
    public Object get() {
        return OrderDetailFragment.isPadWaiterMode();
    }

    public OrderDetailFragmentSupplier() {
    }

}
