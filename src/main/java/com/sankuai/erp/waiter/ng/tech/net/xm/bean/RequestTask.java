/*
 * Public-field record that ties a request and its callback to a session id, a unique task id and a
 * timeout, with no logic of its own.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.ng.tech.net.xm.RequestCallback;
import com.sankuai.erp.waiter.ng.tech.net.xm.XMRequest;

@NoProGuard
public final class RequestTask {
    public String sessionId;
    //唯一标示
    public String taskUuid;
    //请求内容
    public XMRequest request;
    //接口返回
    public RequestCallback callBack;

    public long timeout;
}
