/*
 * Fetches a batch of trade numbers from the pay service and returns them synchronously. execute
 * maps the incoming parameter to a request and subscribes to the remote call. It then blocks the
 * calling thread on lock until one of the callbacks fills a fresh result object and calls
 * notifyLock. Success needs a non-empty list of trade numbers. A null response, an empty list or
 * an API error all give a FAILED result with an error code and reason. The override never passes
 * the parameter on to next.
 */
package com.sankuai.erp.ng.paysdk.cmd;

import com.sankuai.erp.ng.paysdk.contants.ApiStatus;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.param.BatchTradeNoReq;
import com.sankuai.erp.ng.paysdk.param.BatchTradeNoResp;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.ng.paysdk.util.PaySdkParamMapper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.ng.paysdk.intf.PaySdkService;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OnlineBatchTradeNoCmd extends PayCmd {

    /**
     * Used only as a monitor, never for its contents: execute waits on it and the response
     * callbacks notify it.
     */
    public byte[] lock;
    private boolean done;
    public static final String TAG = "OnlineBatchGetTradeNoSynCmd";

    public OnlineBatchTradeNoCmd(OnlineBatchTradeNoCmd next) {
        super(next);
        lock = new byte[0];
    }

    @Override
    public OnlinePaySdkParam execute(OnlinePaySdkParam onlinePaySdkParam) {
        BatchTradeNoReq batchTradeNoReq = PaySdkParamMapper.toBatchTradeNoReq(onlinePaySdkParam);
        // The result goes into a new object, not the input parameter; it is final so the anonymous
        // observer can write into it.
        final OnlinePaySdkParam onlinePaySdkParam1 = new OnlinePaySdkParam();
        synchronized (lock) {
            done = false;
        }
        ApiClient.create(PaySdkService.class)
            .getBatchTradeNos(batchTradeNoReq).compose(ApiTransformers.transform()).subscribe(new ApiObserver<BatchTradeNoResp>() {

                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(BatchTradeNoResp response) {
                    handleResult(response);
                }

                @Override
                public void onApiError(ApiException e) {
                    onlinePaySdkParam1.setStatus(ReturnBackEnum.FAILED.getType());
                    onlinePaySdkParam1.setFailReason(e.getErrorMsg());
                    onlinePaySdkParam1.setErrorCode(e.getErrorCode());
                    notifyLock();
                }

                private void handleResult(BatchTradeNoResp response) {
                    if (response == null) {
                        onlinePaySdkParam1.setStatus(ReturnBackEnum.FAILED.getType());
                        onlinePaySdkParam1.setErrorCode(ApiStatus.ERROR_API_NULL.getCode());
                        onlinePaySdkParam1.setFailReason(ApiStatus.ERROR_API_NULL.getMsg());
                        notifyLock();
                        return;
                    }

                    List<Long> tradeNos = response.getTradeNos();
                    // An empty list is reported with the same null-API code and reason as a
                    // missing response.
                    if (!CollectionUtils2.isEmpty(tradeNos)) {
                        onlinePaySdkParam1.setStatus(ReturnBackEnum.SUCCESS.getType());
                        onlinePaySdkParam1.setTradeNos(tradeNos);
                    } else {
                        onlinePaySdkParam1.setStatus(ReturnBackEnum.FAILED.getType());
                        onlinePaySdkParam1.setErrorCode(ApiStatus.ERROR_API_NULL.getCode());
                        onlinePaySdkParam1.setFailReason(ApiStatus.ERROR_API_NULL.getMsg());
                    }
                    notifyLock();
                }

        });

        // Blocks until a callback calls notifyLock. An interrupt is only logged, and the result
        // object is returned with whatever fields were set by then.
        synchronized (lock) {
            try {
                while (!done) {
                    lock.wait();
                }
            }
            catch (InterruptedException e) {
                Logger2.e(TAG, "[method = excuteSyn] e = " + e);
            }
        }
        return onlinePaySdkParam1;
    }

    /**
     * Takes the monitor before notify because Object.notify requires the caller to hold it; this
     * wakes a thread waiting in execute.
     */
    private void notifyLock() {
        synchronized (lock) {
            done = true;
            lock.notify();
        }
    }
}
