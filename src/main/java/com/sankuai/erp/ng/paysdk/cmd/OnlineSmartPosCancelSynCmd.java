/*
 * Sends a smart POS cancel request and blocks the caller until the reply arrives, returning it as
 * a Boolean. The observer callback writes the shared success field and then notifies lock, and the
 * waiting caller reads that field after it wakes. API errors and null replies both count as false.
 */
package com.sankuai.erp.ng.paysdk.cmd;

import com.sankuai.erp.ng.paysdk.intf.PaySdkService;
import com.sankuai.erp.ng.paysdk.param.CancelForRmsPosReq;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import io.reactivex.disposables.Disposable;

/**
 * 智能POS取消 同步
 */
public class OnlineSmartPosCancelSynCmd {
    public static final String TAG = "PaySdk_OnlineSmartPosCancelSynCmd";

    public final byte[] lock = new byte[0];
    /**
     * Written by the callback thread and read by the caller after waking; it starts false and is
     * overwritten on every result or error.
     */
    public boolean success = false;

    /** Set under lock once the callback has delivered a result or error. */
    private boolean done = false;

    public Boolean cancelForRmsPos(CancelForRmsPosReq req) {
        synchronized (lock) {
            done = false;
        }
        ApiClient.getService(PaySdkService.class).cancelForRmsPos(req)
                .compose(ApiTransformers.defaultTransformer())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean result) {
                        handleResult(result);
                    }

                    @Override
                    public void onApiError(ApiException e) {

                        // Any API error is reported as a false result; the exception itself is not
                        // logged.
                        success = false;

                        wakeWaiter();
                    }

                    public void handleResult(Boolean result) {

                        // A null reply counts as false; assigning a null Boolean straight to the
                        // primitive field would throw on unboxing.
                        success = (result != null) ? result : false;

                        wakeWaiter();
                    }
                });
        // 阻塞等待接口回调
        synchronized (lock) {
            try {
                // Waits for wakeWaiter; if interrupted, the exception is logged and the method
                // returns the current value of success.
                while (!done) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                Logger2.e(TAG, "[method = excuteSyn] e = " + e);
            }
        }
        // Boxed from the primitive field, so the returned Boolean is never null.
        return success;
    }

    private void wakeWaiter() {
        // Holding lock is required by Object.notify; it wakes the caller waiting in
        // cancelForRmsPos.
        synchronized (lock) {
            done = true;
            lock.notify();
        }
    }
}
