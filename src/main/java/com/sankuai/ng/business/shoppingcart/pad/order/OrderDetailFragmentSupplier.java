/*
 * Wraps OrderDetailFragment.isPadWaiterMode() as a shared SafeUtils.ValueSupplier; each get() reads the
 * mode again and returns it boxed as an Object.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import com.sankuai.ng.commonutils.SafeUtils;

/**
 * 提供 OrderDetailFragment.isPadWaiterMode() 的结果
 */
class OrderDetailFragmentSupplier implements SafeUtils.ValueSupplier {

    public static final OrderDetailFragmentSupplier INSTANCE = new OrderDetailFragmentSupplier();

    @Override
    public Object get() {
        return OrderDetailFragment.isPadWaiterMode();
    }

    public OrderDetailFragmentSupplier() {
    }

}
