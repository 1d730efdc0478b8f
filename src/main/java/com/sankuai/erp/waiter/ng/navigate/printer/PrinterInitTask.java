/*
 * A Runnable that initialises the printer SDK through WaiterPrintManager with the Context given at
 * construction, on whichever thread runs it.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.content.Context;

public final class PrinterInitTask implements Runnable
{
    private final Context context;

    public PrinterInitTask(Context context)
    {
        this.context = context;
    }

    @Override
    public void run()
    {
        WaiterPrintManager.initPrinterSdk(context);
    }
}
