/*
 * Holds one message as a type string and its data text.
 */
package com.sankuai.erp.waiter.ng.odc.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class OdcMsgBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String type;

    public String data;

}
