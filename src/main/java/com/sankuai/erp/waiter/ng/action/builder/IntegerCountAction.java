/*
 * Sends a fixed count to interruptPrintJob as an operation-log action whose response body is
 * empty. createRequest and the network call both take their value from getCount. A subclass that
 * overrides getCount therefore changes the request and the value actually sent together.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.print.api.to.EmptyTO;

public abstract class IntegerCountAction extends AbstractTableAction<Integer, EmptyTO, RestThriftResponse<EmptyTO>> {

    public IntegerCountAction(TableInfo tableInfo) {
        super(tableInfo);
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    @Override
    public rx.Observable<RestThriftResponse<EmptyTO>> buildObservable(Integer integer) {
        // submitCount ignores its argument, so the request that reaches here has no effect on the
        // call; with the default getCount, both values are 5.
        return submitCount(integer);
    }

    // The argument is ignored; the fixed count is always sent.
    private rx.Observable<RestThriftResponse<EmptyTO>> submitCount(Integer count) {
        return getNetService().interruptPrintJob(getCount());
    }

    /**
     * Returns 5 unless overridden, and is the single source of the count for both the request and
     * the call.
     */
    public Integer getCount() {
        return 5;
    }

    @Override
    public Integer createRequest() {
        return getCount();
    }
}
