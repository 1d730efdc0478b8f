/*
 * 本地服务下发的门店信息与权限模块（同步结果的形状）转成配置中心对外给出的 thrift 结构：
 * 门店名称与电话转成门店核心信息；角色、账号原样带过，权限项按“权限项 code -> 拥有它的角色”
 * 归到各角色名下（权限 code 即权限项 code，名称为权限项名称）。
 */
package com.sankuai.erp.waiter.ng.config;

import com.sankuai.sjst.rms.localserver.sync.client.to.PermissionConfigTO;
import com.sankuai.sjst.rms.localserver.sync.client.to.PoiConfigTO;
import com.sankuai.sjst.rms.localserver.sync.client.to.RoleItemTO;
import com.sankuai.sjst.rms.org.thrift.model.poi.PoiCoreInfoTO;
import com.sankuai.sjst.rms.permission.thrift.model.pm.PermissionTO;
import com.sankuai.sjst.rms.permission.thrift.model.pm.PosPermissionSettingsTO;
import com.sankuai.sjst.rms.permission.thrift.model.pm.RoleTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static, package-private converters. Each one returns null for a null input and otherwise builds
 * new thrift objects.
 */
final class SyncConfigConverter {

    private SyncConfigConverter() {
    }

    static PoiCoreInfoTO toPoiCoreInfo(PoiConfigTO poiConfig) {
        if (poiConfig == null) {
            return null;
        }
        // Only the name and phone are copied, and every other core-info field stays unset.
        return new PoiCoreInfoTO().setPoiName(poiConfig.getPoiName()).setPhone(poiConfig.getPhone());
    }

    static PosPermissionSettingsTO toPermissionSettings(PermissionConfigTO permissionConfig) {
        if (permissionConfig == null) {
            return null;
        }
        List<RoleTO> roles = new ArrayList<>();
        if (permissionConfig.getRoles() != null) {
            for (com.sankuai.sjst.rms.localserver.sync.client.to.RoleTO role : permissionConfig.getRoles()) {
                // The sync role's id becomes roleId and its name is copied unchanged; a null role
                // list gives an empty roles list.
                roles.add(new RoleTO().setRoleId(role.getId()).setName(role.getName()));
            }
        }
        // Maps each item code to its name, and a repeated code keeps the last name seen.
        Map<Long, String> itemNames = new HashMap<>();
        if (permissionConfig.getItems() != null) {
            for (RoleItemTO item : permissionConfig.getItems()) {
                itemNames.put(item.getCode(), item.getName());
            }
        }
        Map<Long, List<PermissionTO>> rolePermissions = new HashMap<>();
        if (permissionConfig.getItemRoles() != null) {
            // Inverts itemRoles from item code to the roles holding it. If item 5 is held by roles
            // 1 and 2, one permission with code 5 goes under role 1 and another under role 2.
            for (Map.Entry<Long, List<Integer>> entry : permissionConfig.getItemRoles().entrySet()) {
                for (Integer roleId : entry.getValue()) {
                    List<PermissionTO> permissions = rolePermissions.get(roleId.longValue());
                    if (permissions == null) {
                        permissions = new ArrayList<>();
                        rolePermissions.put(roleId.longValue(), permissions);
                    }
                    // The long item code is narrowed with intValue, and an item absent from items
                    // gets a null name.
                    permissions.add(new PermissionTO().setCode(entry.getKey().intValue()).setName(itemNames.get(entry.getKey())));
                }
            }
        }
        // Accounts pass through unconverted.
        return new PosPermissionSettingsTO().setRoles(roles).setRolePermissions(rolePermissions)
                .setAccts(permissionConfig.getAccts());
    }
}
