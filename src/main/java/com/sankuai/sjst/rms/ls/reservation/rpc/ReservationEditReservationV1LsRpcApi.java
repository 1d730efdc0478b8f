/*
 * Relays an edit-reservation request to CloudReservationApi.editReservationV1 and returns whatever
 * response it produces. Like the other reservation handlers, it has no state of its own beyond the
 * lazily resolved service.
 */
package com.sankuai.sjst.rms.ls.reservation.rpc;

import com.sankuai.sjst.local.server.annotation.BeanMap;
import com.sankuai.sjst.ls.rpc.proxy.AbstractLsRpcApi;
import com.sankuai.sjst.rms.ls.reservation.to.CloudEditReserveReq;
import com.sankuai.sjst.rms.ls.reservation.to.CloudReservationResp;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@BeanMap
@Singleton
public class ReservationEditReservationV1LsRpcApi extends AbstractLsRpcApi<CloudEditReserveReq, CloudReservationResp> {
    @Inject
    protected Lazy<CloudReservationApi> service;

    @Inject
    ReservationEditReservationV1LsRpcApi() {
    }

    public String getModule() {
        return "Reservation";
    }

    public String getMethod() {
        return "editReservationV1";
    }

    @Override
    public CloudReservationResp handle(CloudEditReserveReq req) {
        // No copying or checking happens here; null requests and thrown exceptions pass straight
        // through.
        return service.get().editReservationV1(req);
    }
}
