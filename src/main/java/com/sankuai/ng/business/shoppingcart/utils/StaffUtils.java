/*
 * Finds a staff member's name by id in the staff list of the DataServiceFacade config. It matches
 * with StaffIdMatcher, maps with StaffNameMapper, and falls back to a default name supplied by the
 * caller.
 */
package com.sankuai.ng.business.shoppingcart.utils;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

/**
 * 根据员工id查询员工名称.
 */
public final class StaffUtils {

    public static final String TAG = "StaffUtils";

    /**
     * 私有构造.
     */
    private StaffUtils() {
    }

    public static String getStaffName(long staffId, String defaultName) {
        String staffName;
        // Any Exception in the lookup chain, such as a null config step, is logged with TAG and
        // replaced by defaultName, so this method returns instead of throwing it.
        try {
            staffName = (String) com.annimon.stream.p.b(DataServiceFacade.get()
                    .getConfig().getStaffConfig().getStaffList())
                    .a(StaffIdMatcher.create(staffId))
                    .k()
                    .b(StaffNameMapper.getInstance())
                    .c(defaultName);
        } catch (Exception e) {
            Logger2.error(TAG, e);
            staffName = defaultName;
        }
        return staffName;
    }

    /**
     * Overload that passes an empty string as the default name.
     */
    public static String getStaffName(long staffId) {
        return getStaffName(staffId, "");
    }

}
