/*
 * One controlled URL in the expiry-time query: the page's API path and its method code, as
 * QueryControlUrlExpiredTimeReq.buildReq fills them from SaasControlPage.
 */
package com.sankuai.ng.business.common.control.beans;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class ControlUrlResourceReqTO {

    public String url;

    public int method;
}
