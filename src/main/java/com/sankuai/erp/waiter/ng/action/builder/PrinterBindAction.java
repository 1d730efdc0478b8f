/*
 * Binds printers by handing the caller's list of PrinterBindTO directly to the network service's
 * bindPrinters call. The reply carries only an EmptyTO, and the action reports under the
 * operation-log type.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.print.api.to.EmptyTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;

import java.util.List;

/**
 * 绑定打印机
 */
public abstract class PrinterBindAction extends AbstractTableAction<List<PrinterBindTO>, EmptyTO, RestThriftResponse<EmptyTO>> {
    /**
     * The same list instance the caller passed becomes the request; it is neither copied nor
     * checked for null or emptiness.
     */
    private List<PrinterBindTO> printers;

    public PrinterBindAction(TableInfo tableInfo, List<PrinterBindTO> printers) {
        super(tableInfo);
        this.printers = printers;
    }

    @Override
    public List<PrinterBindTO> createRequest() {
        return printers;
    }

    @Override
    public rx.Observable<RestThriftResponse<EmptyTO>> buildObservable(List<PrinterBindTO> printers) {
        // The parameter shadows the field; the call uses the argument, which is the list
        // createRequest returned.
        return getNetService().bindPrinters(printers);
    }

    @Override
    public int getActionTypeId() {
        return ActionType.OPERATION_LOG.getActionTypeId();
    }
}
