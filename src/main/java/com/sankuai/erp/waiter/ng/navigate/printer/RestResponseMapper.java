/*
 * An RxJava Func1 that turns a local server RestThriftResponse into a Boolean by asking
 * WaiterPrintManager whether it holds a non-empty printer list; one instance is shared.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import rx.functions.Func1;

public final class RestResponseMapper implements Func1<RestThriftResponse, Boolean> {
    public static final Func1<RestThriftResponse, Boolean> INSTANCE = new RestResponseMapper();

    @Override
    public Boolean call(RestThriftResponse restThriftResponse) {
        return WaiterPrintManager.isPrinterListNonEmpty(restThriftResponse);
    }
}
