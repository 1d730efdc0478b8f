/*
 * Stateless Guava function that converts each Commission into the object
 * OrderGoodsUtils2.buildCommissionConfig returns; getInstance always hands out the one shared
 * instance for use in Guava transforms.
 */
package com.sankuai.ng.business.order.utils;

import com.sankuai.ng.config.sdk.commission.Commission;

final class CommissionConfigMapper implements com.google.common.base.Function<Commission, Object> {

    private static final CommissionConfigMapper INSTANCE = new CommissionConfigMapper();

    private CommissionConfigMapper() {
    }

    public static com.google.common.base.Function<Commission, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Commission commission) {
        return OrderGoodsUtils2.buildCommissionConfig(commission);
    }
}
