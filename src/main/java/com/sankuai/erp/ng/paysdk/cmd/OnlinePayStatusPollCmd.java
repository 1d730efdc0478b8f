/*
 * Polls the pay service for the outcome of an online payment and blocks the caller until polling
 * ends. execute stores the parameter, marks it PAYING and schedules a task that queries the status
 * by trade number every two seconds; it then waits on payLock. Each answer copies merchant,
 * channel and card details into payParam. A paid, failed, cancelled or invalid status, a null
 * answer, the retry limit or the shared cancelFlag each lead to finishPay, which marks the state
 * finished, notifies the waiter and cancels the task. cancelPay sets cancelFlag, asks the service
 * to cancel and waits on cancelLock until the cancel result is written into its own parameter.
 */
package com.sankuai.erp.ng.paysdk.cmd;

import com.sankuai.erp.ng.paysdk.contants.ApiStatus;
import com.sankuai.erp.ng.paysdk.contants.OnlinePayStatusEnum;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.param.CancelBean;
import com.sankuai.erp.ng.paysdk.param.CancelResultBean;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.ng.paysdk.param.PayResultBean;
import com.sankuai.erp.ng.paysdk.util.PaySdkParamMapper;
import com.sankuai.erp.sdk.smartthreadpoll.SmartSchedule;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.erp.ng.paysdk.intf.PaySdkService;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class OnlinePayStatusPollCmd extends PayCmd {

    /**
     * With the default 30 retries, polling gives up after roughly 60 seconds.
     */
    public static final int POLL_INTERVAL_SECONDS = 2;
    /**
     * Used whenever the parameter's retry count is zero or negative.
     */
    public static final int DEFAULT_RETRY_TIMES = 30;

    public static final int STATE_NONE = 0;
    public static final int STATE_RUNNING = 1;
    /**
     * Has the same value, 1, as STATE_RUNNING, so the check in execute treats a running poll as
     * pending.
     */
    public static final int STATE_PENDING = 1;
    public static final int STATE_FINISHED = 100;

    public static final String TAG = "PaySdk_OnlinePayStatusAsynCmd";
    // 状态查询参数
    public OnlinePaySdkParam payParam;
    /**
     * Handle of the periodic poll; finishPay cancels it.
     */
    public volatile ScheduledFuture pollTask;

    /**
     * Counts the status queries sent so far. It is compared with the retry limit on each tick,
     * copied into payParam with each answer and reset to 0 when polling finishes.
     */
    public int loopCount;
    public byte[] payLock;
    public byte[] cancelLock;
    private volatile boolean cancelDone;
    /**
     * finishPay sets it to STATE_FINISHED; execute reads it under payLock to decide whether to
     * wait.
     */
    public volatile int payState;
    /**
     * Each constructor call resets it to 0, which also clears a cancel meant for polls that are
     * already running.
     */
    public static int cancelFlag; // 对所有的在线支付取消

    public OnlinePayStatusPollCmd(PayCmd next) {
        super(next);
        this.loopCount = 0;
        this.payLock = new byte[0];
        this.cancelLock = new byte[0];
        this.payState = STATE_RUNNING;
        cancelFlag = 0;
    }

    @Override
    public OnlinePaySdkParam execute(OnlinePaySdkParam onlinePaySdkParam) {
        // The caller's own object is kept. The query callbacks write status and details into it,
        // and that same object is returned.
        payParam = onlinePaySdkParam;
        payParam.setStatus(ReturnBackEnum.PAYING.getType());
        payState = STATE_RUNNING;
        startPolling();
        // The wait is skipped once finishPay has set STATE_FINISHED, so a poll that has already
        // ended does not block the caller.
        synchronized (payLock) {
            if (payState == STATE_PENDING) {
                try {
                    payLock.wait();
                } catch (InterruptedException e) {
                    Logger2.e(TAG, e.getMessage());
                }
            }
        }
        return payParam;
    }

    /**
     * 开始轮训
     */
    private void startPolling() {
        pollTask = SmartSchedule.schedulePeriodic(new Runnable() {
            @Override
            public void run() {
                // 如果从未设置
                int paramRetryTimes = payParam.getRetryTimes();
                // For example, a retry count of 5 allows queries at ticks 0, 2, 4, 6 and 8
                // seconds, and the tick at 10 seconds finishes; a count of 0 falls back to 30.
                int retryTimes = (paramRetryTimes > 0 ? payParam.getRetryTimes() : DEFAULT_RETRY_TIMES);
                // check取消动作
                if (payState == STATE_FINISHED || cancelFlag != 0 || loopCount >= retryTimes) {
                    // Ends without a new query, so payParam keeps the status the last answer left,
                    // which is PAYING unless a query changed it.
                    finishPay();
                }
                else {
                    // 数据加一，然后去轮训状态
                    loopCount++;
                    queryPayStatus();
                }
            }
        }, 0, POLL_INTERVAL_SECONDS, TimeUnit.SECONDS);

    }

    /**
     * 查询支付状态
     */
    private void queryPayStatus() {
        ApiClient.create(PaySdkService.class)
            .getPayStatus(payParam.getTradeNo()).compose(ApiTransformers.transform()).subscribe(new ApiObserver<PayResultBean>() {

                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(PayResultBean response) {
                    Logger2.e(TAG, "getPayStatusSyn onNext1");
                    handleResult(response);
                }

                @Override
                public void onApiError(ApiException e) {
                    Logger2.e(TAG, "getPayStatusSyn onError");
                    // A failed query is not final: the status stays PAYING and the next tick tries
                    // again until the retry limit.
                    if (payState == STATE_FINISHED) {
                        return;
                    }
                    payParam.setStatus(ReturnBackEnum.PAYING.getType());
                }

                private void handleResult(PayResultBean payResultBean) {
                    if (payState == STATE_FINISHED) {
                        return;
                    }
                    // 检查返回结果
                    if (payResultBean != null) {
                        int pay_status = payResultBean.getPayStatus();
                        int merchantSource = payResultBean.getMerchantSource();
                        int payType = payResultBean.getPayType();
                        int payChannel = payResultBean.getPayChannel();
                        String cardNo = payResultBean.getCardNoMask();

                        payParam.setMerchantSource(merchantSource);
                        payParam.setPayTypeId(payType);
                        payParam.setPayChannel(payChannel);
                        payParam.setCardNoMask(cardNo);
                        payParam.setpTradeno(payResultBean.getpTradeno());
                        payParam.setPaySceneName(payResultBean.getPaySceneName());
                        // Records how many queries had been sent when this answer arrived.
                        payParam.setLoopTimes(loopCount);

                        // Any of these three final failure states ends polling with FAILED and the
                        // service's message, or an empty reason when the service sends none.
                        if (pay_status == OnlinePayStatusEnum.CANCELED.getPayStatus() ||
                            pay_status == OnlinePayStatusEnum.INVALIDPAY.getPayStatus() ||
                            pay_status == OnlinePayStatusEnum.FAILED.getPayStatus()) {
                            // 已撤销/无效支付/支付失败
                            payParam.setStatus(ReturnBackEnum.FAILED.getType());
                            payParam.setFailReason(payResultBean.getStateMessage() == null ? "" : payResultBean
                                .getStateMessage());
                            finishPay();
                        }
                        else if (pay_status == OnlinePayStatusEnum.PAID.getPayStatus()) {
                            // 支付成功
                            payParam.setStatus(ReturnBackEnum.SUCCESS.getType());
                            finishPay();
                        }
                        else {
                            // 交易中
                            payParam.setStatus(ReturnBackEnum.PAYING.getType());
                        }
                    }
                    else {
                        // A null answer ends polling with the null-API code and reason but leaves
                        // the status unchanged.
                        Logger2.e(TAG, "getPayStatusSyn onNext2");
                        payParam.setErrorCode(ApiStatus.ERROR_API_NULL.getCode());
                        payParam.setFailReason(ApiStatus.ERROR_API_NULL.getMsg());
                        finishPay();
                    }
                }

            });
    }

    /**
     * Stops every running poll at its next tick without calling the cancel service.
     */
    public void setCancelFlag() {
        cancelFlag = 1;
    }

    /**
     * Blocks the caller until the cancel answer or error is written into param. param is separate
     * from payParam, so the poll's own result is not changed here.
     */
    public void cancelPay(final OnlinePaySdkParam param) {

        cancelFlag = 1; //设置cancel Flag后，轮训查询状态结束
        cancelDone = false;

        CancelBean cancelBean = PaySdkParamMapper.toCancelBean(param);

        ApiClient.create(PaySdkService.class)
            .cancelPay(cancelBean).compose(ApiTransformers.transform()).subscribe(new ApiObserver<CancelResultBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(CancelResultBean response) {
                    Logger2.e(TAG, "cancelPay onNext");
                    handleResult(response);
                }

                @Override
                public void onApiError(ApiException e) {
                    Logger2.e(TAG, "cancelPay onError");
                    // On error the cancel is marked failed and carries the API's code and message.
                    param.setCancelState(OnlinePayStatusEnum.CANCEL_FAILED.getPayStatus());
                    param.setErrorCode(e.getErrorCode());
                    param.setFailReason(e.getErrorMsg());
                    finishCancel();
                }

                private void handleResult(CancelResultBean cancelResultBean) {
                    // The reason is copied only for a failed cancel, while cancel state and pay
                    // status are copied for every answer.
                    if (cancelResultBean.getState() == OnlinePayStatusEnum.CANCEL_FAILED.getPayStatus()) {
                        // 支付撤销失败原因
                        param.setFailReason(cancelResultBean.getStateMessage());
                    }
                    // 设置撤销状态
                    param.setCancelState(cancelResultBean.getState());
                    // 设置支付状态
                    param.setPayStatus(cancelResultBean.getPayStatus());
                    finishCancel();
                }
            });
        synchronized (cancelLock) {
            Logger2.e(TAG, "cancelPay synchronized");
            try {
                while (!cancelDone) {
                    cancelLock.wait();
                }
            } catch (InterruptedException e) {
                Logger2.e(TAG, "[method = cancelPay]e" + e);
            }
        }
    }

    /**
     * 结束查询
     */
    private void finishPay() {
        Logger2.e(TAG, "getPayStatusSyn onPayEnd");
        // Set before the notify so the check in execute can skip the wait once polling has ended.
        this.payState = STATE_FINISHED;
        synchronized (payLock) {
            payLock.notify();
        }
        // cancel(true) ends the periodic schedule and may interrupt a tick that is running at that
        // moment.
        if (pollTask != null) {
            pollTask.cancel(true);
        }
        // Resetting the count lets a later execute on this instance poll from zero again.
        loopCount = 0;
    }

    /**
     * Wakes the thread waiting in cancelPay; the monitor is held because notify requires it.
     */
    private void finishCancel() {
        Logger2.e(TAG, "cancelPay onCancelEnd");
        synchronized (cancelLock) {
            cancelDone = true;
            cancelLock.notify();
        }
    }
}
