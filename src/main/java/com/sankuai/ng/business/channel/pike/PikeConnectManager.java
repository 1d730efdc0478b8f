/*
 * Drives a connection over a Pike MQTT client in three stages and hands one success-or-failure
 * result to every caller waiting at that moment. connect checks that the shop token and merchant
 * number are present, queues the caller's callback and starts the MQTT connect. On success,
 * requestPipeId fetches a pipe id for the merchant and stores it on PikeChannel, then
 * testLsConnection runs a liveness check through the PIKE channel service. Every failing stage and
 * the final check end in dispatchConnectResult, which sets the pike alive flag on ConnectManager2
 * and drains the shared listener list. Each stage reports a monitor event carrying the caller's
 * traceId, so one attempt can be followed through its events.
 */
package com.sankuai.ng.business.channel.pike;

import com.sankuai.ng.business.channel.ChannelServiceFactory;
import com.sankuai.ng.business.channel.ConnectManager2;
import com.sankuai.ng.business.channel.PipeIdApi;
import com.sankuai.ng.business.channel.common.ChannelCallback;
import com.sankuai.ng.business.channel.common.ChannelConfigProvider;
import com.sankuai.ng.business.channel.common.ChannelMonitor;
import com.sankuai.ng.business.channel.common.ChannelResult;
import com.sankuai.ng.business.common.mobile.NetType;
import com.sankuai.ng.business.common.service.event.MarkerEvent;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.pike.iot.mqttclient.IPikeMqttConnectHandler;
import com.sankuai.pike.iot.mqttclient.PikeMqttClient;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：Pike管理类<br>
 */
public final class PikeConnectManager {
    /**
     * log tag
     */
    private static final String LOG_TAG = "PikeConnectManager";

    /**
     * The nested holder class is initialized only on the first getInstance call, and JVM class
     * initialization guarantees the instance is created exactly once even when several threads
     * call at the same time.
     */
    private static class InstanceHolder {
        private final static PikeConnectManager INSTANCE = new PikeConnectManager();
    }

    private PikeConnectManager() {
    }

    /**
     * 获得单例
     */
    public static PikeConnectManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Callbacks waiting for the outcome of the attempt in progress. If connect is called several
     * times before a result arrives, all of those callbacks are queued here and all receive the
     * next dispatched result, once each, because dispatchConnectResult empties the list.
     */
    private final List<ChannelCallback> listeners = new ArrayList<>();

