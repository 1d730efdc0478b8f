/*
 * 某角色 id 所在的角色组：组内的角色 id 列表。
 */
package com.sankuai.ng.config.sdk.role;

import java.util.List;

/**
 * Wraps a role id list, stored as passed. RoleConfig.getRoleGroup builds groups with a single id.
 */
public class RoleGroup {
    private final List<Long> roleIds;

    public RoleGroup(List<Long> roleIds) {
        this.roleIds = roleIds;
    }

    public List<Long> getRoleIds() {
        return roleIds;
    }
}
