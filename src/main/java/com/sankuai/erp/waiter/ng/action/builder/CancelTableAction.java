/*
 * Cancels the order on a table. The request is the table's order id, read from TableInfo when
 * getRequestData first builds it. buildObservable sends that id through cancelOrderTable, and the
 * Observable emits an ApiResponse carrying a Boolean.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.ng.common.network.ApiResponse;

import rx.Observable;

public abstract class CancelTableAction extends AbstractTableAction<String, Boolean, ApiResponse<Boolean>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CancelTableAction(TableInfo tableInfo) {
        // super has already stored the table and creation time before this patch check, so they
        // are set even when the dispatch branch returns.
        super(tableInfo);
        if (PatchProxy.isSupport(new Object[]{tableInfo}, this, changeQuickRedirect, false,
                "d7c985586a899c167dc27dd3e154f7f4", 4611686018427387904L,
                new Class[]{TableInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo}, this, changeQuickRedirect, false,
                    "d7c985586a899c167dc27dd3e154f7f4", new Class[]{TableInfo.class}, void.class);
            return;
        }
    }

    public Observable<ApiResponse<Boolean>> sendCancel(String orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, this, changeQuickRedirect, false,
                "1808c5320f8bcc28ecd54776f6224bd5", 4611686018427387904L,
                new Class[]{String.class}, Observable.class)) {
            return (Observable<ApiResponse<Boolean>>) PatchProxy.accessDispatch(new Object[]{orderId},
                    this, changeQuickRedirect, false, "1808c5320f8bcc28ecd54776f6224bd5",
                    new Class[]{String.class}, Observable.class);
        }
        // Takes the id as a parameter, so any order id can be sent. buildObservable passes the
        // cached id from getRequestData.
        return getNetService().cancelOrderTable(orderId);
    }


    @Override
    public Observable<ApiResponse<Boolean>> buildObservable(String request) {
        return sendCancel(request);
    }

    public String getOrderId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "6aef7d53944845634e812b5534046fdb", 4611686018427387904L,
                new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(
                    new Object[0], this, changeQuickRedirect, false,
                    "6aef7d53944845634e812b5534046fdb", new Class[0], String.class);
        }
        // Reads the table's current order id. Through createRequest it is captured once, so a
        // later change on the same TableInfo does not reach a request already built, unless the
        // earlier id was null.
        return getTableInfo().getOrderId();
    }

    @Override
    public int getActionTypeId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "66121fdfcba7008d86d666a9b5df6dd2", 4611686018427387904L,
                new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "66121fdfcba7008d86d666a9b5df6dd2", new Class[0], int.class)).intValue();
        }
        // Identifies this action as CANCEL_TABLE, unlike the goods actions, which share
        // OPERATION_LOG.
        return ActionType.CANCEL_TABLE.getActionTypeId();
    }

    @Override
    public String createRequest() {
        return getOrderId();
    }
}
