/*
 * 员工在一家门店的角色：门店 id 与该员工在此门店的角色 id。
 */
package com.sankuai.ng.config.sdk.role;

import java.util.List;

/**
 * One shop id with a staff member's role ids in that shop. getStaffRoles creates it from the
 * current shop and the stored list.
 */
public class StaffRoleInfo {
    private long shopId;
    private List<Long> roleIds;

    public StaffRoleInfo(long shopId, List<Long> roleIds) {
        this.shopId = shopId;
        this.roleIds = roleIds;
    }

    public long getShopId() {
        return shopId;
    }

    public List<Long> getRoleIds() {
        return roleIds;
    }
}
