/*
 * Blocks the caller of execute until a trade's payment ends, while a periodic pool task queries
 * the payment status every two seconds. Each query result is written into the shared param. The
 * poll ends on a paid, failed, canceled, invalid or null result, when retries run out, or after a
 * cancel request; onPayEnd then marks the state ended, wakes the waiting caller and cancels the
 * poll task. cancelPay sends a cancel request and blocks its own caller on a second lock until
 * onCancelEnd reports the response. Neither override passes the request on to the next command.
 */
package com.sankuai.erp.ng.paysdk.cmd;

import com.sankuai.erp.ng.paysdk.contants.ApiStatus;
import com.sankuai.erp.ng.paysdk.contants.OnlinePayStatusEnum;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.param.CancelBean;
import com.sankuai.erp.ng.paysdk.param.CancelResultBean;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.ng.paysdk.param.PayResultBean;
import com.sankuai.erp.sdk.smartthreadpoll.SmartThreadPool;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObservableTransformers;
import com.sankuai.ng.common.network.rx.ApiSingleObserver;
import com.sankuai.erp.ng.paysdk.intf.PaymentApi;
import com.sankuai.erp.ng.paysdk.util.PayBeanFactory;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

/**
 * 获取支付结果异步处理
 */
public class PayStatusPollCmd extends ChainedPayCmd {
    private static final String LOG_TAG = "PaySdk_OnlinePayStatusAsynCmd";

    /**
     * Handle of the periodic query task; onPayEnd cancels it.
     */
    private ScheduledFuture pollFuture;

    /**
     * The request given to the latest execute; the poll task and the response callbacks update it,
     * and execute returns it.
     */
    private OnlinePaySdkParam param;

    /**
     * Static, so one cancelPay stops polling in every instance, and each execute resets it to 0
     * for all of them. Volatile, so the tick thread sees a cancel set on another thread.
     */
    private static volatile int cancelRequested = 0;

    /**
     * Counts ticks that sent a query; it is compared with the retry limit on each tick, and
     * onPayEnd resets it to 0.
     */
    private int retryCount = 0;

    /**
     * Used when the param's retry count is 0 or negative: queries go out at 0, 2, …, 58 seconds,
     * and the tick at 60 seconds ends polling.
     */
    private static final int DEFAULT_RETRY_TIMES = 30;

    private static final int POLL_INTERVAL_SECONDS = 2;

    /**
     * Zero-length arrays used only as monitors for wait and notify: payLock pairs with waitState,
     * and cancelLock pairs with cancelEnded.
     */
    private byte[] payLock = new byte[0];

    private byte[] cancelLock = new byte[0];

    /**
     * Written only under cancelLock; cancelPay waits until it is true, so a response that arrives
     * before the wait begins is not lost.
     */
    private boolean cancelEnded = false;

    private static final int STATE_POLLING = 0;

    private static final int STATE_WAITING = 1;

    private static final int STATE_ENDED = 100;

    /**
     * Read and written by the caller, the tick thread and the network callbacks, so it is volatile
     * to make an end set on one thread visible to the others.
     */
    private volatile int waitState = STATE_WAITING;

    public PayStatusPollCmd(ChainedPayCmd cmd) {
        super(cmd);
    }

    @Override
    public OnlinePaySdkParam execute(OnlinePaySdkParam param) {
        this.param = param;
        this.cancelRequested = 0;
        this.param.setStatus(ReturnBackEnum.PAYING.getType());
        // Reset before scheduling, because a stale ENDED from an earlier run would make the first
        // tick stop polling at once.
        this.waitState = STATE_WAITING;
        schedulePolling();
        //等待支付结果返回
        synchronized (payLock) {
            // Checked under payLock: if onPayEnd already set ENDED, no later notify would come, so
            // the wait is skipped; if it has not, its notify blocks until this wait releases the
            // lock.
            if (this.waitState == STATE_WAITING) {
                try {
                    // This is a single wait, not a loop; on interrupt the error is logged and the
                    // param is returned with its current status, which is PAYING if no final
                    // result came.
                    payLock.wait();
                } catch (InterruptedException e) {
                    AppLog.error(LOG_TAG, e.getMessage());
                }
            }
        }
        return this.param;
    }

