/*
 * Singleton value supplier that reads the box-charge type from the base of the order held by
 * DealDataContext; isBoxChargeRequired passes it to SafeUtils.getOrDefault with NONE as the
 * fallback.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.sankuai.ng.commonutils.SafeUtils;
import com.sankuai.ng.deal.data.sdk.DealDataContext;

/**
 * 获取订单的打包费配置
 *
 */
final class BoxChargeTypeSupplier implements SafeUtils.ValueSupplier {
    private static final BoxChargeTypeSupplier INSTANCE = new BoxChargeTypeSupplier();

    private BoxChargeTypeSupplier() {
    }

    public static SafeUtils.ValueSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return DealDataContext.getInstance().getOrder().getBase().getBoxChargeType();
    }
}
