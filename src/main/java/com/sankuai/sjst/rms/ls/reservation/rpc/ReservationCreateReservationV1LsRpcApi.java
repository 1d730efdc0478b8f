/*
 * Forwards a create-reservation request to CloudReservationApi.createReservationV1 and returns its
 * response as is. The module and method names are constant strings that tie this handler to that
 * one operation.
 */
package com.sankuai.sjst.rms.ls.reservation.rpc;

import com.sankuai.sjst.local.server.annotation.BeanMap;
import com.sankuai.sjst.ls.rpc.proxy.AbstractLsRpcApi;
import com.sankuai.sjst.rms.ls.reservation.to.CloudCreateReserveReq;
import com.sankuai.sjst.rms.ls.reservation.to.CloudReservationResp;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@BeanMap
@Singleton
public class ReservationCreateReservationV1LsRpcApi extends AbstractLsRpcApi<CloudCreateReserveReq, CloudReservationResp> {
    @Inject
    protected Lazy<CloudReservationApi> service;

    @Inject
    ReservationCreateReservationV1LsRpcApi() {
    }

    public String getModule() {
        return "Reservation";
    }

    public String getMethod() {
        return "createReservationV1";
    }

    @Override
    public CloudReservationResp handle(CloudCreateReserveReq req) {
        // The request is handed over without validation, so null input or service failures
        // propagate directly to whoever invoked handle.
        return service.get().createReservationV1(req);
    }
}
