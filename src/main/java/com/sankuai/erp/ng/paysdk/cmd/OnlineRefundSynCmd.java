/*
 * Runs an online refund and makes the caller wait for its outcome: the parameter is marked as
 * refunding, mapped to a RefundBean and sent through the PaySdkService refund call, and the
 * calling thread then blocks on lock until an observer callback runs wakeWaiter. The callbacks
 * write the outcome into the same parameter object that execute returns. Failed requests and
 * undecided refund states are handed to the inherited PayCmd.execute.
 */
package com.sankuai.erp.ng.paysdk.cmd;

import com.sankuai.erp.ng.paysdk.contants.ApiStatus;
import com.sankuai.erp.ng.paysdk.contants.RefundStatusEnum;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.intf.PaySdkService;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.ng.paysdk.param.RefundBean;
import com.sankuai.erp.ng.paysdk.param.RefundResultBean;
import com.sankuai.erp.ng.paysdk.util.PaySdkParamMapper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import io.reactivex.disposables.Disposable;

/**
 * 线上退款,同步操作
 */
public class OnlineRefundSynCmd extends PayCmd {

    public static final String TAG = "PaySdk_OnlinePaySynCmd";

    /**
     * Zero-length array used only as a monitor: execute waits on it and wakeWaiter notifies it,
     * pairing the caller thread with the callback thread.
     */
    public final byte[] lock = new byte[0];

    /**
     * Set under lock by wakeWaiter once a callback has finished, so a notify that runs before the
     * caller waits is not lost.
     */
    private boolean done;

    public OnlineRefundSynCmd(PayCmd successor) {
        super(successor);
    }

    @Override
    public OnlinePaySdkParam execute(OnlinePaySdkParam onlinePaySdkParam) {
        // Set before the request so the parameter reads as refunding until a callback overwrites
        // the status.
        onlinePaySdkParam.setStatus(ReturnBackEnum.REFUNDING.getType());
        synchronized (lock) {
            done = false;
        }
        RefundBean refundBean = PaySdkParamMapper.toRefundBean(onlinePaySdkParam);
        // Every result and error path of this observer ends in wakeWaiter, which is what releases
        // the caller blocked in lock.wait below.
        ApiClient.getService(PaySdkService.class).refund(refundBean)
                .compose(ApiTransformers.defaultTransformer())
                .subscribe(new ApiObserver<RefundResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RefundResultBean refundResultBean) {
                        handleResult(refundResultBean);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.e(TAG, "OnlineRefundSynCmd onError");
                        // An API error leaves the status as REFUNDING and defers to the inherited
                        // execute before the caller is released.
                        OnlineRefundSynCmd.super.execute(onlinePaySdkParam);
                        wakeWaiter();
                    }

                    // Maps the server state: REFUND_SUCCESS gives SUCCESS, REFUND_FAILED gives
                    // FAILED with the state message as reason, and any other state goes to the
                    // inherited execute; a null body sets the ERROR_API_NULL code and message but
                    // keeps the REFUNDING status.
                    public void handleResult(RefundResultBean refundResultBean) {
                        if (refundResultBean != null) {
                            int state = refundResultBean.getState();
                            if (state == RefundStatusEnum.REFUND_SUCCESS.getStatus()) {
                                onlinePaySdkParam.setStatus(ReturnBackEnum.SUCCESS.getType());
                            } else if (state == RefundStatusEnum.REFUND_FAILED.getStatus()) {
                                onlinePaySdkParam.setStatus(ReturnBackEnum.FAILED.getType());
                                onlinePaySdkParam.setFailReason(refundResultBean.getStateMessage());
                            } else {
                                OnlineRefundSynCmd.super.execute(onlinePaySdkParam);
                            }
                        } else {
                            onlinePaySdkParam.setErrorCode(ApiStatus.ERROR_API_NULL.getCode());
                            onlinePaySdkParam.setFailReason(ApiStatus.ERROR_API_NULL.getMsg());
                        }
                        wakeWaiter();
                    }
                });
        // 阻塞等待接口回调
        synchronized (lock) {
            try {
                // Blocks until wakeWaiter notifies; an interruption is only printed, after which
                // the method returns the parameter in whatever state it holds then.
                while (!done) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return onlinePaySdkParam;
    }

    /**
     * Object.notify must be called while holding the monitor, so lock is taken first; it wakes one
     * thread waiting on lock.
     */
    private void wakeWaiter() {
        synchronized (lock) {
            done = true;
            lock.notify();
        }
    }
}
