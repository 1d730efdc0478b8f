/*
 * Singleton SupplierUtils.ValueSupplier whose get holds no state and returns whatever
 * GoodsHelper.getDefaultValue() yields on each call, so one shared instance serves every caller.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.sankuai.ng.commonutils.SupplierUtils;

/**
 * 默认值提供者（内部使用）
 */
final class DefaultValueSupplier implements SupplierUtils.ValueSupplier {

    private static final DefaultValueSupplier INSTANCE = new DefaultValueSupplier();

    private DefaultValueSupplier() {
    }

    public static SupplierUtils.ValueSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return GoodsHelper.getDefaultValue();
    }
}
