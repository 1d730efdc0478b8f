/*
 * Turns a cancel-reservation request into a call on CloudReservationApi. handle passes the request
 * through unchanged and returns the service's response, while getModule and getMethod give the
 * fixed names for this handler.
 */
package com.sankuai.sjst.rms.ls.reservation.rpc;

import com.sankuai.sjst.local.server.annotation.BeanMap;
import com.sankuai.sjst.ls.rpc.proxy.AbstractLsRpcApi;
import com.sankuai.sjst.rms.ls.reservation.to.CloudCancelReservationReq;
import com.sankuai.sjst.rms.ls.reservation.to.CloudReservationResp;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@BeanMap
@Singleton
public class ReservationCancelReservationV1LsRpcApi extends AbstractLsRpcApi<CloudCancelReservationReq, CloudReservationResp> {
    @Inject
    protected Lazy<CloudReservationApi> service;

    @Inject
    ReservationCancelReservationV1LsRpcApi() {
    }

    public String getModule() {
        return "Reservation";
    }

    public String getMethod() {
        return "cancelReservationV1";
    }

    @Override
    public CloudReservationResp handle(CloudCancelReservationReq req) {
        // Nothing is checked or mapped here, so a null request or an exception from the service
        // reaches the caller unchanged.
        return service.get().cancelReservationV1(req);
    }
}
