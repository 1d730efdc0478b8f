/*
 * 角色与权限配置的查询接口：角色、权限、权限项、权限码的文案与状态，以及某角色是否拥有某权限；账号的各角色。
 */
package com.sankuai.ng.config.sdk.role;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Query interface over role and permission data. Abstract methods do the lookups. The default
 * methods build Role, RoleGroup and RoleInfo answers only from getRoleById and getRoleConfig, so
 * implementing those is enough for them to work.
 */
public interface RoleConfig {
    PermissionModel getRoleConfig();

    /**
     * 部分调用方所用的名字，同 getRoleConfig()
     */
    default PermissionModel getPermissionModel() {
        return getRoleConfig();
    }

    boolean hasRolePermission(int roleId, int permissionCode);

    RoleInfo getRoleById(int roleId);

    RolePermission getPermissionById(int permissionId);

    Collection<RolePermission> getAllPermissions();

    RoleItem getItemByCode(long itemCode);

    String getPermissionLabel(int permissionId);

    PermissionCodeStatus getPermissionStatus(int permissionId);

    /**
     * 角色 id 所在的角色组：已知的角色自成一组，未知的 id 没有组
     */
    default RoleGroup getRoleGroup(int roleId) {
        // If role 4 is known, the result is a group holding only 4L. An unknown id gives null.
        return getRoleById(roleId) == null ? null : new RoleGroup(Collections.singletonList((long) roleId));
    }

    /**
     * 账号的角色：角色 id 取自权限配置的账号角色表；账号没有角色时为 null
     */
    default Role getRoleByUserId(int userId) {
        PermissionModel model = getRoleConfig();
        // A null model, a null account map or no entry for userId all lead to null.
        List<Long> roleIds = model == null || model.getAccountRoles() == null ? null : model.getAccountRoles().get(userId);
        // The name is null here. Only the role id list is carried.
        return roleIds == null ? null : new Role(null, roleIds);
    }

    /**
     * 同 getRoleById，按 long 型角色 id
     */
    default RoleInfo getRoleInfo(long roleId) {
        // Narrows the id to int before delegating to getRoleById.
        return getRoleById((int) roleId);
    }

    /**
     * 按 id 取角色，名称取自角色信息；未知的 id 返回 null
     */
    default Role getRole(Long roleId) {
        // A null boxed id returns null directly instead of unboxing and throwing.
        RoleInfo info = roleId == null ? null : getRoleById(roleId.intValue());
        // The Role is built from the name only, so its id list is empty.
        return info == null ? null : new Role(info.getName());
    }
}
