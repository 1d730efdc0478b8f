/*
 * 权限的展示名：权限配置里有该权限 id 时用配置的名称，没有时用权限自带的描述。
 */
package com.sankuai.ng.permission;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.role.RolePermission;

public final class PermissionNameResolver {

    /**
     * Created eagerly; it holds no state, so one instance serves every caller.
     */
    private static final PermissionNameResolver INSTANCE = new PermissionNameResolver();

    private PermissionNameResolver() {
    }

    public static PermissionNameResolver getInstance() {
        return INSTANCE;
    }

    public String getPermissionName(Permission permission) {
        // Reads the configuration on every call, so names follow config changes; a null config
        // service or role would throw here.
        RolePermission configured = ServiceLocator.getService(IConfigService.class).getRole().getPermissionById(permission.getId());
        // A configured name wins, and otherwise the permission's own description is used.
        return configured != null ? configured.getName() : permission.getDescription();
    }
}
