/*
 * Decides lock-table behaviour for a table order from the business configuration, the order's lock
 * operator id, the current account and permissions. getLockTableType walks the configuration chain
 * and feeds isManualLocked, which getLockOptMenuById consults only when no operator holds the
 * lock. getLockOptType compares the operator id with the logged-in account to decide who may act,
 * and getTable looks up a table through the service locator.
 */
package com.sankuai.ng.business.shoppingcart.utils;

import com.sankuai.ng.business.table.common.ITableComponentWaiter;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.LockTableType;
import com.sankuai.ng.config.sdk.business.TableConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

public final class TableUtil {

    /** 日志TAG */
    private static final String TAG = "TableUtil";

    /**
     * LockOptMenu：操作菜单枚举类型
     */
    public enum LockOptMenu {
        /**
         * 不显示任何按钮：未锁台且未开启手动锁台
         */
        NONE,

        /**
         * 显示"锁台选项"：未锁台且开启了手动锁台
         */
        LOCK,

        /**
         * 显示"解锁选项"：已锁台
         */
        UNLOCK
    }

    /** 构造方法私有化 */
    private TableUtil() {}

    /**
     * @return 锁台类型
     */
    public static LockTableType getLockTableType() {
        // Any level of the configuration may be absent: a null anywhere along the chain, or a null
        // lock type, yields LockTableType.NONE instead of throwing.
        BusinessConfig2 businessConfig2 = DataServiceFacade.getBusinessRules();
        if (businessConfig2 == null) {
            return LockTableType.NONE;
        }

        BusinessConfig3 businessConfig3 = businessConfig2.getConfig();
        if (businessConfig3 == null) {
            return LockTableType.NONE;
        }

        TableConfig tableConfig = businessConfig3.getTableConfig();
        if (tableConfig == null) {
            return LockTableType.NONE;
        }

        return tableConfig.getLockTableType() == null ? LockTableType.NONE : tableConfig.getLockTableType();
    }

    /** @return 是否开启了手动锁台功能 */
    public static boolean isManualLocked() {
        // Only the two manual lock types count, so NONE and every other type give false.
        LockTableType lockTableType = getLockTableType();
        return lockTableType == LockTableType.MANUAL_AND_PRE_LOCK
                || lockTableType == LockTableType.MANUAL_LOCK;
    }

    /**
     * Returns null rather than NONE when the order or its base is missing, so callers must check
     * for null.
     */
    public static LockOptMenu getLockOptMenuByOrder(Order order) {
        if (order == null || order.getBase() == null) {
            return null;
        }
        return getLockOptMenuById(order.getBase().getLockTableOperatorId());
    }

    public static LockOptMenu getLockOptMenuById(long lockTableOperatorId) {
        // A positive operator id means some account holds the lock, so unlocking is offered
        // whatever the manual-lock setting. Zero or below means unlocked, so id 0 with MANUAL_LOCK
        // configured gives LOCK.
        if (lockTableOperatorId > 0) {
            return LockOptMenu.UNLOCK;
        } else if (TableUtil.isManualLocked()) {
            return LockOptMenu.LOCK;
        } else {
            return LockOptMenu.NONE;
        }
    }

    public static String getLockTipMessage(boolean isLock) {
        if (isLock) {
            // The wording depends on the current account's manage-lock permission, not on which
            // account locked the table.
            if (TablePermissionUtil.isManageLockTablePermitted()) {
                return "桌台已锁台，其他账号无法操作该桌台";
            } else {
                return "桌台已锁台，除您和管理员外的其他账号无法操作该桌台";
            }
        } else {
            return "桌台已解锁";
        }
    }

    public static LockOptType getLockOptType(long lockTableOperatorId) {
        // Checks run in order, so the permission is read only for other accounts. An unlocked
        // table (id 0 or below) or the lock holder's own account gives OPT. Id 5 seen by account 7
        // gives ADMIN_OPT if manage-lock is granted, otherwise NOT_OPT.
        if (lockTableOperatorId <= 0) {
            return LockOptType.OPT;
        } else if (lockTableOperatorId == ShopInfoManager.getInstance().getAccountId()) {
            return LockOptType.OPT;
        } else if (TablePermissionUtil.isManageLockTablePermitted()) {
            return LockOptType.ADMIN_OPT;
        } else {
            return LockOptType.NOT_OPT;
        }
    }

    /**
     * LockOptType：锁台操作类型
     */
    public enum LockOptType {
        /**
         * 普通操作：即当前收银员是锁台收银员，或者已解锁
         */
        OPT,

        /**
         * 管理员操作：当前收银非锁台收银员，且有权限“管理锁台”
         */
        ADMIN_OPT,

        /**
         * 无权限操作:当前收银非锁台收银员，且未开启“管理锁台”权限
         */
        NOT_OPT
    }

    /**
     * 根据桌台id获取桌台信息
     * @param tableId 桌台id
     * @param orderUuid 订单的uuid
     */
    public static TableTO getTable(long tableId, String orderUuid) {
        // Returns null when no table component is registered; otherwise it returns whatever
        // findTable gives.
        ITableComponentWaiter tableComponentWaiter = ServiceLocator.getService(ITableComponentWaiter.class);
        if (tableComponentWaiter == null) {
            return null;
        }
        return tableComponentWaiter.findTable(tableId, orderUuid);
    }
}