    public void connect(ChannelCallback listener, PikeMqttClient pikeMqttClient, final String traceId) {  // NOSONAR
        // A missing token fails at once, and only for this caller. The callback is never queued,
        // the MQTT client is not touched and the alive flag keeps its current value.
        if (StringUtils2.isEmpty(ShopInfoManager.getInstance().getToken())) {
            Logger2.error(LOG_TAG, "{method_common = connect, token为空，返回连接失败}");
            ChannelMonitor.getInstance().reportEvent(
                    6001048,
                    "CONNECT_CHANNEL_CONNECT_TOKEN_NULL",
                    traceId,
                    "token为空，连接失败",
                    "",
                    -1,
                    new HashMap<>()
            );
            ChannelResult channelResult = new ChannelResult(false, NetType.PIKE);
            listener.onResult(channelResult);
            return;
        }
        // Checked only after the token has passed, with the same early exit, so neither
        // precondition failure reaches the listener list or the client.
        if (StringUtils2.isEmpty(ShopInfoManager.getInstance().getMerchantNumber())) {
            ChannelMonitor.getInstance().reportEvent(
                    6001048,
                    "CONNECT_CHANNEL_MERCHANT_NULL",
                    traceId,
                    "merchantNumber为空，连接失败",
                    "",
                    -1,
                    new HashMap<>()
            );
            Logger2.error(LOG_TAG, "{method_common = connect, merchantNumber为空，返回连接失败}");
            ChannelResult channelResult = new ChannelResult(false, NetType.PIKE);
            listener.onResult(channelResult);
            return;
        }

        // 加入回调监听器
        synchronized (PikeConnectManager.class) {
            // The callback is queued before pikeMqttClient.connect is called, so a handler
            // callback that fires immediately still finds it. It is added under the class lock
            // that dispatchConnectResult also holds while it delivers results.
            listeners.add(listener);
        }

        try {
            // The handler passed here drives the rest of the chain. Succeeding moves on to the
            // pipe id request, and failing ends the attempt.
            pikeMqttClient.connect(ChannelConfigProvider.getInstance().getConnectParams(), new IPikeMqttConnectHandler() {
                @Override
                public void onConnectSucceed() {
                    ChannelMonitor.getInstance().reportEvent(
                            6001048,
                            "CONNECT_CHANNEL_SERVER_SUCCESS",
                            traceId,
                            "点餐助手pike-server连接成功,开始请求LS的pike Id",
                            "",
                            0,
                            new HashMap<>()
                    );
                    Logger2.info(LOG_TAG, "{method_common = connect,点餐助手pike-server连接成功,开始请求LS的pike Id}");
                    // MQTT success alone dispatches nothing. Queued callbacks stay waiting until
                    // the pipe id request and the liveness check have both finished.
                    requestPipeId(traceId);
                }

                @Override
                public void onConnectFailed(int code, String errMsg) {
                    ChannelMonitor.getInstance().reportEvent(
                            6001048,
                            "CONNECT_CHANNEL_SERVER_FAIL",
                            traceId,
                            "点餐助手pike-server连接失败",
                            "code = " + code + "；errMsg = " + errMsg,
                            code,
                            new HashMap<>()
                    );
                    Logger2.error(LOG_TAG, "{method_common = connect,点餐助手连接pike-server连接失败 code = ", code, "， errorMsg = ", errMsg);
                    // A failed MQTT connect ends the attempt: every queued callback gets false and
                    // the alive flag is set to false.
                    dispatchConnectResult(new ChannelResult(false, NetType.PIKE));

                }

                @Override
                public void onDisconnect() {
                    Logger2.info(LOG_TAG, "{method_common = onDisconnect,设备断连回调，正常&异常断连后会收到此回调消息");
                    // A disconnect posts a MarkerEvent and clears the alive flag, but leaves the
                    // listener list untouched, so no callback is notified from here.
                    RxBus.getInstance().post(new MarkerEvent());
                    ConnectManager2.getInstance().setPikeAlive(false);
                }

                @Override
                public void onReconnect() {
                    // Only logs. The alive flag changes only in onDisconnect and
                    // dispatchConnectResult.
                    Logger2.info(LOG_TAG, "{method_common = onReconnect,自动重连成功");
                }
            });
        } catch (Exception e) {
            // An exception thrown by connect itself is reported and logged, then ends the
            // attempt: every queued callback gets false.
            ChannelMonitor.getInstance().reportEvent(
                    6001048,
                    "CONNECT_CHANNEL_SERVER_EXCEPTION",
                    traceId,
                    "点餐助手pike-server连接异常",
                    e.toString(),
                    -1,
                    new HashMap<>()
            );
            Logger2.error(LOG_TAG, "{method_common = connect, 创建链接异常，e = }", e);
            dispatchConnectResult(new ChannelResult(false, NetType.PIKE));
        }
    }

