/*
 * Moves a table's order to another table through the network service's transferTables call, which
 * returns a TableComboTO. createRequest fills in the logged-in waiter's store and account ids and
 * the destination table id from the constructor. From the current TableInfo it takes the customer
 * count, the order id and the origin table id.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.TransferTableReq;

/**
 * 转台操作
 */
public abstract class TransferTableAction extends AbstractTableAction<TransferTableReq, TableComboTO, RestThriftResponse<TableComboTO>> {

    /**
     * Destination table; the source table is the one in TableInfo.
     */
    private int tableId;

    public TransferTableAction(TableInfo info, int tableId) {
        super(info);
        this.tableId = tableId;
    }

    @Override
    public TransferTableReq createRequest() {
        TransferTableReq req = new TransferTableReq();
        req.setPoiId(getWaiter().getPoiId());
        req.setTableId(tableId);
        // The guest count is carried over from the source table rather than supplied by the
        // caller.
        req.setCustomerCount(getTableInfo().getCustomersCount());
        req.setAccountId(getWaiter().getId());
        req.setOrderId(getTableInfo().getOrderId());
        req.setOriginTableId(getTableInfo().getTableId());
        return req;
    }

    @Override
    public rx.Observable<RestThriftResponse<TableComboTO>> buildObservable(TransferTableReq transferTableReq) {
        return getNetService().transferTables(transferTableReq);
    }

    @Override
    public int getActionTypeId() {
        return ActionType.CHANGE_TABLE.getActionTypeId();
    }

}
