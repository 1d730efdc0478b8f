/*
 * Sends the table id given to the constructor, not the one in TableInfo, to the network service's
 * updatePrinterBinding call with a fixed first argument of 1, under the operation-log action type.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.print.api.to.EmptyTO;

public abstract class OperationLogAction extends AbstractTableAction<Integer, EmptyTO, RestThriftResponse<EmptyTO>> {
    private int tableId;

    public OperationLogAction(TableInfo tableInfo, int tableId) {
        super(tableInfo);
        this.tableId = tableId;
    }

    @Override
    public Integer createRequest() {
        return tableId;
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    @Override
    public rx.Observable<RestThriftResponse<EmptyTO>> buildObservable(Integer value) {
        // intValue() would throw on null, but createRequest boxes the int field, so the value is
        // never null here.
        return getNetService().updatePrinterBinding(1, value.intValue());
    }
}
