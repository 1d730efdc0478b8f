/*
 * Wraps a single OdcMsgBean in its message field, adding no logic.
 */
package com.sankuai.erp.waiter.ng.odc.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class OdcMsgShellBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    public OdcMsgBean message;

}
