/*
 * Wraps each coupon endpoint of LsOrderApi in an RxJava chain that times the call and reports the
 * outcome to CouponMonitorReporter. Every method first reads the start time and fetches the API
 * from apiProvider. It then passes the raw observable through RxApiUtils.handleResponse and
 * attaches two hooks: doOnNext for emitted responses and doOnError for failures. Both hooks
 * receive the elapsed milliseconds and either the order or its business type. No threading is
 * applied here; CouponService adds subscribeOn and observeOn to the returned chains.
 */
package com.sankuai.ng.sdk.groupcoupon.model;

import android.support.annotation.NonNull;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.sdk.groupcoupon.service.GroupCouponService.ApiProvider;
import com.sankuai.ng.sdk.groupcoupon.util.CouponMonitorReporter;
import com.sankuai.ng.sdk.groupcoupon.util.RxApiUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

public class CouponPayModelImpl implements CouponPayModel {
    /**
     * The order captured at construction and used only for monitor reports. It is never reassigned
     * here, so BaseCouponService.updateOrder does not change what these reports receive.
     */
    private Order order;
    private ApiProvider apiProvider;
    public Scheduler scheduler;

    /**
     * apiProvider must be non-null. getApi is called again on every request rather than cached.
     */
    public CouponPayModelImpl(Order order, @NonNull ApiProvider apiProvider, Scheduler scheduler) {
        this.order = order;
        this.apiProvider = apiProvider;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<ApiResponse<CouponPayRespV2>> pay(final CouponPayReqV2 req, final boolean forceOperate) {
        // Read when pay is called, not when the returned Observable is subscribed, so the reported
        // duration also counts any delay before subscription.
        final long startTime = System.currentTimeMillis();
        // 强制操作请求头：1 强制，2 普通
        return RxApiUtils.handleResponse(
                apiProvider.getApi().pay(req, forceOperate ? 1 : 2))
                .doOnNext(new Consumer<ApiResponse<CouponPayRespV2>>() {
                    @Override
                    public void accept(ApiResponse<CouponPayRespV2> response) throws Exception {

                        // Runs on each response that handleResponse passes on. The reporter
                        // receives the request, the response, the elapsed time and the whole
                        // order.
                        CouponMonitorReporter.handleConsumeCouponResponse(
                                req, response, System.currentTimeMillis() - startTime, order);
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        // This hook sits after handleResponse, so errors from the network call and
                        // any raised by handleResponse itself are both reported as failed
                        // consumes.
                        CouponMonitorReporter.reportConsumeCouponFailed(req, error,
                                System.currentTimeMillis() - startTime, order);
                    }
                });
    }

    @Override
    public Observable<ApiResponse<PayQueryResp>> queryPay(@NonNull final PayQueryReq req) {
        final long startTime = System.currentTimeMillis();
        // Unlike pay, the doOnNext hook here is attached to the raw API observable inside
        // handleResponse. The query report therefore sees each response as the API emits it,
        // before handleResponse processes it. doOnError still sits outside and sees errors from
        // both.
        return RxApiUtils.handleResponse(
                apiProvider.getApi().queryPay(req).doOnNext(new Consumer<ApiResponse<PayQueryResp>>() {
                    @Override
                    public void accept(ApiResponse<PayQueryResp> response) throws Exception {
                        // 处理查询结果，上报Monitor
                        CouponMonitorReporter.handleQueryPayCouponResponse(
                                req, response, System.currentTimeMillis() - startTime, order);
                    }
                }))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        CouponMonitorReporter.reportQueryPayCouponFailed(req, error,
                                System.currentTimeMillis() - startTime, order);
                    }
                });
    }

    @Override
    public Observable<ApiResponse<CouponPayCancelResp>> cancelCouponPay(@NonNull final CouponPayCancelReq req) {
        final long startTime = System.currentTimeMillis();
        return RxApiUtils.handleResponse(
                apiProvider.getApi().cancelCouponPay(req))
                .doOnNext(new Consumer<ApiResponse<CouponPayCancelResp>>() {
                    @Override
                    public void accept(ApiResponse<CouponPayCancelResp> response) throws Exception {
                        // Revoke reports receive only order.base.businessType instead of the whole
                        // order. The order and its base must therefore be non-null when a response
                        // or error arrives, otherwise this hook throws a NullPointerException.
                        CouponMonitorReporter.handleRevokeCouponResponse(req, response,
                                System.currentTimeMillis() - startTime, order.base.businessType);
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        CouponMonitorReporter.reportRevokeCouponFailed(req, error,
                                System.currentTimeMillis() - startTime, order.base.businessType);
                    }
                });
    }

    @Override
    public Observable<ApiResponse<CouponPayBatchCancelResp>> cancelCouponPayBatch(
            @NonNull final CouponPayBatchCancelReq req) {
        final long startTime = System.currentTimeMillis();
        // Batch revoke follows the pay layout: handleResponse first, then both hooks, which
        // receive the whole order.
        return RxApiUtils.handleResponse(apiProvider.getApi().cancelCouponPayBatch(req))
                .doOnNext(new Consumer<ApiResponse<CouponPayBatchCancelResp>>() {
                    @Override
                    public void accept(ApiResponse<CouponPayBatchCancelResp> response) throws Exception {
                        CouponMonitorReporter.handleBatchRevokeCouponResponse(req, response,
                                System.currentTimeMillis() - startTime, order);
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        CouponMonitorReporter.reportBatchRevokeCouponFailed(req, error,
                                System.currentTimeMillis() - startTime, order);
                    }
                });
    }

    @Override
    public Observable<ApiResponse<PayQueryResp>> queryRefund(final PayQueryReq req) {
        final long startTime = System.currentTimeMillis();
        // Both hooks are attached inside handleResponse here, so they see only what the raw
        // refund-query API emits. An error produced by handleResponse itself is not reported by
        // reportQueryRevokeCouponFailed.
        return RxApiUtils.handleResponse(
                apiProvider.getApi().queryRefund(req).doOnNext(new Consumer<ApiResponse<PayQueryResp>>() {
                    @Override
                    public void accept(ApiResponse<PayQueryResp> response) throws Exception {
                        CouponMonitorReporter.handleQueryRevokeCouponResponse(req, response,
                                System.currentTimeMillis() - startTime, order.base.businessType);
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        CouponMonitorReporter.reportQueryRevokeCouponFailed(req, error,
                                System.currentTimeMillis() - startTime, order.base.businessType);
                    }
                }));
    }
}
