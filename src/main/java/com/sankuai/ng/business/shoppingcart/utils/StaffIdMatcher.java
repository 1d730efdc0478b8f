/*
 * Predicate holding one staff id that tests whether a StaffInfo has exactly that id.
 * StaffUtils.getStaffName creates a new one for each lookup.
 */
package com.sankuai.ng.business.shoppingcart.utils;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.config.sdk.staff.StaffInfo;

/**
 * 员工id匹配器.
 */
final class StaffIdMatcher implements Predicate {

    private final long staffId;

    /**
     * 私有构造.
     */
    private StaffIdMatcher(long staffId) {
        this.staffId = staffId;
    }

    public static Predicate create(long staffId) {
        return new StaffIdMatcher(staffId);
    }

    @Override
    public boolean test(Object obj) {
        StaffInfo staff =
                (StaffInfo) obj;
        // Compares primitive long ids; a null element throws NullPointerException.
        return staff.getStaffId() == staffId;
    }
}
