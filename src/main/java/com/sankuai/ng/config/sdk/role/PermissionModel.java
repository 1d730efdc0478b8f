/*
 * 权限配置模型：角色列表、权限列表、权限项列表、权限项到角色的映射、账号到角色的映射（当前员工的门店角色由它得出），
 * 以及权限码的文案与状态配置。
 */
package com.sankuai.ng.config.sdk.role;

import com.sankuai.ng.common.info.ShopInfoManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gathers the synced role and permission data and derives two views from it. getStaffRoles joins
 * the account role map with the current shop and account from ShopInfoManager, and getRoleMap
 * groups roleInfos by id. Setters store the caller's collections directly, and no method here
 * copies or validates them, so the derived views reflect the data as it is when they are called.
 */
public class PermissionModel {
    /**
     * Source for getRoleMap. A null list yields an empty map.
     */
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
    /**
     * 角色管控设置：权限配置不带，未下发时为 null（未开启）
     */
    private RoleSetting roleSetting;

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

    /**
     * 当前登录员工的角色：本配置只有当前门店一份，故至多一条（当前门店 -> 该账号的角色 id）
     */
    public List<StaffRoleInfo> getStaffRoles() {
        // Reads the process-wide ShopInfoManager instance, so the result depends on which account
        // and shop are current at the time of the call.
        ShopInfoManager shopInfo = ShopInfoManager.getInstance();
        // A null map and an account with no entry both leave roleIds null.
        List<Long> roleIds = accountRoles == null ? null : accountRoles.get(shopInfo.getAccountId());
        if (roleIds == null) {
            // Returns empty rather than null, so callers can iterate without a check.
            return Collections.emptyList();
        }
        // Exactly one entry, pairing the current shop id with the account's role id list as
        // stored, not copied.
        return Collections.singletonList(new StaffRoleInfo(shopInfo.getShopId(), roleIds));
    }

    /**
     * 角色 id -> 该 id 的角色
     */
    public Map<Long, List<RoleInfo>> getRoleMap() {
        // Built fresh on every call, so changing the result does not affect the model.
        Map<Long, List<RoleInfo>> roleMap = new HashMap<>();
        if (roleInfos != null) {
            for (RoleInfo roleInfo : roleInfos) {
                // RoleInfo ids are int. Widening to long matches the map's key type, so lookups
                // must use a long key such as 5L, not 5.
                List<RoleInfo> roles = roleMap.get((long) roleInfo.getId());
                // The first time an id appears, its list is created. Later entries with the same
                // id are appended in source order, so two roles with id 5 end up in one list under
                // 5L.
                if (roles == null) {
                    roles = new ArrayList<>();
                    roleMap.put((long) roleInfo.getId(), roles);
                }
                roles.add(roleInfo);
            }
        }
        // An empty map, never null, when roleInfos is null.
        return roleMap;
    }

    public RoleSetting getRoleSetting() {
        return roleSetting;
    }
}