    /**
     * Second stage. It reads the merchant id, calls PipeIdApi.getPipeId through ApiClient with the
     * shared transformer, and either stores the id and moves on to the liveness check, or
     * dispatches false with the ApiException's error code as the event code.
     */
    private void requestPipeId(final String traceId) {
        int merchantId = ShopInfoManager.getInstance().getMerchantId();
        ChannelMonitor.getInstance().reportEvent(
                6001048,
                "CONNECT_CHANNEL_START_REQUEST_PIPE_ID",
                traceId,
                "点餐助手开始请求pike-id",
                "",
                0,
                new HashMap<>()
        );
        ApiClient.create(PipeIdApi.class)
                .getPipeId(merchantId)
                .compose(ApiTransformers.applyTransformer())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String pipedId) {
                        Logger2.info(LOG_TAG, "{method_common = getPipeId, 成功：pipedId = ", pipedId);
                        ChannelMonitor.getInstance().reportEvent(
                                6001048,
                                "CONNECT_CHANNEL_REQUEST_PIPE_ID_SUCCESS",
                                traceId,
                                "点餐助手请求pike-id成功，pipeId = " + pipedId,
                                "",
                                0,
                                new HashMap<>()
                        );
                        // The pipe id is stored on PikeChannel before the liveness check starts.
                        PikeChannel.getInstance().setPipeId(pipedId);
                        testLsConnection(traceId);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.error(LOG_TAG, "{method_common = getPipeId, 失败：}", e);
                        ChannelMonitor.getInstance().reportEvent(
                                6001048,
                                "CONNECT_CHANNEL_REQUEST_PIPE_ID_FAIL",
                                traceId,
                                "点餐助手请求pike-id失败",
                                e.toString(),
                                e.getErrorCode(),
                                new HashMap<>()
                        );
                        // A failed pipe id request ends the attempt the same way as an MQTT
                        // failure: false for every queued callback.
                        dispatchConnectResult(new ChannelResult(false, NetType.PIKE));
                    }
                });
    }

    /**
     * Final stage. It subscribes to checkAlive on the service registered for NetType.PIKE, and the
     * response or error it produces decides the dispatched result.
     */
    private void testLsConnection(final String traceId) {  // NOSONAR
        Logger2.info(LOG_TAG, "{method_common = connectToLS, 测试LS连通性");
        ChannelMonitor.getInstance().reportEvent(
                6001048,
                "CONNECT_CHANNEL_START_REQUEST_CHECK_ALIVE",
                traceId,
                "点餐助手开始测试LS连通性",
                "",
                0,
                new HashMap<>()
        );
        ChannelServiceFactory.getService(NetType.PIKE)
                .checkAlive()
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        // The observer is typed as Object, so each emitted item is cast to
                        // ApiResponse before it is handled.
                        handleResponse((ApiResponse<?>) o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ChannelMonitor.getInstance().reportEvent(
                                6001048,
                                "CONNECT_CHANNEL_REQUEST_CHECK_ALIVE_FAIL",
                                traceId,
                                "点餐助手测试LS连通性失败",
                                e.toString(),
                                -1,
                                new HashMap<>()
                        );
                        Logger2.error(LOG_TAG, "{method_common = connectToLS, 测试LS连通性失败，分发失败结果，exception = ", e);
                        // Any error from the liveness check, including a failed request,
                        // dispatches false to every queued callback.
                        dispatchConnectResult(new ChannelResult(false, NetType.PIKE));

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResponse(@NonNull ApiResponse<?> data) {  // NOSONAR
                        // A success event is reported whenever a response arrives, but the
                        // dispatched result takes its flag from data.isSuccessful(). For example,
                        // a response whose isSuccessful() is false dispatches false and clears the
                        // alive flag.
                        Logger2.info(LOG_TAG, "{method_common = connectToLS, 测试LS连通性成功，分发成功结果, 是否成功 = ", data.isSuccessful());
                        ChannelMonitor.getInstance().reportEvent(
                                6001048,
                                "CONNECT_CHANNEL_REQUEST_CHECK_ALIVE_SUCCESS",
                                traceId,
                                "点餐助手测试LS连通性成功",
                                "",
                                0,
                                new HashMap<>()
                        );
                        dispatchConnectResult(new ChannelResult(data.isSuccessful(), NetType.PIKE));
                    }
                });


    }

    /**
     * Delivers one result and ends the current attempt. The alive flag is set first, so callbacks
     * already see the new state. The list is copied and then cleared, so a callback that calls
     * connect again is queued for the next attempt and is not notified by this loop.
     */
    private void dispatchConnectResult(ChannelResult result) {
        Logger2.info(LOG_TAG, "{method_common = disPatchConnectResult, 分发连接结果：result = ", result);
        ConnectManager2.getInstance().setPikeAlive(result.isSuccess());
        synchronized (PikeConnectManager.class) {
            List<ChannelCallback> mListenerList = new ArrayList<>();
            mListenerList.addAll(listeners);
            listeners.clear();
            // With nothing queued, only a log line is written. The alive flag has already been
            // updated above.
            if (mListenerList.isEmpty()) {
                Logger2.error(LOG_TAG, "{method_common = disPatchConnectResult, mListenerList为空 = ", mListenerList);
                return;
            }
            Logger2.info(LOG_TAG, "{method_common = disPatchConnectResult, 正常分发，mListenerList = ", mListenerList);
            // Callbacks run while the class lock is held, so a connect call on another thread
            // waits at its listeners.add until every callback here has returned.
            for (ChannelCallback listener : mListenerList) {
                listener.onResult(result);
            }
        }
    }
}
