/*
 * Opens a table by building an OpenTableTradeReq and sending it through the network service's
 * openOrderTable call, which answers with a TableComboTO. The table id, area id and table comment
 * come from the constructor's TableInfo, and the customer count comes from the caller. A member
 * card id is added only when the table carries one.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

/**
 * 开台操作
 */
public abstract class OpenTableAction2 extends AbstractTableAction<OpenTableTradeReq, TableComboTO, RestThriftResponse<TableComboTO>> {

    /**
     * Guest count from the caller, copied into the request unchanged.
     */
    private int customerCount;


    public OpenTableAction2(TableInfo tableInfo, int customerCount) {
        super(tableInfo);
        this.customerCount = customerCount;
    }

    @Override
    public OpenTableTradeReq createRequest() {
        OpenTableTradeReq req = new OpenTableTradeReq();
        req.setTableId(getTableInfo().getTableId());
        req.setCustomerCount(customerCount);
        req.setAreaId(getTableInfo().getAreaId());
        // Both the card wrapper and its cardInfo must be non-null; otherwise the request goes out
        // without a VIP card id.
        if (getTableInfo().getCardDTO() != null && getTableInfo().getCardDTO().cardInfo != null) {
            req.setVipCardId(getTableInfo().getCardDTO().cardInfo.id);
        }
        req.setTableComment(getTableInfo().getComment());
        return req;
    }

    @Override
    public rx.Observable<RestThriftResponse<TableComboTO>> buildObservable(OpenTableTradeReq req) {
        return getNetService().openOrderTable(req);
    }

    @Override
    public int getActionTypeId() {
        return ActionType.SEPARATE_TABLE.getActionTypeId();
    }

    @Override
    public int getLoadingResId() {
        return R.string.nw_open_table_loading;
    }
}
