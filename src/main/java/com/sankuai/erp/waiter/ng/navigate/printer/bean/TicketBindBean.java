/*
 * A Serializable mutable record for one ticket binding: a name, a bound flag, description and
 * status text, plus a PrinterBindTO.
 */
package com.sankuai.erp.waiter.ng.navigate.printer.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;

import java.io.Serializable;

public class TicketBindBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public boolean bind;
    public String desc;
    public String status;
    public PrinterBindTO bindTO;
}
