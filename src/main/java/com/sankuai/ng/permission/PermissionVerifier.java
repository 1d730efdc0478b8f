/*
 * 校验当前登录账号是否拥有一项权限：从权限配置取该账号的角色，任一角色拥有该权限 id 即有权限；
 * 账号不在配置里、没有角色或其角色都没有该权限时没有权限。
 */
package com.sankuai.ng.permission;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.role.PermissionCodeStatus;
import com.sankuai.ng.config.sdk.role.PermissionModel;
import com.sankuai.ng.config.sdk.role.RoleConfig;

import java.util.List;

public final class PermissionVerifier {

    private final Permission permission;

    private PermissionVerifier(Permission permission) {
        this.permission = permission;
    }

    public static PermissionVerifier create(Permission permission) {
        return new PermissionVerifier(permission);
    }

    /**
     * 该权限对当前账号的状态：账号没有该权限时为 NO_PERMISSION，否则为门店权限码的状态（未下发时按有效期内）
     */
    public PermissionStatus getStatus() {
        if (!hasPermission()) {
            return new PermissionStatus(PermissionStatus.NO_PERMISSION);
        }
        PermissionCodeStatus codeStatus = ServiceLocator.getService(IConfigService.class).getRole()
                .getPermissionStatus(permission.getId());
        return new PermissionStatus(codeStatus == null ? PermissionCodeStatus.EFFECTIVE.getType() : codeStatus.getType());
    }

    public boolean hasPermission() {
        RoleConfig roleConfig = ServiceLocator.getService(IConfigService.class).getRole();
        PermissionModel model = roleConfig.getRoleConfig();
        if (model == null || model.getAccountRoles() == null) {
            return false;
        }
        List<Long> roleIds = model.getAccountRoles().get(ShopInfoManager.getInstance().getAccountId());
        if (roleIds == null) {
            return false;
        }
        for (Long roleId : roleIds) {
            if (roleConfig.hasRolePermission(roleId.intValue(), permission.getId())) {
                return true;
            }
        }
        return false;
    }
}
