/*
 * Binds a printer through bindTestPrinter and returns the printer test response, recorded as an
 * operation-log action. The binding object given to the constructor is kept privately and returned
 * by createRequest through getPrinterBind. buildObservable forwards its argument unchanged, so the
 * network call uses whatever PrinterBindTO it is handed.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.print.api.to.PrintTestResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;

/**
 * 打印机绑定
 *
 */
public abstract class PrinterBindAction2 extends AbstractTableAction<PrinterBindTO, PrintTestResp, RestThriftResponse<PrintTestResp>> {
    /**
     * Set only in the constructor and stored exactly as given, so a null passed in is what
     * getPrinterBind returns.
     */
    private PrinterBindTO printerBind;

    public PrinterBindAction2(TableInfo tableInfo, PrinterBindTO printerBindTO) {
        super(tableInfo);
        this.printerBind = printerBindTO;
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }

    @Override
    public rx.Observable<RestThriftResponse<PrintTestResp>> buildObservable(PrinterBindTO printerBindTO) {
        return bindPrinter(printerBindTO);
    }


    /**
     * The parameter shadows the field, so the argument is sent, not the stored binding.
     */
    private rx.Observable<RestThriftResponse<PrintTestResp>> bindPrinter(PrinterBindTO printerBind) {
        return getNetService().bindTestPrinter(printerBind);
    }

    @Override
    public PrinterBindTO createRequest() {
        return getPrinterBind();
    }

    public PrinterBindTO getPrinterBind() {
        return printerBind;
    }
}
