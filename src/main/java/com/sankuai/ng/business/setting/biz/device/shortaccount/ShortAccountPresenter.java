/*
 * Fetches the short account code from the API, shows it split after the third character, and ticks
 * a per-second countdown until it expires. When the countdown completes it calls the refresh
 * endpoint, whose success only dismisses loading. After that, the code on screen changes only when
 * a PERMISSION_CODE_CHANGE WebSocket push is handled, which shows the new info and restarts the
 * countdown. Every subscription goes through addDisposable so it ends with the presenter.
 * connectWebSocket must run for pushes to arrive, and removeMessageHandlers detaches them again.
 */
package com.sankuai.ng.business.setting.biz.device.shortaccount;

import com.sankuai.ng.business.setting.base.net.api.ShortAccountApi;
import com.sankuai.ng.business.setting.base.net.bean.ShortAccountInfoResp;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.WebSocketConnection;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 短账号 Presenter
 *
 */
public class ShortAccountPresenter extends BasePresenter<ShortAccountContract.CartView> implements ShortAccountContract.MemberPayView {

    private static final String TAG = "SettingShortAccountPresenter";
    /**
     * Current countdown subscription, kept so a new countdown can dispose the running one before
     * it starts.
     */
    private Disposable disposable;
    private WebSocketConnection wsClient;
    /**
     * Acts only on PERMISSION_CODE_CHANGE messages; other types are only logged. It re-emits the
     * message on the main thread so the view is updated there, and a message with null data is
     * ignored.
     */
    private MessageHandler messageHandler = new MessageHandler() {
        @Override
        public void handleMessage(Message message) {
            if (message == null) {
                Logger2.info(TAG, "message is null");
            } else {
                Logger2.info(TAG, "handleMessage = " + message.msgType);
                if (MessageEnum.PERMISSION_CODE_CHANGE.getType().equals(message.msgType)) {
                    // This local subscription is separate from the countdown field of the same
                    // name; it is only registered with the presenter's disposables.
                    Disposable disposable = Observable.just(message)
                            .observeOn(Schedulers.mainThread())
                            .subscribe(new Consumer<Message>() {
                                @Override
                                public void accept(Message message) throws Exception {
                                    if (message.data != null) {
                                        ShortAccountInfoResp info = JsonUtils.fromJson(message.data, ShortAccountInfoResp.class);
                                        Logger2.info(TAG, "handleMessage(), short account info is changed, message.data: " + message.data);
                                        ToastUtils.show("授权码已更新");
                                        showShortAccountInfo(info);
                                    }
                                }
                            });
                    addDisposable(disposable);
                }
            }

        }
    };
    /**
     * Message type to handler map; both connectWebSocket and removeMessageHandlers walk it, so
     * what is registered is exactly what gets removed.
     */
    private Map<String, MessageHandler> messageHandlers;

    public ShortAccountPresenter() {
        messageHandlers = new HashMap<>();
        messageHandlers.put(MessageEnum.PERMISSION_CODE_CHANGE.getType(), messageHandler);
    }

    @Override
    public void loadShortAccountInfo() {
        getView().showLoading();
        // false means a successful response is shown and starts the countdown.
        requestShortAccountInfo(ApiClient.create(ShortAccountApi.class).getShortAccountInfo(), false);
    }

    @Override
    public void refreshShortAccountInfo() {
        getView().showLoading();
        // true means a successful response only hides the loading indicator and is not shown.
        requestShortAccountInfo(ApiClient.create(ShortAccountApi.class).refreshShortAccountInfo(), true);
    }

