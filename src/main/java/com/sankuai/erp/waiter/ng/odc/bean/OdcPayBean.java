package com.sankuai.erp.waiter.ng.odc.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * One row of the payment summary. Discount rows carry negative amounts, and extra holds detail
 * text or "".
 */
public class OdcPayBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long amount;
    public String extra;
    public String name;

    public OdcPayBean(String str, long j, String str2) {
        this.name = str;
        this.amount = j;
        this.extra = str2;
    }
}
