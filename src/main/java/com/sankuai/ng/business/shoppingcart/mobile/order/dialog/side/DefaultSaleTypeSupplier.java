/*
 * Supplies the return-dish can-sale type from configuration; bindData gives it to SafeUtils
 * with ALL_AUTO_DISABLED as the default.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

import com.sankuai.ng.commonutils.SafeUtils;

class DefaultSaleTypeSupplier implements SafeUtils.ValueSupplier {

    public static final DefaultSaleTypeSupplier INSTANCE = new DefaultSaleTypeSupplier();

    @Override
    public Object get() {
        return BaseSideGoodsRefundsDialog.getDefaultSaleType();
    }
}