    /**
     * 设置定时器轮询支付结果
     */
    private void schedulePolling() {
        pollFuture = SmartThreadPool.schedulePeriodic(new Runnable() {
                @Override
                public void run() {
                    // The limit is read again on each tick; for example, a limit of 5 sends
                    // queries at 0, 2, 4, 6 and 8 seconds, and the tick at 10 seconds ends the
                    // poll.
                    int retryTimes = param.getRetryTimes() > 0 ? param.getRetryTimes() : DEFAULT_RETRY_TIMES;
                    // The checks run before counting, so the tick that finds the limit reached
                    // ends the poll instead of sending a query.
                    if (waitState == STATE_ENDED || cancelRequested == 1 || retryCount >= retryTimes) {
                        //已取消或超过重试次数，终止轮询
                        onPayEnd();
                        return;
                    }
                    retryCount++;
                    queryPayStatus();
                }
            }, 0, POLL_INTERVAL_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * 扫码支付发起请求，获取支付结果
     */
    private void queryPayStatus() {
        NetworkManager.getService(PaymentApi.class).queryPayment(param.getTradeNo())
            .compose(ApiObservableTransformers.<PayResultBean>observableTransformer())
            .subscribe(new ApiSingleObserver<PayResultBean>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(PayResultBean payResultBean) {
                    AppLog.error(LOG_TAG, "getPayStatusSyn onNext1");
                    handlePayResult(payResultBean);
                }

                @Override
                public void onApiError(ApiException e) {
                    AppLog.error(LOG_TAG, "getPayStatusSyn onError");
                    // A response that arrives after the poll ended must not overwrite the final
                    // status.
                    if (waitState == STATE_ENDED) {
                        return;
                    }
                    //查询支付结果失败，保持支付中状态并继续查询支付结果
                    param.setStatus(ReturnBackEnum.PAYING.getType());
                }

                /**
                 * 支付结果
                 *
                 * @param result
                 */
                private void handlePayResult(PayResultBean result) {
                    if (waitState == STATE_ENDED) {
                        return;
                    }
                    if (result != null) {
                        int payStatus = result.getPayStatus();
                        int merchantSource = result.getMerchantSource();
                        int payType = result.getPayType();
                        int payChannel = result.getPayChannel();
                        String cardNoMask = result.getCardNoMask();

                        // Card and channel details are copied from every non-null response,
                        // including PAYING ones, so the param holds the latest values seen.
                        param.setMerchantSource(merchantSource);
                        param.setPayTypeId(payType);
                        param.setPayChannel(payChannel);
                        param.setCardNoMask(cardNoMask);

                        // Canceled, invalid and failed states all map to FAILED and end the poll.
                        if (isCanceledOrFailed(payStatus)) {
                            // 支付取消或失败
                            param.setStatus(ReturnBackEnum.FAILED.getType());
                            onPayEnd();
                        } else if (payStatus == OnlinePayStatusEnum.PAID.getPayStatus()) {
                            //支付成功
                            param.setStatus(ReturnBackEnum.SUCCESS.getType());
                            onPayEnd();
                        } else {
                            //支付中
                            param.setStatus(ReturnBackEnum.PAYING.getType());
                        }
                    } else {
                        //返回为空，记录错误并结束轮询
                        AppLog.error(LOG_TAG, "getPayStatusSyn onNext2");
                        // A null body sets an error code and reason but leaves the status as it
                        // was before, and it still ends the poll.
                        param.setErrorCode(ApiStatus.ERROR_API_NULL.getCode());
                        param.setFailReason(ApiStatus.ERROR_API_NULL.getMsg());
                        onPayEnd();
                    }
                }

                private boolean isCanceledOrFailed(int result) {
                    return result == OnlinePayStatusEnum.CANCELED.getPayStatus()
                        || result == OnlinePayStatusEnum.INVALIDPAY.getPayStatus()
                        || result == OnlinePayStatusEnum.FAILED.getPayStatus();
                }
            });
    }

    /**
     * 取消支付同步请求
     *
     * @param param
     */
    public void cancelPay(OnlinePaySdkParam param) {
        // Set before the request is sent, so the next tick ends the poll and wakes execute's
        // caller. Cancel results are written into this method's own param argument.
        cancelRequested = 1;
        synchronized (cancelLock) {
            // Cleared under the lock before subscribing, so a fast response cannot be overwritten.
            cancelEnded = false;
        }
        CancelBean bean = PayBeanFactory.toCancelBean(param);
        NetworkManager.getService(PaymentApi.class).cancel(bean)
            .compose(ApiObservableTransformers.<CancelResultBean>observableTransformer())
            .subscribe(new ApiSingleObserver<CancelResultBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(CancelResultBean result) {
                    AppLog.error(LOG_TAG, "cancelPay onNext");
                    handleCancelResult(result);
                }

                @Override
                public void onApiError(ApiException e) {
                    AppLog.error(LOG_TAG, "cancelPay onError");
                    param.setStatus(ReturnBackEnum.FAILED.getType());
                    param.setErrorCode(e.getErrorCode());
                    param.setFailReason(e.getErrorMsg());
                    onCancelEnd();
                }

                private void handleCancelResult(CancelResultBean result) {
                    // Only a CANCELED state counts as a successful cancel; any other state gives
                    // FAILED.
                    if (result.getState() == OnlinePayStatusEnum.CANCELED.getPayStatus()) {
                        param.setStatus(ReturnBackEnum.SUCCESS.getType());
                    } else {
                        param.setStatus(ReturnBackEnum.FAILED.getType());
                    }
                    onCancelEnd();
                }
            });

        synchronized (cancelLock) {
            AppLog.error(LOG_TAG, "cancelPay synchronized");
            try {
                //等待取消结果返回
                while (!cancelEnded) {
                    cancelLock.wait();
                }
            } catch (InterruptedException e) {
                // An interrupt stops the wait, and cancelPay returns whether or not a response
                // arrived.
                e.printStackTrace();
            }
        }
    }

    private void onPayEnd() {
        //唤醒支付等待锁，执行异步回调
        AppLog.error(LOG_TAG, "getPayStatusSyn onPayEnd");
        // Set before the notify, so a caller that reaches its check later skips the wait, and
        // later ticks and callbacks stop.
        waitState = STATE_ENDED;
        synchronized (payLock){
            payLock.notify();
        }

        if (pollFuture != null) {
            // Stops further ticks.
            pollFuture.cancel(true);
        }
        // Reset so the next execute on this instance counts retries from 0.
        retryCount = 0;
    }

    private void onCancelEnd() {
        //唤醒取消等待锁，执行异步回调
        AppLog.error(LOG_TAG, "cancelPay onCancelEnd");
        synchronized (cancelLock) {
            // Set under the same lock the waiter checks it with, so the change and the notify
            // reach the waiter together.
            cancelEnded = true;
            cancelLock.notify();
        }
    }
}
