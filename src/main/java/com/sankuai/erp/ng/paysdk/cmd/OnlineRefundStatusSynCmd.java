/*
 * Polls a trade's refund status until it settles or a retry limit is reached, blocking the caller
 * meanwhile. execute stores param in a field, marks it REFUNDING, starts a periodic task and waits
 * on lock unless state is already finished. Every POLL_INTERVAL_SECONDS the task sends one status
 * query. A success, a failure, a null response or running out of retries calls stopPolling, which
 * marks the state finished, notifies the waiter, cancels the task and resets the counter. The
 * caller gets back the same param, as updated by the last response.
 */
package com.sankuai.erp.ng.paysdk.cmd;

import com.sankuai.erp.ng.paysdk.contants.ApiStatus;
import com.sankuai.erp.ng.paysdk.contants.RefundStatusEnum;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.intf.PaySdkService;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.ng.paysdk.param.RefundStatusBean;
import com.sankuai.erp.sdk.smartthreadpoll.SmartThreadPool;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

/**
 * desc:同步轮询退款状态
 */
public class OnlineRefundStatusSynCmd extends PayCmd {

    /**
     * 默认轮询次数
     */
    public static final int DEFAULT_RETRY_TIMES = 30;
    /**
     * 轮询时间间隔 单位：秒
     */
    public static final int POLL_INTERVAL_SECONDS = 2;
    /**
     * 轮询状态：等待中
     */
    public static final int STATE_WAITING = 1;
    /**
     * 轮询状态：完成
     */
    public static final int STATE_FINISHED = 100;
    /**
     * 同步锁
     */
    public final byte[] lock = new byte[0];
    /**
     * 轮询任务
     */
    public ScheduledFuture pollTask;
    /**
     * 轮询状态
     */
    public volatile int state = STATE_WAITING;
    /**
     * 已经重试的次数
     */
    public int retryCount = 0;
    /**
     * 支付参数
     */
    public OnlinePaySdkParam param;

    public static final String TAG = "PaySdk_OnlineRefundStatusSynCmd";

    public OnlineRefundStatusSynCmd(PayCmd nextCmd) {
        super(nextCmd);
    }

    @Override
    public OnlinePaySdkParam execute(OnlinePaySdkParam param) {
        // The param is kept in a field because the scheduled task and the observers run outside
        // execute and write into it.
        this.param = param;
        param.setStatus(ReturnBackEnum.REFUNDING.getType());
        startPolling();

        synchronized (lock) {
            // Checking state first lets execute return at once when stopPolling has already
            // finished before this block is entered.
            if (state == STATE_WAITING) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Logger2.e(TAG, e.getMessage());
                }
            }
        }

        return this.param;
    }

    /**
     * 开启定时轮询任务
     */
    private void startPolling() {
        pollTask =
                SmartThreadPool.schedulePeriodic(new Runnable() {
                    @Override
                    public void run() {

                        // The limit is read on every tick: a positive getRefundRetryTimes() wins,
                        // otherwise 30 is used. Example: with 0 configured and no settling
                        // response, the ticks at 0, 2, … 58 seconds each query, and the tick at 60
                        // seconds stops polling.
                        int maxRetryCount = (param.getRefundRetryTimes() > 0)
                                ? param.getRefundRetryTimes() : DEFAULT_RETRY_TIMES;
                        // 检查重试次数是否达到上限
                        if (retryCount < maxRetryCount) {
                            retryCount++;
                            // A tick only starts a query and does not wait for its response, so a
                            // slow response may arrive after the next tick has sent another query.
                            queryRefundStatus();
                        } else {
                            stopPolling();
                        }
                    }
                }, 0, POLL_INTERVAL_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * 查询退款状态
     */
    private OnlinePaySdkParam queryRefundStatus() {
        // The query uses the trade number and refund trade number already on param, so both must
        // be set before execute is called.
        ApiClient.create(PaySdkService.class)
                .queryRefundStatus(param.getTradeNo(), param.getRefundTradeNo())
                .compose(ApiTransformers.apiTransformer())
                .subscribe(new ApiObserver<RefundStatusBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(RefundStatusBean result) {
                handleStatus(result);
            }

            public void handleStatus(RefundStatusBean refundStatusBean) {
                if (refundStatusBean != null) {
                    int status = refundStatusBean.getRefundStatus();
                    if (status == RefundStatusEnum.REFUND_SUCCESS.getStatus()) {
                        //退款成功
                        param.setStatus(ReturnBackEnum.SUCCESS.getType());
                        stopPolling();
                    } else if (status == RefundStatusEnum.REFUND_FAILED.getStatus()) {
                        //退款失败
                        param.setStatus(ReturnBackEnum.FAILED.getType());
                        stopPolling();
                    } else if (state == STATE_WAITING) {
                        //退款中
                        param.setStatus(ReturnBackEnum.REFUNDING.getType());
                    }
                } else {
                    // A null body records the API-null error, leaves the status unchanged and ends
                    // polling.
                    param.setErrorCode(ApiStatus.ERROR_API_NULL.getCode());
                    param.setFailReason(ApiStatus.ERROR_API_NULL.getMsg());
                    stopPolling();
                }
            }


            @Override
            public void onApiError(ApiException e) {
                //接口异常处理
                Logger2.e(TAG, "OnlineRefundStatusSynCmd onError");
                // An API error does not stop polling; the next tick queries again until the retry
                // limit is reached. A late error after polling stopped leaves the status alone.
                if (state == STATE_WAITING) {
                    param.setStatus(ReturnBackEnum.REFUNDING.getType());
                }
            }
        });

        return param;
    }


    /**
     * 停止轮询
     */
    private void stopPolling() {
        // state is set before notify, so a caller that reaches the check in execute after this
        // point does not wait.
        state = STATE_FINISHED;
        synchronized (lock) {
            lock.notify();//退单等待查询结束
        }
        // cancel(true) may interrupt the pool thread if a tick is running at that moment.
        // retryCount returns to 0 once the task is cancelled.
        pollTask.cancel(true);
        retryCount = 0;
    }

}
