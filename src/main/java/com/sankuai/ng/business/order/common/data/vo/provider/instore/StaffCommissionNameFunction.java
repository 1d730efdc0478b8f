/*
 * A stateless, shared Function for annimon streams: each OrderDiscountInfo element is mapped to
 * the name that PayInfoVOProvider.toDiscountName returns.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderDiscountInfo;

final class StaffCommissionNameFunction implements Function {

    private static final StaffCommissionNameFunction INSTANCE = new StaffCommissionNameFunction();

    private StaffCommissionNameFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object arg) {
        // The cast requires every stream element to be an OrderDiscountInfo; any other type throws
        // ClassCastException.
        return PayInfoVOProvider.toDiscountName((OrderDiscountInfo) arg);
    }
}
