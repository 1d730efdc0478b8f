/*
 * 把本地服务配置里的宴会预订参数（reservationConfigTO）转成端上的 ReservationModel。
 */
package com.sankuai.ng.config.converter.reservation;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.reservation.ReservationModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.ReservationConfigTO;

/**
 * Final and without fields, so one instance can serve any number of calls. Each call allocates a
 * new ReservationModel through its no-argument constructor.
 */
public final class ReservationConverter implements Converter<ReservationConfigTO, ReservationModel> {

    @Override
    public ReservationModel convert(ReservationConfigTO to) {
        return new ReservationModel();
    }
}
