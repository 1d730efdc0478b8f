/*
 * 拥有某权限项的角色。
 */
package com.sankuai.ng.config.sdk.role;

/**
 * Holds one role id. The no-arg constructor leaves it at 0.
 */
public class PermissionRole {
    private int roleId;

    public PermissionRole() {
    }

    public PermissionRole(int roleId) {
        this.roleId = roleId;
    }

    public int getRoleId() {
        return roleId;
    }
}
