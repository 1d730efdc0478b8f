/*
 * Turns the raw HTTP endpoints into the order-taking service the presenters use. Each method gets
 * a proxy from ApiClient for OrderTakingApi or ControlVerifyApi, unwraps the ApiResponse with
 * ApiTransformers and delivers results on the main thread. getControlStatus and
 * getMiniProgramStatus then reduce their responses to the single status that OdcContainerPresenter
 * zips together. The class holds no mutable state, so every call is a fresh request.
 */
package com.sankuai.ng.waiter.ordertaking.model;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.business.common.control.beans.ControlUrlResourceRespTO;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetail;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.ng.business.common.control.beans.QueryControlUrlExpiredTimeReq;
import com.sankuai.ng.business.common.control.enums.SaasControlPage;
import com.sankuai.ng.business.common.control.beans.QueryControlUrlExpiredTimeResp;
import com.sankuai.ng.waiter.ordertaking.bean.SaasControlStatus;
import com.sankuai.ng.waiter.ordertaking.network.ControlVerifyApi;
import com.sankuai.ng.waiter.ordertaking.network.OrderTakingApi;
import com.sankuai.sjst.rms.ls.goods.content.AllowOversoldEnum;
import com.sankuai.sjst.rms.ls.order.common.ExcessRuleTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class OrderTakingApiServiceImpl implements OrderTakingApiService {
    public static final int FIRST_ERROR_CODE = 74400;
    /**
     * These two codes let a failed mini-program check still count as enabled; see
     * getMiniProgramStatus.
     */
    public static final int ACCEPTABLE_ERROR_CODE_1 = 74401;
    public static final int ACCEPTABLE_ERROR_CODE_2 = 74402;

    private static final String LOG_TAG = "OrderTakingApiServiceImpl";
    private final int SERVICE_ID_ENABLED = 37671;
    private final int SERVICE_ID_DISABLED = 157;

    @Override
    public Observable<OdcOrderDetail> getOrderDetail(long id) {
        // The ApiResponse<OdcOrderDetail> from the endpoint is reduced to the detail itself by the
        // transformer, and observeOn moves delivery to the main thread so subscribers can touch
        // views directly.
        return ApiClient.getApi(OrderTakingApi.class).
                getOrder(id)
                .compose(ApiTransformers.transform())
                .observeOn(Schedulers.mainThread());
    }

    @Override
    public Observable<OdcOrderItemList> getOrderItems(int status, int pageNo, int pageSize) {
        // Delegates with handleError = true.
        return getOrderItems(status, pageNo, pageSize, true);
    }

    @Override
    public Observable<OdcOrderItemList> getOrderItems(int status, int pageNo, int pageSize, boolean handleError) {
        return ApiClient.getApi(OrderTakingApi.class).
                listOrders(status, pageNo, pageSize)
                .compose(ApiTransformers.transform(handleError))
                .observeOn(Schedulers.mainThread());
    }



    @Override
    public Observable<OrderTO> acceptOrder(long orderId, boolean isAllowOversold, boolean checkNotShippedOrderRefunded, boolean isNeedSpecialPrices) {
        // Converts the boolean into the code the endpoint expects: true sends ALLOW_OVERSOLD's
        // code, false sends NO_OVERSOLD's code.
        final int allowOversold = isAllowOversold ? AllowOversoldEnum.ALLOW_OVERSOLD.getCode() : AllowOversoldEnum.NO_OVERSOLD.getCode();
        // True asks for the special-price excess rule; false sends the default rule code.
        final int excessRuleType = isNeedSpecialPrices ? ExcessRuleTypeEnum.SPECIAL_PRICE.getCode() : ExcessRuleTypeEnum.DEFAULT.getCode();

        return ApiClient.getApi(OrderTakingApi.class).
                acceptOrder(orderId, allowOversold, checkNotShippedOrderRefunded, excessRuleType)
                .compose(ApiTransformers.transform())
                .observeOn(Schedulers.mainThread());
    }

    @Override
    public Observable<Boolean> rejectOrder(long orderId) {
        return ApiClient.getApi(OrderTakingApi.class).
                rejectOrder(orderId)
                .compose(ApiTransformers.transform())
                .observeOn(Schedulers.mainThread());
    }

    @Override
    public Observable<SaasControlStatus> getControlStatus() {
        // The request body is built by the request class itself; no arguments from the caller are
        // involved.
        QueryControlUrlExpiredTimeReq request = QueryControlUrlExpiredTimeReq.buildReq(new SaasControlPage[]{SaasControlPage.SCAN_ORDER});
        return ApiClient.getApi(OrderTakingApi.class).
                queryControlUrlExpiredTime(request)
                .compose(ApiTransformers.transform())
                .observeOn(Schedulers.mainThread())
                .map(new Function<QueryControlUrlExpiredTimeResp, SaasControlStatus>() {
                    @Override
                    public SaasControlStatus apply(@NonNull QueryControlUrlExpiredTimeResp resp) throws Exception {
                        // A missing response or an empty resource list reports UNAVAILABLE rather
                        // than failing the stream.
                        if (resp == null || CollectionUtils2.isEmpty(resp.controlUrlResources)) {
                            return SaasControlStatus.UNAVAILABLE;
                        }
                        for (ControlUrlResourceRespTO controlUrlResourceRespTO : resp.controlUrlResources) {
                            // Only an entry whose url equals this exact string is checked, and the
                            // first match decides the result.
                            if (StringUtils2.isEqual(controlUrlResourceRespTO.url, "/api/v1/odc/orders/{taskId}/accept")) {
                                // Strictly less than: at exactly expiredTime the control counts as
                                // EXPIRED. If the current time is 100 and expiredTime is 150, the
                                // result is AVAILABLE; at 150 it is EXPIRED.
                                return TimeManager.getInstance().currentTimeMillis() < controlUrlResourceRespTO.expiredTime ?
                                        SaasControlStatus.AVAILABLE : SaasControlStatus.EXPIRED;
                            }
                        }
                        return SaasControlStatus.UNAVAILABLE;
                    }
                });
    }

    @Override
    public Observable<Boolean> getMiniProgramStatus() {
        // The service id is chosen by the AppInfo.isOnline flag: true selects SERVICE_ID_ENABLED,
        // false selects SERVICE_ID_DISABLED.
        int serviceId = AppInfo.isOnline ? SERVICE_ID_ENABLED : SERVICE_ID_DISABLED;
        return ApiClient.getApi(ControlVerifyApi.class).verifyService(serviceId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .map(new Function<ApiResponse<String>, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull ApiResponse<String> response) throws Exception {
                        Logger2.info(LOG_TAG, "获取第示例品牌小程序服务包状态" + ", status = " + response.isSuccessful() +
                                " errorCode = " + response.getErrorCode() );
                        // A successful response gives true, and so does a failure carrying 74401
                        // or 74402. A failure with 74400 or any other code gives false. Network
                        // errors never reach this map; they end the stream instead.
                        return response.isSuccessful() ||
                                (!response.isSuccessful() &&
                                        (response.getErrorCode() == ACCEPTABLE_ERROR_CODE_1 ||
                                                response.getErrorCode() == ACCEPTABLE_ERROR_CODE_2));
                    }
                });
    }
}
