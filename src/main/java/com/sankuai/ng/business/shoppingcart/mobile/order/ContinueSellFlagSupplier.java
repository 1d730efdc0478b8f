/*
 * Wraps OrderDetailPresenter.getContinueSellFlag for SafeUtils.getOrDefault, which
 * buildOrderItems calls with FALSE as the default value.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order;

import com.sankuai.ng.commonutils.SafeUtils;

class ContinueSellFlagSupplier implements SafeUtils.ValueSupplier {
    public static final ContinueSellFlagSupplier INSTANCE = new ContinueSellFlagSupplier();

    @Override
    public Boolean get() {
        return OrderDetailPresenter.getContinueSellFlag();
    }
}
