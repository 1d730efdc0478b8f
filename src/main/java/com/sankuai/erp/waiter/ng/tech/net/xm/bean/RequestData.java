/*
 * Plain public-field holder for an outgoing request's path, headers, body and method, with no
 * behavior.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.ng.retrofit2.Header;

import java.util.List;

@NoProGuard
public final class RequestData {
    public String path;
    public List<Header> headers;
    public String body;

    public String method;//方法
}
