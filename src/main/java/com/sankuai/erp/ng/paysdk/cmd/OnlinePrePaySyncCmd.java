/*
 * Fetches pay base info and hands it back to the caller synchronously. queryPayBaseInfo subscribes
 * to the request and then blocks on lock. onNext stores the response in result, and onError stores
 * a GetPayBaseInfoResp built from the ApiException; both then call onResultReceived to notify the
 * waiter. The caller receives whatever result holds when woken, so errors come back as a response
 * object rather than a thrown exception.
 */
package com.sankuai.erp.ng.paysdk.cmd;

import com.sankuai.erp.ng.paysdk.intf.PaySdkService;
import com.sankuai.erp.ng.paysdk.param.GetPayBaseInfoReq;
import com.sankuai.erp.ng.paysdk.param.GetPayBaseInfoResp;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;

import io.reactivex.disposables.Disposable;

/**
 * desc:同步获取支付基础信息。
 *      使用同步的方式请求，返回结果，并得到封装后的支付基础信息。<p>
 *      本操作可能会阻塞请求的线程。
 */
public class OnlinePrePaySyncCmd {
    /**
     * 日志TAG
     */
    public static final String TAG = "PaySdk_OnlinePrePaySyncCmd";
    /**
     * 请求的同步锁
     */
    public final byte[] lock = new byte[0];

    /**
     * 请求返回的结果
     */
    public GetPayBaseInfoResp result;

    /**
     * 是否已收到本次请求的结果
     */
    private boolean received;

    /**
     * 同步执行获取支付基础信息。
     *
     * @param req 请求参数
     * @return 返回获取到的{@link GetPayBaseInfoResp}
     */
    public GetPayBaseInfoResp queryPayBaseInfo(GetPayBaseInfoReq req) {
        synchronized (lock) {
            received = false;
        }

        ApiClient.create(PaySdkService.class).getPayBaseInfo(req).compose(ApiTransformers.apiTransformer()).subscribe(new ApiObserver<GetPayBaseInfoResp>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(GetPayBaseInfoResp payBaseInfoResp) {
                // result is an instance field, so a second call on the same object overwrites the
                // value from the first.
                handleResponse(payBaseInfoResp);
            }

            @Override
            public void onApiError(ApiException e) {
                result = new GetPayBaseInfoResp(e);
                onResultReceived();
            }

            public void handleResponse(GetPayBaseInfoResp payBaseInfoResp) {
                // 保存请求响应结果
                result = payBaseInfoResp;
                onResultReceived();
            }
        });

        // 进入同步请求模式
        synchronized (lock) {
            try {
                while (!received) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                // On interrupt the method only logs, then returns result as it stands, which may
                // still be null or a value left by an earlier call.
                Logger2.e(TAG, "[method = excuteSyn] e = " + e);
            }
        }

        return result;
    }

    private void onResultReceived() {
        synchronized (lock) {
            received = true;
            lock.notify();
        }
    }
}
