/*
 * Wraps three CallOrderApi requests: pick up, call, and create a temporary order. Each returns an
 * Observable that parses the API response into a CNOrder and delivers it on the main thread. The
 * class keeps no state, so create simply returns a fresh instance.
 */
package com.sankuai.ng.business.callnumber;

import com.sankuai.ng.business.callnumber.api.CallOrderApi;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.bean.OrderRequest;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.sjst.rms.ls.kds.req.CreateTemporaryOrderReq;

import io.reactivex.Observable;

/**
 * 叫号订单仓库
 */
public class OrderRepository {

    /**
     * create
     *
     * @return OrderRepository
     */
    public static OrderRepository create() {
        return new OrderRepository();
    }

    /**
     * 取餐
     *
     * @param serialNo 取餐编号
     * @return Observable<CNOrder>
     */
    public Observable<CNOrder> pickupOrder(String serialNo) {
        // The serial number is the only request field. Unlike CfnOrderOperator.requestOrder,
        // nothing is written to the local order store here.
        final OrderRequest request = new OrderRequest(serialNo);
        return ApiClient.getApi(CallOrderApi.class)
                .pickupOrder(request)
                .compose(ApiTransformers.<CNOrder>transformer())
                .observeOn(RxSchedulers.main());
    }

    /**
     * 叫号
     *
     * @param serialNo 叫号编号
     * @return Observable<CNOrder>
     */
    public Observable<CNOrder> callOrder(String serialNo) {
        // Returns the server's copy of the called order. Callers such as recallNumber chain voice
        // handling after it.
        final OrderRequest request = new OrderRequest(serialNo);
        return ApiClient.getApi(CallOrderApi.class)
                .callOrder(request)
                .compose(ApiTransformers.<CNOrder>transformer())
                .observeOn(RxSchedulers.main());
    }

    /**
     * 临时取餐
     *
     * @param key 取餐key
     * @return Observable<CNOrder>
     */
    public Observable<CNOrder> createTemporaryOrder(String key) {
        // Uses a different request type from the other two calls, built from the raw key that
        // callByKey passes in.
        final CreateTemporaryOrderReq request = new CreateTemporaryOrderReq(key);
        return ApiClient.getApi(CallOrderApi.class)
                .createTemporaryOrder(request)
                .compose(ApiTransformers.<CNOrder>transformer())
                .observeOn(RxSchedulers.main());
    }
}
