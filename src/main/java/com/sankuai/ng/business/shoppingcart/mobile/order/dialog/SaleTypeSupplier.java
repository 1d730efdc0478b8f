/*
 * Supplies the configured return-dish sale type to SafeUtils.getOrDefault, so
 * updateBreakageSection can fall back to a default value.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog;

import com.sankuai.ng.commonutils.SafeUtils;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;

class SaleTypeSupplier implements SafeUtils.ValueSupplier {
    public static final SaleTypeSupplier INSTANCE = new SaleTypeSupplier();

    @Override
    public ReturnDishContinueSellCanSaleType get() {
        return BaseGoodsRefundsDialog.getSaleType();
    }
}