    /**
     * The transformed response is observed on the main thread; an ApiException failure hides
     * loading and passes its message to showError.
     */
    private void requestShortAccountInfo(Observable<ApiResponse<ShortAccountInfoResp>> observable, boolean refresh) {
        observable.compose(ApiTransformers.transform())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<ShortAccountInfoResp>() {
                    @Override
                    public void onNext(ShortAccountInfoResp loginResp) {
                        handleResult(loginResp);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    private void handleResult(ShortAccountInfoResp result) {
                        getView().dismissLoading();
                        if (!refresh) {
                            showShortAccountInfo(result);
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.info(TAG, "loadShortAccountInfo(), onError(), " + e.getErrorMsg());
                        getView().dismissLoading();
                        getView().showError(e.getErrorMsg());
                    }
                });
    }


    /**
     * A null result shows an error with an empty message and starts no countdown.
     */
    private void showShortAccountInfo(ShortAccountInfoResp result) {
        if (result != null) {
            Logger2.info(TAG, "loadShortAccountInfo(), onNext(), code: " + result.getCode() + "createTime: " + result.getCreatedTime() + "expiresIn: " + result.getExpiresIn() + "currentTime: " + result.getCurrentTime());
            getView().showCode(formatCode(result.getCode()));
            startCountDown(result);
        } else {
            getView().showError("");
        }
    }

    @Override
    public void connectWebSocket() {
        // The connection is created and handlers are registered only on the first call; later
        // calls only reconnect when disconnected. After removeMessageHandlers, a later call
        // reconnects without registering the handlers again.
        if (wsClient == null) {
            wsClient = WebSocketManager.getInstance().createConnection();
            for (Map.Entry<String, MessageHandler> entry : messageHandlers.entrySet()) {
                wsClient.registerHandler(entry.getKey(), entry.getValue());
            }
        }
        if (!wsClient.isConnected()) {
            wsClient.connect();
        }
    }

    @Override
    public void removeMessageHandlers() {
        // Does nothing if connectWebSocket never ran; the connection is left open and wsClient
        // stays set.
        if (wsClient != null) {
            for (Map.Entry<String, MessageHandler> entry : messageHandlers.entrySet()) {
                wsClient.unregisterHandler(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 倒计时
     */
    private void startCountDown(ShortAccountInfoResp result) {
        // Remaining milliseconds, with expiresIn seconds scaled by 1000 to match the timestamps:
        // created 1,000,000, expiresIn 86400, current 1,000,000 gives 86,400,000.
        long expireTime = result.getCreatedTime() + result.getExpiresIn() * 1000 - result.getCurrentTime();
        // An already expired code gets no countdown and so no automatic refresh.
        if (expireTime <= 0) {
            Logger2.info(TAG, "loadShortAccountInfoSuccess time is less than 0");
            return;
        } else {
            Logger2.info(TAG, "count down times: " + expireTime);
        }
        long expireSeconds = expireTime / 1000;
        // If the whole seconds equal the full validity, nothing has elapsed, and one second is
        // dropped: 86400 becomes 86399. 86,399,500 ms truncates to 86399 and is kept.
        final long totalSeconds = expireSeconds == result.getExpiresIn() ? (expireSeconds - 1) : expireSeconds;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Emits 0 to totalSeconds-1 at once and then every second; the map turns them into
        // totalSeconds down to 1. For 3 the ticks are 3, 2, 1 and then it completes. For 0 (under
        // a second left) it completes with no tick.
        Observable.intervalRange(0, totalSeconds, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return totalSeconds - aLong;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateCountDown(aLong);
                    }

                    private void updateCountDown(Long aLong) {
                        getView().showCountDown(formatCountDown(aLong));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.info(TAG, "count down failed, " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Logger2.info(TAG, "countDownShow(), count down finished, refreshShortAccountInfo");
                        refreshShortAccountInfo();
                    }
                });
    }

    private String formatCountDown(Long times) {
        if (times == null) {
            times = 0L;
        }
        // The remaining seconds are added as milliseconds to a fixed base timestamp and the sum is
        // formatted with DateUtils.formatTime; 90 seconds adds 90,000 ms.
        final long CountDownBaseTimestamp = 1577808000000L;
        return String.format("授权码 24 小时内有效，倒计时 %s", DateUtils.formatTime(CountDownBaseTimestamp + times * 1000));
    }

    private String formatCode(String code) {
        // "1234567" becomes "123 4567". A null code or one shorter than three characters throws,
        // and the catch leaves an empty string.
        String result = "";
        try {
            result = code.substring(0, 3) + " " + code.substring(3);
        } catch (Exception e) {
            Logger2.info(TAG, "loadShortAccountInfo() code is not correct");
        }
        return result;
    }
}
