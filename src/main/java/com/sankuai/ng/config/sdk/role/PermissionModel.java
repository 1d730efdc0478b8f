/*
 * 权限配置模型：角色列表、权限列表、权限项列表、权限项到角色的映射、账号到角色的映射，以及权限码的文案与状态配置。
 */
package com.sankuai.ng.config.sdk.role;

import java.util.List;
import java.util.Map;

public class PermissionModel {
    private List<RoleInfo> roleInfos;
    private List<RolePermission> rolePermissions;
    private List<RoleItem> roleItems;
    /**
     * 权限项 code -> 拥有该权限项的角色
     */
    private Map<Long, List<PermissionRole>> permissionRoleMap;
    private PermissionCodeConfig permissionCodeConfig;
    /**
     * 账号 id -> 该账号的角色 id
     */
    private Map<Integer, List<Long>> accountRoles;

    public List<RoleInfo> getRoleInfos() {
        return roleInfos;
    }

    public void setRoleInfos(List<RoleInfo> roleInfos) {
        this.roleInfos = roleInfos;
    }

    public List<RolePermission> getRolePermissions() {
        return rolePermissions;
    }

    public void setRolePermissions(List<RolePermission> rolePermissions) {
        this.rolePermissions = rolePermissions;
    }

    public List<RoleItem> getRoleItems() {
        return roleItems;
    }

    public void setRoleItems(List<RoleItem> roleItems) {
        this.roleItems = roleItems;
    }

    public Map<Long, List<PermissionRole>> getPermissionRoleMap() {
        return permissionRoleMap;
    }

    public void setPermissionRoleMap(Map<Long, List<PermissionRole>> permissionRoleMap) {
        this.permissionRoleMap = permissionRoleMap;
    }

    public PermissionCodeConfig getPermissionCodeConfig() {
        return permissionCodeConfig;
    }

    public void setPermissionCodeConfig(PermissionCodeConfig permissionCodeConfig) {
        this.permissionCodeConfig = permissionCodeConfig;
    }

    public Map<Integer, List<Long>> getAccountRoles() {
        return accountRoles;
    }

    public void setAccountRoles(Map<Integer, List<Long>> accountRoles) {
        this.accountRoles = accountRoles;
    }
}
