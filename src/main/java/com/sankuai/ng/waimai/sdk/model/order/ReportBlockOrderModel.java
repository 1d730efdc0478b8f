/*
 * Sends a block-order report to the server and hands the outcome to the caller's Observer as a
 * string. The request stream goes through the shared API transformer, its payload is turned into
 * text and logged, and delivery moves to the SDK callback scheduler before the caller's Observer
 * subscribes.
 */
package com.sankuai.ng.waimai.sdk.model.order;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.waimai.sdk.api.ReportBlockOrderApi;
import com.sankuai.ng.waimai.sdk.api.bean.request.ReportBlockOrderParam;
import com.sankuai.ng.waimai.sdk.constant.WmOperationPermissionEnumV2;
import com.sankuai.ng.waimai.sdk.model.WmPermissionsProxyHandler;
import com.sankuai.ng.waimai.sdk.sdk.SdkSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import java.util.Optional;

public class ReportBlockOrderModel implements ReportBlockOrderService {
    private static final String LOG_TAG = "WM_LOG_WmReportBlockOrderModel";

    @Override
    @WmPermissionsProxyHandler.PermissionChecker(operation = WmOperationPermissionEnumV2.BLOCK_ORDER)
    public void reportBlockOrder(ReportBlockOrderParam param, Observer<String> callback){

        ApiClient.create(ReportBlockOrderApi.class)
                .reportBlockOrder(param)
                .compose(ApiTransformers.transformer())
                .flatMap((Function<Object, ObservableSource<String>>) o -> {
                    // A null payload becomes an empty string rather than an error, so the callback
                    // always gets a value on success; any other payload is delivered as its
                    // toString().
                    String result = Optional.ofNullable(o).map(Object::toString).orElse("");
                    Logger2.log(LOG_TAG, "reportBlockOrder successfully:" + result);
                    return Observable.just(result);
                })
                .observeOn(SdkSchedulers.callbackScheduler())
                .subscribe(callback);
    }


}
