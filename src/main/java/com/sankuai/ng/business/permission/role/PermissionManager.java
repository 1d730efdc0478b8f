/*
 * A lazily created singleton that looks up the role flow service and the role configuration once,
 * when its holder class first loads. The builder gets the flow service through getFlowSpi. The
 * captured roleConfig is reused on every checkRoleEnabled call.
 */
package com.sankuai.ng.business.permission.role;

import com.sankuai.ng.business.permission.role.interfaces.IPermissionRoleFlowSPI;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.role.PermissionModel;
import com.sankuai.ng.config.sdk.role.RoleConfig;

import java.util.List;

public final class PermissionManager {
    private static final String TAG = "PermissionManager";

    private final IPermissionRoleFlowSPI flowSpi;
    private final RoleConfig roleConfig;

    private PermissionManager() {
        final IConfigService configService = ServiceLocator.getService(IConfigService.class);
        flowSpi = ServiceLocator.getService(IPermissionRoleFlowSPI.class);
        roleConfig = configService.getRole();
    }

    /**
     * Joins the first two names with a dash, so [A, B, C] gives A-B. A null list or fewer than two
     * names gives an empty string.
     */
    private static String joinFirstTwo(List<String> roleNames) {
        if (roleNames != null && roleNames.size() >= 2) {
            return roleNames.get(0) + "-" + roleNames.get(1);
        }
        return "";
    }

    public static PermissionManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Reports whether role control is switched on in the permission model. A missing model or a
     * missing role setting counts as off.
     */
    public boolean checkRoleEnabled() {
        final PermissionModel model = roleConfig.getPermissionModel();

        if (null != model && null != model.getRoleSetting()) {
            return model.getRoleSetting().isEnabled();
        }
        return false;
    }

    IPermissionRoleFlowSPI getFlowSpi() {
        return flowSpi;
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * guarantees it is constructed exactly once, even across threads.
     */
    private static class InstanceHolder {
        static final PermissionManager INSTANCE = new PermissionManager();
    }
}
