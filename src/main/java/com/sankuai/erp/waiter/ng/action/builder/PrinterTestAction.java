/*
 * Sends a printer description to testPrinter and returns its test response, recorded under the
 * operation-log action type. The PrinterTO from the constructor is the request that createRequest
 * produces through getPrinter. buildObservable takes any PrinterTO and passes it straight to the
 * network service without checks.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.print.api.to.PrintTestResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;

/**
 *测试打印机
 *
 */
public abstract class PrinterTestAction extends AbstractTableAction<PrinterTO, PrintTestResp, RestThriftResponse<PrintTestResp>> {
    /**
     * Assigned only in the constructor and has no setter in this class; getPrinter returns it
     * unchanged.
     */
    private PrinterTO printer;

    public PrinterTestAction(TableInfo tableInfo, PrinterTO printer) {
        super(tableInfo);
        this.printer = printer;
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    @Override
    public rx.Observable<RestThriftResponse<PrintTestResp>> buildObservable(PrinterTO printerTO) {
        return testPrinter(printerTO);
    }


    /**
     * The parameter shadows the field, so the argument is what gets sent.
     */
    private rx.Observable<RestThriftResponse<PrintTestResp>> testPrinter(PrinterTO printer) {
        return getNetService().testPrinter(printer);
    }

    @Override
    public PrinterTO createRequest() {
        return getPrinter();
    }

    public PrinterTO getPrinter() {
        return printer;
    }
}
