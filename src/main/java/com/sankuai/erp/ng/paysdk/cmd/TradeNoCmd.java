/*
 * Fetches a trade number from the payment service and blocks the caller until the asynchronous
 * response arrives. execute builds a request bean from the param, subscribes, and then waits on
 * lock until a callback sets done through notifyLock. The answer is a new param object: status
 * SUCCESS with the trade number, or FAILED with an error code and reason. The input param is only
 * read, and the chain is not continued.
 */
package com.sankuai.erp.ng.paysdk.cmd;

import com.sankuai.erp.ng.paysdk.contants.ApiStatus;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.param.GetTradeNoBean;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.ng.paysdk.param.TradeNoBean;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObservableTransformers;
import com.sankuai.ng.common.network.rx.ApiSingleObserver;
import com.sankuai.erp.ng.paysdk.intf.PaymentApi;
import com.sankuai.erp.ng.paysdk.util.PayBeanFactory;

import io.reactivex.disposables.Disposable;

/**
 * 提供获取tradeNo的SDK命令，同步等待接口返回结果
 */
public class TradeNoCmd extends ChainedPayCmd{

    /**
     * Zero-length array used only as the monitor for done.
     */
    private byte[] lock = new byte[0];

    /**
     * Reset at the start of each execute, and set only inside lock by notifyLock.
     */
    private volatile boolean done;

    /**
     * The constructor takes this subclass, so the next link must be a TradeNoCmd or null.
     */
    public TradeNoCmd(TradeNoCmd cmd) {
        super(cmd);
    }

    @Override
    public OnlinePaySdkParam execute(OnlinePaySdkParam param) {
        final GetTradeNoBean bean = PayBeanFactory.toGetTradeNoBean(param);
        // The result is a fresh object, so the caller reads the outcome from the return value, not
        // from its own param.
        final OnlinePaySdkParam result = new OnlinePaySdkParam();
        // Cleared before subscribing, so a callback that fires before the wait begins still leaves
        // it true and the wait is skipped.
        done = false;
        NetworkManager.getService(PaymentApi.class).tradeNo(bean)//RXJava 异步调用接口
                .compose(ApiObservableTransformers.<TradeNoBean>observableTransformer())
                .subscribe(new ApiSingleObserver<TradeNoBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(TradeNoBean tradeNoBean) {
                        handleTradeNo(tradeNoBean);
                    }

                    /**
                     * 处理返回的tradeNo，写入结果对象
                     * @param tradeNoBean 返回数据对象
                     */
                    void handleTradeNo(TradeNoBean tradeNoBean) {
                        if (tradeNoBean == null) {
                            // 返回数据为空，调用失败
                            result.setStatus(ReturnBackEnum.FAILED.getType());
                            result.setErrorCode(ApiStatus.ERROR_API_NULL.getCode());
                            result.setFailReason(ApiStatus.ERROR_API_NULL.getMsg());
                            notifyLock();
                            return;
                        }

                        long tradeNo = tradeNoBean.getTradeno();
                        // A trade number of 0 counts as missing and fails with the same
                        // null-response error.
                        if (0 != tradeNo) {
                            result.setStatus(ReturnBackEnum.SUCCESS.getType());
                            result.setTradeNo(tradeNo);
                        } else {
                            result.setStatus(ReturnBackEnum.FAILED.getType());
                            result.setErrorCode(ApiStatus.ERROR_API_NULL.getCode());
                            result.setFailReason(ApiStatus.ERROR_API_NULL.getMsg());
                        }
                        notifyLock();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // The code and reason come from the service exception, not from a
                        // constant.
                        result.setStatus(ReturnBackEnum.FAILED.getType());
                        result.setFailReason(e.getErrorMsg());
                        result.setErrorCode(e.getErrorCode());
                        notifyLock();
                    }
                });
        synchronized (lock) {
            try {
                // Looping on done handles a response that came before the wait and wake-ups that
                // arrive while done is still false.
                while (!done) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
            }
        }
        // After an interrupt the wait ends silently, and the result may have no status set.
        return result;
    }

    /**
     * 唤醒同步锁
     */
    private void notifyLock() {
        synchronized (lock) {
            // Set inside the same lock the waiter holds while checking, so it cannot be missed
            // between its check and its wait.
            done = true;
            lock.notify();
        }
    }
}
