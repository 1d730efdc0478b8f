/*
 * 把本地服务配置里的权限设置（permissionConfig）转成端上的 PermissionModel：角色、权限、权限项、权限项 code ->
 * 拥有它的角色，以及账号 id -> 它的角色 id；缺的列表按空处理（RolePermissionManager 逐项遍历它们）。
 */
package com.sankuai.ng.config.converter.role;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.role.PermissionModel;
import com.sankuai.ng.config.sdk.role.PermissionRole;
import com.sankuai.ng.config.sdk.role.RoleInfo;
import com.sankuai.ng.config.sdk.role.RoleItem;
import com.sankuai.ng.config.sdk.role.RolePermission;
import com.sankuai.sjst.rms.localserver.sync.client.to.PermissionConfigTO;
import com.sankuai.sjst.rms.localserver.sync.client.to.PermissionTO;
import com.sankuai.sjst.rms.localserver.sync.client.to.RoleItemTO;
import com.sankuai.sjst.rms.localserver.sync.client.to.RoleTO;
import com.sankuai.sjst.rms.permission.thrift.model.account.BasicAccountTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields, so one instance can be shared. convert fills five separate collections from the
 * source, then attaches all of them to one new model through setters.
 */
public final class PermissionConverter implements Converter<PermissionConfigTO, PermissionModel> {

    @Override
    public PermissionModel convert(PermissionConfigTO to) {
        // Roles keep their source order. Only id and name are copied into each RoleInfo.
        List<RoleInfo> roleInfos = new ArrayList<>();
        if (to.getRoles() != null) {
            for (RoleTO role : to.getRoles()) {
                roleInfos.add(new RoleInfo(role.getId(), role.getName()));
            }
        }
        List<RolePermission> rolePermissions = new ArrayList<>();
        if (to.getPermissions() != null) {
            for (PermissionTO permission : to.getPermissions()) {
                // A null item-id list becomes a fresh empty ArrayList, so a RolePermission never
                // receives null here. A non-null list is handed over as it is, with no copy made
                // in this method.
                rolePermissions.add(new RolePermission(permission.getId(), permission.getName(),
                        permission.getItemIds() == null ? new ArrayList<Long>() : permission.getItemIds()));
            }
        }
        List<RoleItem> roleItems = new ArrayList<>();
        if (to.getItems() != null) {
            for (RoleItemTO item : to.getItems()) {
                roleItems.add(new RoleItem(item.getCode(), item.getName()));
            }
        }
        Map<Long, List<PermissionRole>> permissionRoleMap = new HashMap<>();
        if (to.getItemRoles() != null) {
            // Each role id is wrapped in its own PermissionRole, keeping list order. For example,
            // an entry 1001 -> [3, 5] becomes 1001 -> [PermissionRole(3), PermissionRole(5)].
            for (Map.Entry<Long, List<Integer>> entry : to.getItemRoles().entrySet()) {
                List<PermissionRole> roles = new ArrayList<>();
                for (Integer roleId : entry.getValue()) {
                    roles.add(new PermissionRole(roleId));
                }
                // The result is a HashMap, so the iteration order of the source map is not
                // preserved.
                permissionRoleMap.put(entry.getKey(), roles);
            }
        }
        Map<Integer, List<Long>> accountRoles = new HashMap<>();
        if (to.getAccts() != null) {
            for (BasicAccountTO account : to.getAccts()) {
                // put overwrites on a repeated key, so if two accounts share a bizAcctId the later
                // one's role ids win. The role-id list is stored as it comes, with no copy.
                accountRoles.put(account.getBizAcctId(), account.getRoleIds());
            }
        }
        // The model is built only after every collection is complete. Each setter receives a
        // collection created in this method, never null.
        PermissionModel model = new PermissionModel();
        model.setRoleInfos(roleInfos);
        model.setRolePermissions(rolePermissions);
        model.setRoleItems(roleItems);
        model.setPermissionRoleMap(permissionRoleMap);
        model.setAccountRoles(accountRoles);
        return model;
    }
}
