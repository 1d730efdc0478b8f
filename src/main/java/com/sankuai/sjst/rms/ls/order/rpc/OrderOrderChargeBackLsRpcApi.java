/*
 * Serves the "order"/"orderChargeBack" RPC by passing each request straight to OrderManagerSyncApi
 * and returning its response.
 */
package com.sankuai.sjst.rms.ls.order.rpc;

import com.sankuai.sjst.local.server.annotation.BeanMap;
import com.sankuai.sjst.ls.rpc.proxy.AbstractLsRpcApi;
import com.sankuai.sjst.rms.ls.order.rpc.to.CloudOrderChargeBackReq;
import com.sankuai.sjst.rms.ls.order.rpc.to.CloudOrderChargeBackResp;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@BeanMap
@Singleton
public class OrderOrderChargeBackLsRpcApi extends AbstractLsRpcApi<CloudOrderChargeBackReq, CloudOrderChargeBackResp> {

    /**
     * Dagger Lazy creates the service on the first get() and returns that same instance
     * afterwards.
     */
    @Inject
    protected Lazy<OrderManagerSyncApi> service;

    @Inject
    OrderOrderChargeBackLsRpcApi() {
    }

    public String getModule() {
        return "order";
    }

    public String getMethod() {
        return "orderChargeBack";
    }

    /**
     * Does no checking of the request, so null handling is left to orderChargeBack.
     */
    @Override
    public CloudOrderChargeBackResp handle(CloudOrderChargeBackReq data) {
        return service.get().orderChargeBack(data);
    }
}
