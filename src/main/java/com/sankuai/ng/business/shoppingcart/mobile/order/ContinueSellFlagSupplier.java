/*
 * Wraps OrderDetailPresenter.getContinueSellFlag for SafeCallUtils.callOrDefault, which
 * buildOrderItems calls with FALSE as the default value.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order;

import com.sankuai.ng.commonutils.SafeCallUtils;

class ContinueSellFlagSupplier implements SafeCallUtils.Supplier<Boolean> {
    public static final ContinueSellFlagSupplier INSTANCE = new ContinueSellFlagSupplier();

    @Override
    public Boolean get() {
        return OrderDetailPresenter.getContinueSellFlag();
    }
}
