/*
 * Registers and removes the push tunnel's token on the server through the token API. Each request
 * is a TokenBindRequest built from values read off the PushManager singleton's tunnel and client
 * config. Binding sends nothing when the tunnel has no token. The two async methods use
 * observableTransformer, while unbindTokenSync uses observableTransformerSameThread. Results are
 * only logged, and each subscription's Disposable is dropped, so no call can be cancelled or
 * retried from this class.
 */
package com.sankuai.ng.common.push.bind;

import com.google.gson.JsonObject;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObservableTransformers;
import com.sankuai.ng.common.network.rx.ApiSingleObserver;
import com.sankuai.ng.common.push.PushLog;
import com.sankuai.ng.common.push.PushManager;
import com.sankuai.ng.common.push.config.BindTokenHandler;
import com.sankuai.ng.common.push.net.PushApiFactory;
import com.sankuai.ng.common.push.net.TokenBindRequest;
import com.sankuai.ng.commonutils.StringUtils2;

import io.reactivex.disposables.Disposable;

/**
 * <p>
 * BindTokenHandler的默认实现
 * </p>
 */
public class DefaultBindTokenHandler implements BindTokenHandler {

    private static final String TAG = "xpush::DefaultBindTokenHandler";

    @Override
    public void bindToken() {
        // The token comes from the current tunnel. If StringUtils2.isEmpty reports it empty,
        // bindToken logs a warning and returns without sending a request.
        String token = PushManager.getInstance().getTunnel().getToken();
        if (StringUtils2.isEmpty(token)) {
            PushLog.warn(TAG, "token is null, skip bindToken");
            return;
        }
        // Binding uses the seven-argument form, which adds the app version code (turned into a
        // String) and the tunnel's token type. The unbind requests use the five-argument form
        // without them.
        TokenBindRequest request = new TokenBindRequest(
                PushManager.getInstance().getTunnel().getAppId(),
                PushManager.getInstance().getPushConfig().getClientConfig().getDeviceId(),
                PushManager.getInstance().getTunnel().getPushSource(),
                token,
                String.valueOf(PushManager.getInstance().getPushConfig().getClientConfig().getAppVersionCode()),
                PushManager.getInstance().getTunnel().getTokenType(),
                PushManager.getInstance().getPushConfig().getClientConfig().getClientType());

        // The call is fire and forget: bindToken returns right after subscribing, and the outcome
        // arrives later on the observer callbacks.
        PushApiFactory.getTokenApi()
                .bindToken(request)
                .compose(ApiObservableTransformers.observableTransformer())
                .subscribe(new ApiSingleObserver() {
                    @Override
                    public void onNext(Object response) {
                        // The cast assumes the response is a JsonObject. Its content is never
                        // read; success is only logged.
                        onSuccess((JsonObject) response);
                    }

                    public void onSuccess(JsonObject response) {
                        PushLog.info(TAG, "bind token success");
                    }

                    @Override
                    public void onApiError(ApiException exception) {
                        PushLog.warn(TAG, "bind token error", exception);
                    }

                    // The Disposable is not kept, so this request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    @Override
    public void unbindToken() {
        // Unlike bindToken, there is no empty-token check, so the unbind request is sent with
        // whatever token the tunnel holds.
        TokenBindRequest request = new TokenBindRequest(
                PushManager.getInstance().getTunnel().getAppId(),
                PushManager.getInstance().getPushConfig().getClientConfig().getDeviceId(),
                PushManager.getInstance().getTunnel().getPushSource(),
                PushManager.getInstance().getTunnel().getToken(),
                PushManager.getInstance().getPushConfig().getClientConfig().getClientType());

        PushApiFactory.getTokenApi()
                .unbindToken(request)
                .compose(ApiObservableTransformers.observableTransformer())
                .subscribe(new ApiSingleObserver() {
                    @Override
                    public void onNext(Object response) {
                        onSuccess((JsonObject) response);
                    }

                    public void onSuccess(JsonObject response) {
                        PushLog.info(TAG, "unbind token success");
                    }

                    @Override
                    public void onApiError(ApiException exception) {
                        PushLog.warn(TAG, "unbind token error", exception);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    @Override
    public void unbindTokenSync() {
        // This builds the same request as unbindToken. Only the transformer applied to the call
        // differs.
        TokenBindRequest request = new TokenBindRequest(
                PushManager.getInstance().getTunnel().getAppId(),
                PushManager.getInstance().getPushConfig().getClientConfig().getDeviceId(),
                PushManager.getInstance().getTunnel().getPushSource(),
                PushManager.getInstance().getTunnel().getToken(),
                PushManager.getInstance().getPushConfig().getClientConfig().getClientType());

        // observableTransformerSameThread replaces the default transformer. Success and error
        // handling otherwise match unbindToken.
        PushApiFactory.getTokenApi()
                .unbindToken(request)
                .compose(ApiObservableTransformers.observableTransformerSameThread())
                .subscribe(new ApiSingleObserver() {
                    @Override
                    public void onNext(Object response) {
                        onSuccess((JsonObject) response);
                    }

                    public void onSuccess(JsonObject response) {
                        PushLog.info(TAG, "unbind token success");
                    }

                    @Override
                    public void onApiError(ApiException exception) {
                        PushLog.warn(TAG, "unbind token error", exception);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });

    }
}
