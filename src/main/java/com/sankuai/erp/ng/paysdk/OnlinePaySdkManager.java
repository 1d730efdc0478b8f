/*
 * Exposes the online payment operations through one lazily created shared instance. Trade-number
 * lookups, payment, status polling, cancellation and refunds are handed synchronously to command
 * objects that either return an OnlinePaySdkParam or fill in the one passed to them. The smart POS
 * and pre-pay calls go to their own commands. The async variants and the exception-tag call
 * instead build RxJava Observables over the PaySdkService created by ApiClient, so nothing is sent
 * until a caller subscribes. Each request-taking pre-pay or smart POS method rejects a null
 * request with a RuntimeException before any command or network call is built.
 */
package com.sankuai.erp.ng.paysdk;

import com.sankuai.erp.ng.paysdk.cmd.OnlineBatchTradeNoCmd;
import com.sankuai.erp.ng.paysdk.cmd.OnlinePayStatusPollCmd;
import com.sankuai.erp.ng.paysdk.cmd.OnlinePaySynCmd;
import com.sankuai.erp.ng.paysdk.cmd.OnlinePrePaySyncCmd;
import com.sankuai.erp.ng.paysdk.cmd.OnlineRefundCmd;
import com.sankuai.erp.ng.paysdk.cmd.OnlineRefundStatusSynCmd;
import com.sankuai.erp.ng.paysdk.cmd.OnlineRefundSynCmd;
import com.sankuai.erp.ng.paysdk.cmd.OnlineSmartPosCancelSynCmd;
import com.sankuai.erp.ng.paysdk.cmd.OnlineSmartPosPrePaySynCmd;
import com.sankuai.erp.ng.paysdk.cmd.OnlineTradeNoCmd;
import com.sankuai.erp.ng.paysdk.cmd.RetryWithDelay2;
import com.sankuai.erp.ng.paysdk.intf.PaySdkService;
import com.sankuai.erp.ng.paysdk.param.AddPayExceptionTagReq;
import com.sankuai.erp.ng.paysdk.param.BooleanResultBean;
import com.sankuai.erp.ng.paysdk.param.CancelForRmsPosReq;
import com.sankuai.erp.ng.paysdk.param.GetPayBaseInfoReq;
import com.sankuai.erp.ng.paysdk.param.GetPayBaseInfoResp;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.ng.paysdk.param.PrePayForRmsPosReq;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;

/**
 * 线上支付管理类.
 */

public final class OnlinePaySdkManager {
    public static final String LOG_TAG = "PaySdk_OnlinePaySdkManager";
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object once another thread has assigned it.
     */
    public static volatile OnlinePaySdkManager instance;

    /**
     * Double-checked locking: the unlocked check skips synchronization after the first creation,
     * and the second check inside the lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static OnlinePaySdkManager getInstance() {
        if (instance == null) {
            synchronized (OnlinePaySdkManager.class) {
                if (instance == null) {
                    instance = new OnlinePaySdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取三方支付流水号.
     *
     * @param param 参数封装
     */
    public OnlinePaySdkParam getPayTradeNo(OnlinePaySdkParam param) {
        // The command is built with null in place of a chained command, so only the trade-number
        // query runs; its returned object, not the input param, is what the caller gets, and
        // toString on it throws NullPointerException if the command returns null.
        OnlinePaySdkParam queryResult = new OnlineTradeNoCmd(null).execute(param);
        Logger2.e(LOG_TAG, MessageFormat.format("getPayTradeNo: {0}", queryResult.toString()));
        return queryResult;
    }

    /**
     * 获取第三方支付流水号
     */
    public OnlinePaySdkParam batchGetPayTradeNo(OnlinePaySdkParam param) {
        OnlinePaySdkParam queryResult = new OnlineBatchTradeNoCmd(null).execute(param);
        Logger2.e(LOG_TAG, MessageFormat.format("batchGetPayTradeNo: {0}", queryResult.toString()));
        return queryResult;
    }

    public OnlinePaySdkParam onlinePay(OnlinePaySdkParam param) {
        // The pay command is given a status-poll command as its chained command and its return
        // value is dropped; the caller gets back the same param object, carrying whatever the
        // commands wrote into it.
        new OnlinePaySynCmd(new OnlinePayStatusPollCmd(null)).execute(param);
        Logger2.e(LOG_TAG, MessageFormat.format("onlinePay: {0}", param.toString()));
        return param;
    }

    public OnlinePaySdkParam getPayStatus(OnlinePaySdkParam param) {
        // Runs a single status-poll command with no chained command and returns the mutated param,
        // as onlinePay does.
        new OnlinePayStatusPollCmd(null).execute(param);
        Logger2.e(LOG_TAG, MessageFormat.format("getPayStatus: {0}", param.toString()));
        return param;
    }

    public OnlinePaySdkParam cancelPay(OnlinePaySdkParam param) {
        // Cancellation goes through the poll command's own cancelPay rather than a separate cancel
        // command.
        new OnlinePayStatusPollCmd(null).cancelPay(param);
        Logger2.e(LOG_TAG, MessageFormat.format("cancelPay: {0}", param.toString()));
        return param;
    }

