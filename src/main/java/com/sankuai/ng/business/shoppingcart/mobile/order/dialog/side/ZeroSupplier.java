/*
 * Supplies the boxed value 0 through the dialog's zero method; sumCount passes the shared INSTANCE
 * as the last step of its stream chain.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

import com.annimon.stream.function.ba;

class ZeroSupplier implements ba {
    public static final ZeroSupplier INSTANCE = new ZeroSupplier();

    public ZeroSupplier() {

    }

    @Override
    public Object b() {
        return BaseSideGoodsRefundsDialog.zero();
    }
}
