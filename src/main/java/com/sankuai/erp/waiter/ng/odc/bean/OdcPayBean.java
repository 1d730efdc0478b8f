/*
 * One display row of an order's money summary: a name, an amount (negated for discount rows built
 * in OdcOrderPresenter) and extra text. ticketCount is set only by the four-argument constructor
 * and otherwise stays 0.
 */
package com.sankuai.erp.waiter.ng.odc.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class OdcPayBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long amount;
    public String extra;
    public String name;
    /**
     * 团购券张数，同一团购项目的券合并成一行时累加
     */
    public int ticketCount;

    public OdcPayBean(String name, long amount, String extra) {
        this.name = name;
        this.amount = amount;
        this.extra = extra;
    }

    public OdcPayBean(String name, int ticketCount, long amount, String extra) {
        this(name, amount, extra);
        this.ticketCount = ticketCount;
    }
}