    /**
     * 停止查询支付状态
     */
    public void stopQueryPay() {
        new OnlinePayStatusPollCmd(null).setCancelFlag();
        Logger2.log(LOG_TAG, "stopQueryPay");
    }

    /**
     * 退款查询支付流水号接口.
     *
     * @param param 参数封装
     */
    public OnlinePaySdkParam queryPayTradeNo(OnlinePaySdkParam param) {
        OnlinePaySdkParam queryResult = new OnlineRefundCmd(null).execute(param);
        Logger2.e(LOG_TAG, MessageFormat.format("getPayTradeNo: {0}", queryResult.toString()));
        return queryResult;
    }

    /**
     * 线上退款.
     *
     * @param param 参数封装.
     */
    public OnlinePaySdkParam onlineRefund(OnlinePaySdkParam param) {
        // Chains the refund command to a refund-status command in the same way onlinePay chains
        // payment to polling, returning the mutated param.
        new OnlineRefundSynCmd(new OnlineRefundStatusSynCmd(null)).execute(param);
        Logger2.e(LOG_TAG, MessageFormat.format("onlineRefund: {0}", param.toString()));
        return param;
    }

    /**
     * 获取退款状态.
     *
     * @param param 参数封装.
     * @return 参数封装
     */
    public OnlinePaySdkParam getRefundStatus(OnlinePaySdkParam param) {
        new OnlineRefundStatusSynCmd(null).execute(param);
        Logger2.e(LOG_TAG, MessageFormat.format("getRefundStatus: {0}", param.toString()));
        return param;
    }

    public GetPayBaseInfoResp prePay(GetPayBaseInfoReq req) throws RuntimeException {
        // Checked before the command is created, so a null request never reaches queryPayBaseInfo.
        if (req == null) {
            throw new RuntimeException("请求参数不能为null");
        }
        GetPayBaseInfoResp resp = new OnlinePrePaySyncCmd().queryPayBaseInfo(req);
        Logger2.log(LOG_TAG, "[method = prePay] response = " + resp);
        return resp;
    }

    /**
     * 智能POS支付
     */
    public boolean smartPosPrePay(PrePayForRmsPosReq req) throws RuntimeException {
        if (req == null) {
            throw new RuntimeException("请求参数不能为null");
        }

        // The command reports the outcome as a plain boolean, which is logged and returned
        // unchanged.
        boolean rsp = new OnlineSmartPosPrePaySynCmd().prePayForRmsPos(req);
        Logger2.log(LOG_TAG, "[method = smartPosPrePay] response = " + rsp);
        return rsp;
    }

    /**
     * 请求智能pos支付中心取消
     */
    public boolean smartPosCancel(CancelForRmsPosReq req) throws RuntimeException {
        if (req == null) {
            throw new RuntimeException("请求参数不能为null");
        }

        boolean rsp = new OnlineSmartPosCancelSynCmd().cancelForRmsPos(req);
        Logger2.log(LOG_TAG, "[method = smartPosCancel] response = " + rsp);
        return rsp;
    }

    public Observable<Boolean> smartPosPrePayAsync(PrePayForRmsPosReq req) throws RuntimeException {
        if (req == null) {
            throw new RuntimeException("请求参数不能为null");
        }

        // Only builds the Observable: the response envelope is unwrapped by ApiTransformers and
        // results are delivered on the callback scheduler, with no retry, unlike
        // addTradeExceptionTag.
        return ApiClient.create(PaySdkService.class).prePayForRmsPos(req)
                .compose(ApiTransformers.unwrapResponse())
                .observeOn(RxSchedulers.callbackScheduler());
    }

    public Observable<Boolean> smartPosCancelAsync(CancelForRmsPosReq req) throws RuntimeException {
        if (req == null) {
            throw new RuntimeException("请求参数不能为null");
        }

        return ApiClient.create(PaySdkService.class).cancelForRmsPos(req)
                .compose(ApiTransformers.unwrapResponse())
                .observeOn(RxSchedulers.callbackScheduler());
    }

    /**
     * 添加支付异常标签
     */
    public Observable<Boolean> addTradeExceptionTag(AddPayExceptionTagReq payExceptionTag) {
        // Because retryWhen comes after unwrapResponse, errors raised while unwrapping are retried
        // through RetryWithDelay2 as well as transport errors; map then turns the bean into a
        // Boolean, and subscribeOn runs the subscription on the io scheduler.
        Observable<Boolean> responseObservable = ApiClient.create(PaySdkService.class).addPayExceptionTag(payExceptionTag)
                .compose(ApiTransformers.unwrapResponse())
                .retryWhen(new RetryWithDelay2(2, 3000))
                .map(new Function<BooleanResultBean, Boolean>() {

                    @Override
                    public Boolean apply(BooleanResultBean booleanResultBean) throws Exception {
                        Logger2.log(LOG_TAG, "[method = addTradeExceptionTag]  response = "
                                + (booleanResultBean == null ? "null" : booleanResultBean));

                        // A null bean yields false; otherwise the bean's getResult value is
                        // returned as is.
                        return booleanResultBean != null ? booleanResultBean.getResult() : false;
                    }
                })
                .subscribeOn(Schedulers.io());
        return responseObservable;
    }
}
