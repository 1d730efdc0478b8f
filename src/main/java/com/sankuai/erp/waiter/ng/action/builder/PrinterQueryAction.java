/*
 * Fetches the printer list through the net service's queryPrinterList call. createRequest returns
 * the tag from getTag, which buildObservable casts to String and hands to queryPrinters.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterQueryListResp;

/**
 * 查询打印机的基类 action
 */
public abstract class PrinterQueryAction extends AbstractTableAction<Object, PrinterQueryListResp, RestThriftResponse<PrinterQueryListResp>> {

    @Override
    public rx.Observable buildObservable(Object request) {
        return queryPrinters((String) request);
    }

    @Override
    public Object createRequest() {
        return getTag();
    }

    public PrinterQueryAction(TableInfo tableInfo) {
        super(tableInfo);
    }

    /**
     * 查询打印机
     */
    public rx.Observable<RestThriftResponse<PrinterQueryListResp>> queryPrinters(String printerTag) {
        return getNetService().queryPrinterList();
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    /**
     * Not final, so a subclass can supply its own tag; the result must be a String or the cast in
     * buildObservable fails.
     */
    public String getTag() {
        return "";
    }
}
