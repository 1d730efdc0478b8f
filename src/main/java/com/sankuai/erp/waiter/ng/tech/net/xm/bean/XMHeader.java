/*
 * Public-field header carrying a session id and a time value.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

@NoProGuard
public class XMHeader {
    public String sessionId;
    public long time;
}
