/*
 * Opens a table for ordering. createOpenTableReq builds an OpenTableTradeReq from the table's id,
 * customer count, optional member card and comment. The request is cached by getRequestData and
 * sent by buildObservable through the service's openOrderTable call. The emitted element is a
 * RestThriftResponse carrying a TableComboTO. This is the only action shown that overrides
 * getLoadingResId, so its loading message comes from a string resource.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import rx.Observable;

public abstract class OpenTableAction extends AbstractTableAction<OpenTableTradeReq, TableComboTO, RestThriftResponse<TableComboTO>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OpenTableAction(TableInfo tableInfo) {
        super(tableInfo);
        // super has already stored the table before this check, so a dispatched constructor leaves
        // it set.
        if (PatchProxy.isSupport(new Object[]{tableInfo}, this, changeQuickRedirect, false,
                "7f2b2878c13dd1929a6f04c364f9e0a8", 4611686018427387904L,
                new Class[]{TableInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo}, this, changeQuickRedirect, false,
                    "7f2b2878c13dd1929a6f04c364f9e0a8", new Class[]{TableInfo.class}, void.class);
            return;
        }
    }

    public OpenTableTradeReq createOpenTableReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "ec21bdbbb7d5eb1d4a3455f8805f1f2a", 4611686018427387904L,
                new Class[0], OpenTableTradeReq.class)) {
            return (OpenTableTradeReq) PatchProxy.accessDispatch(new Object[0],
                    this, changeQuickRedirect, false,
                    "ec21bdbbb7d5eb1d4a3455f8805f1f2a", new Class[0], OpenTableTradeReq.class);
        }
        // Runs on the first getRequestData call, so edits made to the TableInfo before then, such
        // as a changed customer count, are included. Edits made after that are not.
        OpenTableTradeReq openTableReq = new OpenTableTradeReq();
        openTableReq.setTableId(getTableInfo().getTableId());
        openTableReq.setCustomerCount(getTableInfo().getCustomersCount());
        // The vip card id is set only when both the card DTO and its cardInfo are non-null.
        // Otherwise setVipCardId is never called, and the request keeps whatever value
        // OpenTableTradeReq starts with.
        if (getTableInfo().getCardDTO() != null &&
                getTableInfo().getCardDTO().cardInfo != null) {
            openTableReq.setVipCardId(getTableInfo().getCardDTO().cardInfo.id);
        }
        // The comment is copied as returned, including null.
        openTableReq.setTableComment(getTableInfo().getComment());
        return openTableReq;
    }

    @Override
    public Observable<RestThriftResponse<TableComboTO>> buildObservable(OpenTableTradeReq request) {
        return sendOpenTable(request);
    }

    public Observable<RestThriftResponse<TableComboTO>> sendOpenTable(OpenTableTradeReq tableReq) {
        if (PatchProxy.isSupport(new Object[]{tableReq}, this, changeQuickRedirect, false,
                "8d9dce08a76f60db705396f2be0a0664", 4611686018427387904L,
                new Class[]{OpenTableTradeReq.class}, Observable.class)) {
            return (Observable<RestThriftResponse<TableComboTO>>) PatchProxy.accessDispatch(new Object[]{tableReq},
                    this, changeQuickRedirect, false, "8d9dce08a76f60db705396f2be0a0664",
                    new Class[]{OpenTableTradeReq.class}, Observable.class);
        }
        // The request goes to openOrderTable unchanged.
        return getNetService().openOrderTable(tableReq);
    }

    @Override
    public int getActionTypeId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "2fae735f8228ebc536e378b621cd7aba", 4611686018427387904L,
                new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2fae735f8228ebc536e378b621cd7aba", new Class[0], int.class)).intValue();
        }
        // Identifies the action as OPEN_TABLE.
        return ActionType.OPEN_TABLE.getActionTypeId();
    }

    @Override
    public int getLoadingResId() {
        // A non-zero id here makes getLoadingMessage resolve this resource instead of the default
        // text.
        return R.string.nw_open_table_loading;
    }

    @Override
    public OpenTableTradeReq createRequest() {
        return createOpenTableReq();
    }
}
