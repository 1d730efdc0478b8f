/*
 * Records table operations (open, join, revoke, clear, transfer, merge and order cancel) as
 * entries through BusinessMonitor.logOrderBooking. Each static method makes exactly one such call,
 * built from its arguments. Every call passes a fixed event label, the order id, a description, a
 * reason, the caller's time run through the inherited adjustTime, and a status. The plain variants
 * send an empty reason and status 0, while the WithReason and Failed variants forward the caller's
 * reason and status under the same label as their plain counterpart. Apart from the shared patch
 * redirect field, no state is kept between calls, so the methods can be called in any order.
 */
package com.sankuai.erp.waiter.ng.table.helper;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.TimeUtils;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

/**
 * Every member is static, and adjustTime is reached unqualified through the TimeUtils superclass;
 * the constructor does nothing beyond its patch check.
 */
public final class TableOperationLogger extends TimeUtils {
    /**
     * Shared by every method here: each one first asks PatchProxy.isSupport with this field, and
     * on true hands its arguments to accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TableOperationLogger() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "344b8b1557821e3525fe248c59078ee8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "344b8b1557821e3525fe248c59078ee8", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * tableCombo must not be null, because its toString and orderId are read directly and the
     * annotation alone does not check this.
     */
    public static void openTable(@NonNull TableComboTO tableCombo, long time) {
        if (PatchProxy.isSupport(new Object[]{tableCombo, new Long(time)}, null, changeQuickRedirect, true, "415ed7e0e9045b10fa7542650d421e3c", 4611686018427387904L, new Class[]{TableComboTO.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableCombo, new Long(time)}, null, changeQuickRedirect, true, "415ed7e0e9045b10fa7542650d421e3c", new Class[]{TableComboTO.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // The combo's whole toString output becomes the description, so its format decides what
        // the log entry shows.
        String desc = tableCombo.toString();
        // The reason is empty and the status is 0, as in every plain variant here.
        BusinessMonitor.logOrderBooking("桌台-开台", tableCombo.orderId, desc, "", adjustTime(time), 0);
    }

    /**
     * Same shape as openTable but under the join label, and the joined combo's orderId identifies
     * the entry.
     */
    public static void joinTable(@NonNull TableComboTO tableCombo, long time) {
        if (PatchProxy.isSupport(new Object[]{tableCombo, new Long(time)}, null, changeQuickRedirect, true, "8e818d8aae4353965ae4bdea5c47fbf6", 4611686018427387904L, new Class[]{TableComboTO.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableCombo, new Long(time)}, null, changeQuickRedirect, true, "8e818d8aae4353965ae4bdea5c47fbf6", new Class[]{TableComboTO.class, Long.TYPE}, Void.TYPE);
            return;
        }
        String desc = tableCombo.toString();
        BusinessMonitor.logOrderBooking("桌台-拼桌", tableCombo.orderId, desc, "", adjustTime(time), 0);
    }

    /**
     * Only an order id is known here, so both the description and the reason are empty.
     */
    public static void revokeTable(@NonNull String orderId, long time) {
        if (PatchProxy.isSupport(new Object[]{orderId, new Long(time)}, null, changeQuickRedirect, true, "98257bac66761a60c6da139b2f837681", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, new Long(time)}, null, changeQuickRedirect, true, "98257bac66761a60c6da139b2f837681", new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        BusinessMonitor.logOrderBooking("桌台-撤台", orderId, "", "", adjustTime(time), 0);
    }

    /**
     * Shares its label with revokeTable; the caller's status and reason replace 0 and the empty
     * reason, and reason is passed on as given, even when null.
     */
    public static void revokeTableWithReason(@NonNull String orderId, int status, String reason, long time) {
        if (PatchProxy.isSupport(new Object[]{orderId, new Integer(status), reason, new Long(time)}, null, changeQuickRedirect, true, "f37e6754a5b2b285b1fea0f3f40ed247", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, new Integer(status), reason, new Long(time)}, null, changeQuickRedirect, true, "f37e6754a5b2b285b1fea0f3f40ed247", new Class[]{String.class, Integer.TYPE, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        BusinessMonitor.logOrderBooking("桌台-撤台", orderId, "", reason, adjustTime(time), status);
    }

    /**
     * Counterpart of revokeTable for clearing, with an empty description and reason and status 0.
     */
    public static void clearTable(@NonNull String orderId, long time) {
        if (PatchProxy.isSupport(new Object[]{orderId, new Long(time)}, null, changeQuickRedirect, true, "acbde593c326ac655ac598c68f32b21a", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, new Long(time)}, null, changeQuickRedirect, true, "acbde593c326ac655ac598c68f32b21a", new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        BusinessMonitor.logOrderBooking("桌台-清台", orderId, "", "", adjustTime(time), 0);
    }

    /**
     * Uses the same label as clearTable, but carries the caller's status and reason.
     */
    public static void clearTableWithReason(@NonNull String orderId, int status, String reason, long time) {
        if (PatchProxy.isSupport(new Object[]{orderId, new Integer(status), reason, new Long(time)}, null, changeQuickRedirect, true, "566b268e35fe473c2a2a5f1b7eda9b98", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, new Integer(status), reason, new Long(time)}, null, changeQuickRedirect, true, "566b268e35fe473c2a2a5f1b7eda9b98", new Class[]{String.class, Integer.TYPE, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        BusinessMonitor.logOrderBooking("桌台-清台", orderId, "", reason, adjustTime(time), status);
    }

    /**
     * tableId is boxed for %s, and a null newTable prints as "null" rather than throwing.
     */
    public static void transferTable(@NonNull String orderId, long tableId, TableComboTO newTable, long time) {
        if (PatchProxy.isSupport(new Object[]{orderId, new Long(tableId), newTable, new Long(time)}, null, changeQuickRedirect, true, "d14610627dcfd981a7df3ab457b11aff", 4611686018427387904L, new Class[]{String.class, Long.TYPE, TableComboTO.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, new Long(tableId), newTable, new Long(time)}, null, changeQuickRedirect, true, "d14610627dcfd981a7df3ab457b11aff", new Class[]{String.class, Long.TYPE, TableComboTO.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // For example, orderId "A1", tableId 12 and a combo whose toString is "X" give a
        // description naming A1, 12 and X, with no reason and status 0.
        BusinessMonitor.logOrderBooking("桌台-转台", orderId, String.format("将订单 id: %s 转到桌台 id: %s, 产出的新桌台是: %s", orderId, tableId, newTable), "", adjustTime(time), 0);
    }

    /**
     * Failure variant of transferTable under the same label; the description leaves out any new
     * table, and the caller's status and reason are logged.
     */
    public static void transferTableFailed(@NonNull String orderId, long tableId, int status, String reason, long time) {
        if (PatchProxy.isSupport(new Object[]{orderId, new Long(tableId), new Integer(status), reason, new Long(time)}, null, changeQuickRedirect, true, "3689ee4897b09458885f65e966574533", 4611686018427387904L, new Class[]{String.class, Long.TYPE, Integer.TYPE, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, new Long(tableId), new Integer(status), reason, new Long(time)}, null, changeQuickRedirect, true, "3689ee4897b09458885f65e966574533", new Class[]{String.class, Long.TYPE, Integer.TYPE, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        BusinessMonitor.logOrderBooking("桌台-转台", orderId, String.format("将订单 id: %s 转到桌台 id: %s 失败", orderId, tableId), reason, adjustTime(time), status);
    }

    /**
     * Logs orderId merged into targetOrderId along with the resulting combo; as in transferTable,
     * a null targetOrderId or newTable formats as "null".
     */
    public static void mergeTable(@NonNull String orderId, String targetOrderId, TableComboTO newTable, long time) {
        if (PatchProxy.isSupport(new Object[]{orderId, targetOrderId, newTable, new Long(time)}, null, changeQuickRedirect, true, "12508a49b61d07d0158e4a7e0a20c20a", 4611686018427387904L, new Class[]{String.class, String.class, TableComboTO.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, targetOrderId, newTable, new Long(time)}, null, changeQuickRedirect, true, "12508a49b61d07d0158e4a7e0a20c20a", new Class[]{String.class, String.class, TableComboTO.class, Long.TYPE}, Void.TYPE);
            return;
        }
        BusinessMonitor.logOrderBooking("桌台-并台", orderId, String.format("将订单 id: %s 并台到订单 id: %s, 产出的新桌台是: %s", orderId, targetOrderId, newTable), "", adjustTime(time), 0);
    }

    /**
     * Failure counterpart of mergeTable, logged under the same label with the caller's status and
     * reason.
     */
    public static void mergeTableFailed(@NonNull String orderId, String targetOrderId, int status, String reason, long time) {
        if (PatchProxy.isSupport(new Object[]{orderId, targetOrderId, new Integer(status), reason, new Long(time)}, null, changeQuickRedirect, true, "592553cef305db1a31eba2e4d2061dae", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, targetOrderId, new Integer(status), reason, new Long(time)}, null, changeQuickRedirect, true, "592553cef305db1a31eba2e4d2061dae", new Class[]{String.class, String.class, Integer.TYPE, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        BusinessMonitor.logOrderBooking("桌台-并台", orderId, String.format("将订单 id: %s 并台到订单 id: %s 失败", orderId, targetOrderId), reason, adjustTime(time), status);
    }

    /**
     * Unlike the combo-based methods, the order id comes from tableInfo.getOrderId(), and the
     * description holds only the table name after a short prefix.
     */
    public static void cancelTableOrder(@NonNull TableInfo tableInfo, long time) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, new Long(time)}, null, changeQuickRedirect, true, "5cacc596c3eb4d3d8e0a59603feb624c", 4611686018427387904L, new Class[]{TableInfo.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, new Long(time)}, null, changeQuickRedirect, true, "5cacc596c3eb4d3d8e0a59603feb624c", new Class[]{TableInfo.class, Long.TYPE}, Void.TYPE);
            return;
        }
        String desc = String.format("桌台: %s", tableInfo.getTableName());
        BusinessMonitor.logOrderBooking("桌台-撤单", tableInfo.getOrderId(), desc, "", adjustTime(time), 0);
    }

    /**
     * Same label and description as cancelTableOrder, plus the caller's status and reason.
     */
    public static void cancelTableOrderWithReason(@NonNull TableInfo tableInfo, int status, String reason, long time) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, new Integer(status), reason, new Long(time)}, null, changeQuickRedirect, true, "0621c3961b40952e1593b650444a6eac", 4611686018427387904L, new Class[]{TableInfo.class, Integer.TYPE, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, new Integer(status), reason, new Long(time)}, null, changeQuickRedirect, true, "0621c3961b40952e1593b650444a6eac", new Class[]{TableInfo.class, Integer.TYPE, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        String desc = String.format("桌台: %s", tableInfo.getTableName());
        BusinessMonitor.logOrderBooking("桌台-撤单", tableInfo.getOrderId(), desc, reason, adjustTime(time), status);
    }
}
