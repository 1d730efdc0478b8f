/*
 * A stateless, shared Guava Function that maps each OrderDiscountInfo to
 * PayInfoVOProvider.toDiscountDisplayName, for transform steps over discount collections.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.google.common.base.Function;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderDiscountInfo;

final class StaffCommissionNameSupplier implements Function {

    private static final StaffCommissionNameSupplier INSTANCE = new StaffCommissionNameSupplier();

    private StaffCommissionNameSupplier() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object arg) {
        // Elements must be OrderDiscountInfo; the cast throws for any other type.
        return PayInfoVOProvider.toDiscountDisplayName((OrderDiscountInfo) arg);
    }
}
