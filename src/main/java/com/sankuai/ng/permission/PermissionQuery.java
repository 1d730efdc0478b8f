/*
 * 只查询一项权限对当前账号的状态，不弹框：of(permission).check() 得到该权限的状态（PermissionVerifier）。
 */
package com.sankuai.ng.permission;

public final class PermissionQuery {

    /**
     * Holds only the permission; each check builds a new verifier, so repeated checks reflect the
     * role at that moment.
     */
    private final Permission permission;

    private PermissionQuery(Permission permission) {
        this.permission = permission;
    }

    public static PermissionQuery of(Permission permission) {
        return new PermissionQuery(permission);
    }

    public PermissionStatus check() {
        // Returns only the status; use PermissionChecker2 or PermissionRequest when the granted
        // flag is needed.
        return PermissionVerifier.create(permission).getStatus();
    }
}
