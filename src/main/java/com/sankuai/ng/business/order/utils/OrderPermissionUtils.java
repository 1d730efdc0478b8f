/*
 * Answers whether the current user may perform charge-back and refund actions by asking
 * PermissionChecker for each permission's status. Every check treats a missing status as allowed
 * and blocks only when the status state equals 4.
 */
package com.sankuai.ng.business.order.utils;

import com.sankuai.ng.permission.PermissionChecker;
import com.sankuai.ng.permission.PermissionStatus;
import com.sankuai.ng.permission.Permissions;

public class OrderPermissionUtils {

    /**
     * 是否允许部分退单
     *
     * @return true：允许
     */
    public static boolean isChargePartBackAllowed() {
        // Example: state 4 returns false; state 0 or 1 returns true; a null status returns true.
        PermissionStatus status = PermissionChecker.check(Permissions.Orders.CHARGE_PART_BACK).getStatus();
        return status == null || status.getState()
                != 4;
    }

    /**
     * 是否允许全部退单
     *
     * @return true：允许
     */
    public static boolean isChargeBackAllowed() {
        PermissionStatus status = PermissionChecker.check(Permissions.Orders.CHARGE_BACK).getStatus();
        return status == null || status.getState()
                != 4;
    }

    /**
     * 是否允许退单，部分或全部
     *
     * @return true：允许
     */
    public static boolean canChargeBack() {
        // Needs both the full and the partial permission; if either one is blocked the result is
        // false.
        return isChargeBackAllowed() && isChargePartBackAllowed();
    }


    /**
     * 是否允许独立退款
     *
     * @return true：允许
     */
    public static boolean isRefundMoneyAllowed() {
        PermissionStatus status = PermissionChecker.check(Permissions.Orders.REFUND_MONEY).getStatus();
        return status == null || status.getState()
                != 4;
    }

    /**
     * 是否允许单据退单
     *
     * @return true：允许
     */
    public static boolean isRefundOrderAllowed() {
        PermissionStatus status = PermissionChecker.check(Permissions.Orders.REFUND_ORDER_NEW).getStatus();
        return status == null || status.getState()
                != 4;
    }

    /**
     * 是否允许取消打印和退单
     *
     * @return true：允许
     */
    public static boolean isCancelPrintRetreatAllowed() {
        PermissionStatus status = PermissionChecker.check(Permissions.Orders.CANCEL_PRINT_RETREAT).getStatus();
        return status == null || status.getState()
                != 4;
    }

}
