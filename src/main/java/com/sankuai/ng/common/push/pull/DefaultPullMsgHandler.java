/*
 * Implements PollingService over the poll API. Message pulls and business-type pulls block the
 * calling thread with execute(), while acknowledgements go out asynchronously through RxJava.
 * Every request identifies the client by the app code from PushManager's client config. Failures
 * are logged and swallowed, so a failed pull yields either no callback or a null result.
 */
package com.sankuai.ng.common.push.pull;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObservableTransformers;
import com.sankuai.ng.common.network.rx.ApiSingleObserver;
import com.sankuai.ng.common.push.PushLog;
import com.sankuai.ng.common.push.bean.PollingResult;
import com.sankuai.ng.common.push.PushManager;
import com.sankuai.ng.common.push.config.PollingService;
import com.sankuai.ng.common.push.net.AckRequest;
import com.sankuai.ng.common.push.net.PushApiFactory;
import com.sankuai.ng.retrofit2.Response;

import java.text.MessageFormat;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 轮询处理
 */
public class DefaultPullMsgHandler implements PollingService {

    private static final String LOG_TAG = "DefaultPullMsgHandler";

    @Override
    public void pullMessages(Long lastTime, PollingCallback callback) {
        try {
            // Runs synchronously on the caller's thread; InstructionsPollingProcessor calls this
            // from its own loop, so the loop waits for the HTTP round trip.
            Response<ApiResponse<PollingResult>> response = PushApiFactory.getPollApi().pullSinceTime(lastTime, PushManager.getInstance().getPushConfig().getClientConfig().getAppCode()).execute();
            // Checks the transport layer (HTTP status and body) first, then the API envelope
            // below. Either failure returns without invoking the callback, so the processor's poll
            // interval stays as it was.
            if (response == null || !response.isSuccessful() || response.body() == null) {
                PushLog.wtf(LOG_TAG, "pullMessage failed");
                return;
            }

            ApiResponse<PollingResult> apiRes = response.body();
            if (!apiRes.isSuccessful() || apiRes.getData() == null) {
                PushLog.warn(LOG_TAG, "pullMessage failed");
                return;
            }

            callback.onPollingResult(apiRes.getData());
        } catch (Throwable e) {
            PushLog.warn(LOG_TAG, "pullMessage Exception:", e);
        }
    }

    @Override
    public PollingResult pollResult(int businessType) {

        // Starts as null so that every failure path, including an exception, returns null.
        PollingResult result = null;
        try {
            Response<ApiResponse<PollingResult>> response = PushApiFactory.getPollApi().pullByBusinessType(PushManager.getInstance().getPushConfig().getClientConfig().getAppCode(), businessType).execute();
            if (response == null || !response.isSuccessful() || response.body() == null) {
                PushLog.wtf(LOG_TAG, "pullByBusinessType failed");
                return result;
            }

            ApiResponse<PollingResult> apiRes = response.body();
            if (!apiRes.isSuccessful() || apiRes.getData() == null) {
                PushLog.warn(LOG_TAG, "pullByBusinessType failed");
                return result;
            }
            result = apiRes.getData();

        } catch (Throwable e) {
            PushLog.warn(LOG_TAG, "pullByBusinessType Exception:", e);
        }

        // Marks a fetched result as handled. If such a result reaches dispatchResult, it leaves
        // the poll interval alone, and convert receives true for each instruction.
        if (null != result) {
            result.setHandle(true);
        }
        return result;
    }

    @Override
    public void ackMessages(List<String> ids, AckCallback callback) {
        AckRequest request = new AckRequest(ids, PushManager.getInstance().getPushConfig().getClientConfig().getAppCode());
        // The ack response is consumed on the io scheduler, so onAck, and with it the database
        // delete, runs off the calling thread. On an API error the callback is not called, so
        // those ids are not deleted through onAck.
        PushApiFactory.getPollApi().ackMessages(request)
                .compose(ApiObservableTransformers.observableTransformer())
                .observeOn(Schedulers.io())
                .subscribe(new ApiSingleObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        callback.onAck(ids, true);
                        PushLog.wtf(LOG_TAG, MessageFormat.format("ack messages success :{0}", ids));
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        PushLog.wtf(LOG_TAG, MessageFormat.format("ack messages failed:{0}", e));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }
}
