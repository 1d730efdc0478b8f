/*
 * Supplies the boxed value 0 through the dialog's zero method; sumCount passes the shared INSTANCE
 * as the last step of its stream chain.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

import com.annimon.stream.function.Supplier;

class ZeroSupplier implements Supplier<Integer> {
    public static final ZeroSupplier INSTANCE = new ZeroSupplier();

    public ZeroSupplier() {

    }

    @Override
    public Integer get() {
        return BaseSideGoodsRefundsDialog.zero();
    }
}
