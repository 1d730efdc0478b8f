/*
 * 角色与权限配置的查询接口：角色、权限、权限项、权限码的文案与状态，以及某角色是否拥有某权限。
 */
package com.sankuai.ng.config.sdk.role;

import java.util.Collection;

public interface RoleConfig {
    PermissionModel getRoleConfig();

    boolean hasRolePermission(int roleId, int permissionCode);

    RoleInfo getRoleById(int roleId);

    RolePermission getPermissionById(int permissionId);

    Collection<RolePermission> getAllPermissions();

    RoleItem getItemByCode(long itemCode);

    String getPermissionLabel(int permissionId);

    PermissionCodeStatus getPermissionStatus(int permissionId);
}
