/*
 * Implements the refund operations as RxJava chains over the order-operate, order-refund and
 * common APIs. Each chain passes the raw reply through the shared API transformer, logs it, and
 * converts it with one of the VO mappers. Except in queryRefund, each chain then moves delivery to
 * the SDK callback scheduler before subscribing the caller's Observer. getPartRefundInfo is the
 * only method that combines several requests; the others send one request each. No state is kept
 * between calls, because every method creates its API proxy and request afresh.
 */
package com.sankuai.ng.waimai.sdk.model.refund;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.waimai.sdk.api.OrderRefundApi;
import com.sankuai.ng.waimai.sdk.api.WmCommonApi;
import com.sankuai.ng.waimai.sdk.api.WmOrderOperateApi;
import com.sankuai.ng.waimai.sdk.api.bean.request.RefundParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.RejectOrderParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmOperateAllIdParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmOrderOperateByIdV2Param;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmRefundCalculateDishParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmRefundQueryParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmRefundValidateCombinedParam;
import com.sankuai.ng.waimai.sdk.api.bean.result.WmRefundCalculateDishTO;
import com.sankuai.ng.waimai.sdk.api.bean.result.WmRefundOrderShowTO;
import com.sankuai.ng.waimai.sdk.constant.WmOperationPermissionEnumV2;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.model.WmPermissionsProxyHandler;
import com.sankuai.ng.waimai.sdk.sdk.SdkSchedulers;
import com.sankuai.ng.waimai.sdk.vo.CalculateDishRefundVO;
import com.sankuai.ng.waimai.sdk.vo.PartRefundVO;
import com.sankuai.ng.waimai.sdk.vo.RefundOrderShowVO;
import com.sankuai.ng.waimai.sdk.vo.RefundResultVO;
import com.sankuai.ng.waimai.sdk.vo.mapper.PartRefundMapper;
import com.sankuai.ng.waimai.sdk.vo.mapper.RefundCalculateDishMapper;
import com.sankuai.ng.waimai.sdk.vo.mapper.RefundOrderShowMapper;
import com.sankuai.ng.waimai.sdk.vo.mapper.RefundResultMapper;
import com.sankuai.ng.waimai.sdk.vo.mapper.RejectReasonMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WmRefundModel implements WmRefundService {

    private static final String LOG_TAG = "WM_LOG_WmRefundModel";

    /**
     * The permission annotation names the PART_REFUND operation for the SELF_RUN platform with
     * upgrade logging turned on; the body performs no check of its own.
     */
    @Override
    @WmPermissionsProxyHandler.PermissionChecker(operation = WmOperationPermissionEnumV2.PART_REFUND, uploadUpgradeLog = true, wmType = WmPlatformTypeEnum.SELF_RUN)
    public void getPartRefundInfo(@NonNull WmOperateAllIdParam param, @NonNull Observer<PartRefundVO> callback) {

        // One request object is shared by the validate and show calls, so both see the same order
        // id and platform type.
        final WmOrderOperateByIdV2Param refundParam = WmOrderOperateByIdV2Param.builder().orderId(param.orderId).wmPlatformType(param.wmPlatformType).build();
        Observable<Boolean> refundResultObservable = ApiClient.create(WmOrderOperateApi.class)
                .validateOrderRefund(refundParam)
                .compose(ApiTransformers.transformer())
                .map(resp -> {
                    Logger2.log(LOG_TAG, "getPartRefundInfo: validateOrderRefund successfully," + param.orderId);
                    return true;
                });

        Observable<RefundOrderShowVO> showRefundObservable = ApiClient.create(WmOrderOperateApi.class)
                .showOrderRefund(refundParam)
                .compose(ApiTransformers.transformer())
                .map(resp -> {
                    Logger2.log(LOG_TAG, "getPartRefundInfo: showOrderRefund successfully," + param.orderId);
                    return RefundOrderShowMapper.getInstance().toRefundOrderVO((WmRefundOrderShowTO) resp);
                });

        // Reject reasons are fetched by the platform type's code, so param.wmPlatformType must be
        // non-null. It is dereferenced while the chain is being built, before any subscription.
        Observable<List> rejectReasonObservable = ApiClient.create(WmCommonApi.class)
                .getRejectReasons(param.wmPlatformType.getCode())
                .compose(ApiTransformers.transformer())
                .map(resp -> {
                    Logger2.log(LOG_TAG, "getPartRefundInfo: getRejectReasons successfully:" + resp.toString());
                    return RejectReasonMapper.toReasonVOList(resp);
                });


        // Validation gates the show call: showRefundObservable is subscribed only after
        // validateOrderRefund emits. A failed validation therefore ends the chain with its error,
        // and the show stream is never subscribed.
        refundResultObservable
                .flatMap(validateRefundResult -> {
                    Logger2.log(LOG_TAG, "getPartRefundInfo: flatMap " + validateRefundResult);
                    return showRefundObservable;
                })
                .zipWith(rejectReasonObservable, (refundOrderShowVO, rejectReasonTOS) -> {
                    Logger2.log(LOG_TAG, "getPartRefundInfo: zipWith " + refundOrderShowVO);
                    return PartRefundMapper.toPartRefundVO(param.wmPlatformType, refundOrderShowVO, rejectReasonTOS);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(SdkSchedulers.callbackScheduler())
                .subscribe(callback);
    }

    @Override
    public void calculateDishRefund(@NonNull WmRefundCalculateDishParam param, @NonNull Observer<CalculateDishRefundVO> callback) {
        // The caller's parameter is sent as is; the reply is converted into a
        // CalculateDishRefundVO by the RefundCalculateDishMapper singleton.
        ApiClient.create(WmOrderOperateApi.class)
                .calculateDishRefund(param)
                .compose(ApiTransformers.transformer())
                .map(resp -> {
                    Logger2.log(LOG_TAG, "calculateDishRefund: map " + param.orderId);
                    return RefundCalculateDishMapper.getInstance().toRefundCalculateVO((WmRefundCalculateDishTO) resp);
                })
                .observeOn(SdkSchedulers.callbackScheduler())
                .subscribe(callback);

    }

    @Override
    public void validateCombinedRefund(@NonNull WmRefundValidateCombinedParam param, @NonNull Observer<Boolean> callback) {
        ApiClient.create(WmOrderOperateApi.class)
                .validateCombinedRefund(param)
                .compose(ApiTransformers.transformer())
                .map(resp -> {
                    Logger2.log(LOG_TAG, "validateCombinedRefund: successfully");
                    return true;
                })
                .observeOn(SdkSchedulers.callbackScheduler())
                .subscribe(callback);
    }

    @Override
    public void confirmRefund(@NonNull RefundParam param, @NonNull Observer<RefundResultVO> callback) {
        ApiClient.create(OrderRefundApi.class)
                .confirmPartialRefund(param)
                .compose(ApiTransformers.transformer())
                .map(resp -> {
                    Logger2.log(LOG_TAG, "confirmRefund: successfully:" + resp.refundStatus);
                    return RefundResultMapper.getInstance().toRefundResultVO(resp);
                })
                .observeOn(SdkSchedulers.callbackScheduler())
                .subscribe(callback);
    }

    @Override
    public void queryRefundResult(@NonNull WmRefundQueryParam param, @NonNull Observer<RefundResultVO> callback) {
        // Despite the method name, the request sent is tagConfirmRefund; its reply is mapped the
        // same way as in confirmRefund.
        ApiClient.create(WmOrderOperateApi.class)
                .tagConfirmRefund(param)
                .compose(ApiTransformers.transformer())
                .map(response -> {
                    Logger2.log(LOG_TAG, "tagConfirmRefund: successfully:" + response.refundStatus);
                    return RefundResultMapper.getInstance().toRefundResultVO(response);
                })
                .observeOn(SdkSchedulers.callbackScheduler())
                .subscribe(callback);
    }

    @Override
    @WmPermissionsProxyHandler.PermissionChecker(operation = WmOperationPermissionEnumV2.FULL_REFUND, wmType = WmPlatformTypeEnum.SELF_PICK)
    public void fullRefund(@NonNull String orderId, @Nullable Boolean printReceipt, boolean allReportGoodsLoss, @NonNull Observer<Boolean> callback) {
        // Full refund is sent as a reject-order request carrying the order id and the two flags;
        // printReceipt is passed through unchanged, null included.
        RejectOrderParam rejectOrderParam = RejectOrderParam.builder()
                .orderId(orderId)
                .reason("")
                .printReceipt(printReceipt)
                .allReportGoodsLoss(allReportGoodsLoss)
                .build();

        ApiClient.create(OrderRefundApi.class)
                .rejectOrder(rejectOrderParam)
                .compose(ApiTransformers.transformer())
                .flatMap((Function<Object, ObservableSource<Boolean>>) response -> {
                    Logger2.log(LOG_TAG, "fullRefund successfully:" + response.toString());
                    return Observable.just(true);
                })
                .observeOn(SdkSchedulers.callbackScheduler())
                .subscribe(callback);
    }

    /**
     * queryRefund returns the stream unsubscribed and sets no observeOn, so the caller chooses the
     * threads and when the request runs; it uses the queryRefundResult endpoint.
     */
    @Override
    public Observable<RefundResultVO> queryRefund(@NonNull WmRefundQueryParam param) {

        return ApiClient.create(WmOrderOperateApi.class)
                .queryRefundResult(param)
                .compose(ApiTransformers.transformer())
                .map(response -> {
                    Logger2.log(LOG_TAG, "queryResultRefund successfully:" + response.refundStatus);
                    RefundResultVO refundResultVO = RefundResultMapper.getInstance().toRefundResultVO(response);
                    // The interval count from the request is copied onto the mapped VO, so the
                    // caller gets back the count it sent alongside the result.
                    refundResultVO.currentIntervalTimes = param.currentIntervalTimes;
                    return refundResultVO;
                });

    }
}
