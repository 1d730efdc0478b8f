/*
 * Stateless stream mapper that casts each element to OrderStaff and returns its staff id.
 * getInstance always hands out the same shared instance.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderStaff;

final class StaffIdMapper implements Function {
    private static final StaffIdMapper INSTANCE = new StaffIdMapper();

    private StaffIdMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((OrderStaff) obj).getStaffId();
    }
}
