/*
 * Decides whether a user holds any of the role ids a PermissionRequest asks for, using the role
 * configuration from the config service. checkAbility is the core test. checkWithErrorToast adds a
 * toast through the view service when the check fails. request either returns an immediate granted
 * result or builds a prompt message from the required role names and hands the request to the view
 * service's upgradePermission. The class is registered as the IPermissionRoleFlowSPI
 * implementation under the key permission-flow-role.
 */
package com.sankuai.ng.business.permission.role;

import com.sankuai.ng.business.permission.role.interfaces.IPermissionRoleFlowSPI;
import com.sankuai.ng.business.permission.role.interfaces.IPermissionRoleViewSPI;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.role.Role;
import com.sankuai.ng.config.sdk.role.RoleConfig;
import com.sankuai.ng.config.sdk.role.RoleInfo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 权限管控流程控制
 */
@Keep
@ServiceInterface(interfaceClass = IPermissionRoleFlowSPI.class, key = "permission-flow-role")
public final class PermissionRoleFlow implements IPermissionRoleFlowSPI {
    private static final String TAG = "PermissionRoleFlow";

    @Override
    public boolean checkAbility(PermissionRequest request) {
        // The result defaults to pass. An empty roleIds list, a missing role config, or no role
        // for the user all fall through to true. Only a failed account lookup returns false early.
        boolean checkPass = true;
        if (CollectionUtils2.isEmpty((Collection<?>) request.roleIds)) {
            Logger2.error(TAG, "check roleIds empty");
        } else {
            int userId = request.getUserId();
            // A userId of 0 means none was set on the request, so the currently logged-in account
            // is checked instead.
            if (userId == 0) {
                try {
                    userId = ShopInfoManager.getInstance().getAccountId();
                } catch (IllegalStateException e) {
                    Logger2.error(TAG, "check userId error");
                    return false;
                }
            }
            final IConfigService configService = ServiceLocator.getService(IConfigService.class);
            final RoleConfig roleConfig = configService.getRole();
            if (null != roleConfig) {
                final Role role = roleConfig.getRoleByUserId(userId);
                if (role != null) {
                    // If any role the user holds has control type 2, everything is granted,
                    // regardless of which ids were requested.
                    for (long roleId : role.getRoleIds()) {
                        // 一级权限的控制类型为2时直接通过，不再判断二级权限
                        final RoleInfo info1 = roleConfig.getRoleInfo(roleId);
                        if (info1 != null && info1.getControlType() == 2) {
                            return true;
                        }
                    }
                    // 判断二级权限是否命中
                    final List<Long> temp = new ArrayList(request.roleIds);
                    temp.retainAll(role.getRoleIds());
                    checkPass = !CollectionUtils2.isEmpty((Collection<?>) temp);
                }
            }
        }
        return checkPass;
    }

    @Override
    public boolean checkWithErrorToast(PermissionRequest request) {
        // On denial it also shows the request's message through the view service, if one is
        // registered.
        boolean canIDoSomething = checkAbility(request);
        IPermissionRoleViewSPI permissionService = ServiceLocator.getService(IPermissionRoleViewSPI.class);
        if (!canIDoSomething && permissionService != null) {
            permissionService.showIllegal(request);
        }
        return canIDoSomething;
    }

    @Override
    public Single<PermissionResult> request(PermissionRequest request) {
        // A request that is already permitted completes at once as granted, without showing any
        // UI.
        if (checkAbility(request)) {
            Logger2.info(TAG, "request  pass");
            return Single.just(new PermissionResult(request, true));
        }
        IPermissionRoleViewSPI permissionService = ServiceLocator.getService(IPermissionRoleViewSPI.class);
        // With no view service registered there is no way to prompt, so the result is reported as
        // granted.
        if (null == permissionService) {
            Logger2.error(TAG, "IPermissionSPI is null");
            return Single.just(new PermissionResult(request, true));
        }
        // 从权限配置中取权限name，并显示在提示文案中
        StringBuilder privilegeNames = new StringBuilder();
        // Any failure while collecting names is only logged. An empty name list then falls back to
        // the default label below.
        try {
            final List<String> roleNames = new ArrayList<>();
            final IConfigService configService = ServiceLocator.getService(IConfigService.class);
            final RoleConfig roleConfig = configService.getRole();
            for (long roleId : request.roleIds) {
                RoleInfo roleInfo = roleConfig.getRoleInfo(roleId);
                if (null != roleInfo && !StringUtils2.isEmpty(roleInfo.getName())) {
                    roleNames.add(roleInfo.getName());
                }
            }
            final Iterator<String> iterator = roleNames.iterator();
            while (iterator.hasNext()) {
                privilegeNames.append(iterator.next());
                // A separator is added only between names, so [A, B, C] becomes A/B/C.
                if (!StringUtils2.isEmpty(privilegeNames) && iterator.hasNext()) {
                    privilegeNames.append("/");
                }
            }
        } catch (Exception e) {
            Logger2.warn(TAG, e);
        }
        final String privilege = StringUtils2.isEmpty(privilegeNames.toString()) ? "管理员" : privilegeNames.toString();
        // 提示文案会对权限名称进行截取，截取规则：如果大于25个字符则截取前 24 个字符，否则不处理
        if (privilege.length() > 25) {
            // Example: a 30-character name string keeps characters 0 to 23 and adds three dots,
            // giving 27 characters in the message.
            request.message = String.format("当前操作没有权限，请使用%s的帐号权限授权(仅本次生效)", privilege.substring(0, 24) + "...");
        } else {
            request.message = String.format("当前操作没有权限，请使用%s的帐号权限授权(仅本次生效)", privilege);
        }
        // The message set above travels on the request. The view service decides how the upgrade
        // is shown and what result the returned Single emits.
        return permissionService.upgradePermission(request, request.account);
    }
}
