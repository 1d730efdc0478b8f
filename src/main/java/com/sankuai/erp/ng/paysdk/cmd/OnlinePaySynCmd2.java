/*
 * Performs an online refund synchronously. It sends the refund request through PaymentApi and
 * blocks the calling thread until a network callback has written the outcome into the same param
 * object it returns. The callbacks take one of three paths: they set a success or failure status
 * with a reason, set an API-null error code when no result arrives, or pass param to the next
 * command in the chain for any other state or an API error. The lock and done fields are shared
 * between execute and the callback thread, and notifyWaiter must run once per call for execute to
 * return.
 */
package com.sankuai.erp.ng.paysdk.cmd;

import com.sankuai.erp.ng.paysdk.contants.ApiStatus;
import com.sankuai.erp.ng.paysdk.contants.RefundStatusEnum;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.intf.PaymentApi;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.ng.paysdk.param.RefundBean;
import com.sankuai.erp.ng.paysdk.param.RefundResultBean;
import com.sankuai.erp.ng.paysdk.util.PayBeanFactory;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObservableTransformers;
import com.sankuai.ng.common.network.rx.ApiSingleObserver;

/**
 * 同步执行在线退款的指令
 */
public class OnlinePaySynCmd2 extends ChainedPayCmd {

    /**
     * Zero-length array used only as the monitor for wait and notify between execute and the
     * callbacks.
     */
    private byte[] lock;

    /**
     * Set by notifyWaiter once a callback has finished, so a notify that comes before the wait is
     * not lost.
     */
    private volatile boolean done;

    private static final String TAG = "PaySdk_OnlinePaySynCmd";

    public OnlinePaySynCmd2(ChainedPayCmd nextCmd) {
        super(nextCmd);
        lock = new byte[0];
    }

    //重写退款方法，执行退款操作(同步)
    @Override
    public OnlinePaySdkParam execute(final OnlinePaySdkParam param) {

        param.setStatus(ReturnBackEnum.REFUNDING.getType());

        RefundBean refundBean = PayBeanFactory.toRefundBean(param);
        // Cleared before subscribing, since a callback may run and set it before execute reaches
        // the wait.
        done = false;

        NetworkManager.getService(PaymentApi.class).refund(refundBean)
                .compose(ApiObservableTransformers.<RefundResultBean>observableTransformer())
                .subscribe(new ApiSingleObserver() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((RefundResultBean) result);
                    }

                    @Override
                    public void onApiError(ApiException apiException) {
                        AppLog.error(TAG, "OnlineRefundSynCmd onError");
                        //执行责任链中的下一个执行器
                        OnlinePaySynCmd2.super.execute(param);
                        // Called after the next command has returned, so the waiting thread
                        // resumes only once the chain is done with param.
                        notifyWaiter();
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    public void handleResult(RefundResultBean resultBean) {
                        if (resultBean != null) {
                            final int status = resultBean.getState();
                            if (status ==  RefundStatusEnum.REFUND_SUCCESS.getStatus()) {//退款成功
                                param.setStatus(ReturnBackEnum.SUCCESS.getType());
                            } else if (status == RefundStatusEnum.REFUND_FAILED.getStatus()) {//退款失败
                                param.setStatus(ReturnBackEnum.FAILED.getType());
                                param.setFailReason(resultBean.getStateMessage());
                            } else {//其他状态，执行下一个退款动作
                                //执行责任链中的下一个执行器
                                OnlinePaySynCmd2.super.execute(param);
                            }
                        } else {
                            // A null result leaves the status at REFUNDING from the start of
                            // execute, with only the error code and reason set.
                            param.setErrorCode(ApiStatus.ERROR_API_NULL.getCode());
                            param.setFailReason(ApiStatus.ERROR_API_NULL.getMsg());
                        }
                        notifyWaiter();
                    }
                });

        synchronized (lock) {
            try {
                // The loop skips waiting when the callback has already finished, and waits again
                // after any wakeup that leaves done still false; on interrupt, param is returned
                // as it stands.
                while (!done) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return param;
    }

    /**
     * Sets the flag and notifies while holding the lock, so the waiter cannot miss it between
     * checking done and calling wait.
     */
    private void notifyWaiter() {
        synchronized (lock) {
            done = true;
            lock.notify();
        }
    }
}
