/*
 * Sends one batch search for the given reservation order ids through ReservationApi and returns
 * the response stream, so callers get every order in a single request.
 */
package com.sankuai.ng.business.shoppingcart.mobile.reservations;

import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.reservation.to.ReservationOrderBatchSearchReq;
import com.sankuai.sjst.rms.ls.reservation.to.ReservationOrderQueryResp;

import io.reactivex.Observable;

import java.util.List;

public class ReservationOrderQuerier {
    public static Observable<RestThriftResponse<ReservationOrderQueryResp>> queryOrders(List<String> ids) {
        ReservationOrderBatchSearchReq request = new ReservationOrderBatchSearchReq();
        request.setReservationOrderIds(ids);
        // subscribeOn moves the request off the calling thread, while observeOn delivers results
        // on the main thread, so callers can update views directly.
        Observable<RestThriftResponse<ReservationOrderQueryResp>> result = ApiClient.getApi(ReservationApi.class).batchSearchOrders(request).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(Schedulers.mainThread());
        return result;
    }
}
