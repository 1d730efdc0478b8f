/*
 * Checks whether the current shop's role permission list contains a given code, with one public
 * check for each fixed code.
 */
package com.sankuai.ng.mobile.table.util;

import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.sdk.role.RoleInfo;
import com.sankuai.ng.mobile.table.TableConfigUtils;
import com.sankuai.ng.permission.Permissions;

import java.util.List;

public class RoleUtil {

    public static final int ROLE_CODE_1751 = 1751;
    public static final int ROLE_CODE_1752 = 1752;
    public static final int ROLE_CODE_2365 = 2365;

    /**
     * Scans TableConfigUtils.getRolesForCurrentShop(), fetched again on every call. An empty or
     * null list gives false, and the first matching code returns true, so duplicate codes do not
     * change the answer.
     */
    private static boolean hasRole(int roleCode) {
        List<RoleInfo> rs = TableConfigUtils.getRolesForCurrentShop();
        if (CollectionUtils2.isEmpty(rs)) {
            return false;
        }
        for (RoleInfo r : rs) {
            if (r.getId() == roleCode) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRole1751() {
        return hasRole(ROLE_CODE_1751);
    }

    public static boolean isRole1752() {
        return hasRole(ROLE_CODE_1752);
    }

    public static boolean isRole2365() {
        return hasRole(ROLE_CODE_2365);
    }

    /**
     * 是否可以管理（解锁）他人锁定的桌台
     */
    public static boolean isAdmin() {
        return PermissionChecker2.check(Permissions.Pay.MANAGE_LOCK_TABLE).isGranted();
    }

    /**
     * 是否有锁台权限
     */
    public static boolean hasLockPermission() {
        return PermissionChecker2.check(Permissions.Pay.LOCK_TABLE).isGranted();
    }
}
