/*
 * Serves the "common" module's "queryChannel" RPC method by passing each request to
 * XmLsRpcService.queryChannel and returning that response unchanged.
 */
package com.sankuai.sjst.rms.ls.common.service;

import com.sankuai.sjst.local.server.annotation.BeanMap;
import com.sankuai.sjst.ls.rpc.proxy.AbstractLsRpcApi;
import com.sankuai.sjst.rms.ls.common.to.QueryChannelReq;
import com.sankuai.sjst.rms.ls.common.to.QueryChannelResp;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@BeanMap
@Singleton
public class CommonQueryChannelLsRpcApi extends AbstractLsRpcApi<QueryChannelReq, QueryChannelResp> {
    @Inject
    protected Lazy<XmLsRpcService> service;
    @Override
    public String getModule() {
        return "common";
    }

    @Override
    public String getMethod() {
        return "queryChannel";
    }

    /**
     * 注解必须有，不然不能被构造
     */
    @Inject
    CommonQueryChannelLsRpcApi() {
        //默认构造函数
    }



    @Override
    public QueryChannelResp handle(QueryChannelReq request) {
        // Lazy.get() builds the service on its first call, and later calls return the same
        // instance.
        return service.get().queryChannel(request);
    }
}
