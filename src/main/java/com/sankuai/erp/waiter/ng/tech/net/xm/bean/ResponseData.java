/*
 * Public-field holder for a reply's status code, message, headers and body, with no behavior of
 * its own.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.ng.retrofit2.Header;

import java.util.List;

@NoProGuard
public class ResponseData {
    public int code;
    public String msg;
    public List<Header> headers;
    public String body;
}
