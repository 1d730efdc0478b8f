/*
 * Sends a smart POS pre-pay request and makes the caller wait for its Boolean reply. The callback
 * stores the reply in success and notifies lock, and prePayForRmsPos returns that field once the
 * wait ends. An error or a null reply yields false.
 */
package com.sankuai.erp.ng.paysdk.cmd;

import com.sankuai.erp.ng.paysdk.intf.PaySdkService;
import com.sankuai.erp.ng.paysdk.param.PrePayForRmsPosReq;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import io.reactivex.disposables.Disposable;

/**
 * 智能POS预支付 同步
 */
public class OnlineSmartPosPrePaySynCmd {
    public static final String TAG = "PaySdk_OnlineSmartPosPrePaySynCmd";

    public final byte[] lock = new byte[0];
    /**
     * Shared between the callback thread, which writes it, and the caller, which reads it after
     * lock.wait returns; the field defaults to false.
     */
    public boolean success;

    /** Set under lock once the callback has delivered a reply. */
    private boolean done;

    public boolean prePayForRmsPos(PrePayForRmsPosReq req) {
        synchronized (lock) {
            done = false;
        }
        ApiClient.getService(PaySdkService.class).prePayForRmsPos(req)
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

                        // Errors are turned into a false result without being logged.
                        success = false;

                        wakeWaiter();
                    }

                    public void handleResult(Boolean result) {

                        // Null is mapped to false so that unboxing into the primitive field cannot
                        // throw.
                        success = (result != null) ? result : false;

                        wakeWaiter();
                    }
                });
        // 阻塞等待接口回调
        synchronized (lock) {
            // An interruption is logged and ends the wait, and success is returned as it stands at
            // that moment.
            try {
                while (!done) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                Logger2.e(TAG, "[method = excuteSyn] e = " + e);
            }
        }
        return success;
    }

    private void wakeWaiter() {
        // Notify under the monitor, as Object.notify requires; this releases the thread blocked in
        // prePayForRmsPos.
        synchronized (lock) {
            done = true;
            lock.notify();
        }
    }

}
