/*
 * Reports whether the current account holds the lock-table and manage-lock-table permissions,
 * asking PermissionChecker2 afresh on every call.
 */
package com.sankuai.ng.business.shoppingcart.utils;

import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.Permissions;

/**
 * 桌台相关权限工具类
 */
public final class TablePermissionUtil {

    private TablePermissionUtil() {
    }

    /**
     * 是否有锁台权限
     * @return true 有权限
     */
    public static boolean isLockTablePermitted() {
        return PermissionChecker2.check(Permissions.Pay.LOCK_TABLE).isGranted();
    }

    /**
     * 是否有管理锁台订单的权限
     */
    public static boolean isManageLockTablePermitted() {
        // TableUtil uses this to choose the lock tip text and to grant ADMIN_OPT.
        return PermissionChecker2.check(Permissions.Pay.MANAGE_LOCK_TABLE).isGranted();
    }
}
