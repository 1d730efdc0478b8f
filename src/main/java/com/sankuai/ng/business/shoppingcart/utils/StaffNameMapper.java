/*
 * Stateless mapper, shared through INSTANCE, that turns a StaffInfo into its name.
 * StaffUtils.getStaffName applies it after the id match.
 */
package com.sankuai.ng.business.shoppingcart.utils;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.staff.StaffInfo;

/**
 * 将员工名称映射.
 */
final class StaffNameMapper implements Function {

    private static final StaffNameMapper INSTANCE = new StaffNameMapper();

    private StaffNameMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // The name is returned as stored, and a non-StaffInfo argument throws ClassCastException.
        return ((StaffInfo) obj).getName();
    }
}
