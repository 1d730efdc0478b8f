/*
 * Turns call-number polling on and off from websocket heartbeat events. A heartbeat failure
 * registers CallNumberPullingTask with PollingManager, and a success unregisters it.
 * socketConnected records the current state for outside code. Nothing happens until
 * registerSocketListener is called. Until the first failure, socketConnected stays true, so
 * pullImmediately does nothing. unregisterSocketListener detaches the listener and stops polling.
 */
package com.sankuai.ng.business.callnumber.pull;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.polling.PollingManager;
import com.sankuai.ng.common.websocket.HeartBeatListener;
import com.sankuai.ng.common.websocket.WebSocketManager;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 叫号拉取任务管理
 */
public final class CallNumberPullManager {

    public static final String TAG = "CallNumberPullManager";

    private HeartBeatListener websocketListener;

    /**
     * Socket建联的状态，对外透出
     */
    public AtomicBoolean socketConnected = new AtomicBoolean(true);

    /**
     * A single task instance means register and unregister refer to the same object, and
     * setLoadFullOrder changes the task that is actually being polled.
     */
    private final CallNumberPullingTask pullingTask = new CallNumberPullingTask();

    private CallNumberPullManager() {
    }

    private static final class SingletonHolder {
        private static final CallNumberPullManager INSTANCE = new CallNumberPullManager();
    }

    public static CallNumberPullManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void registerSocketListener() {
        Logger2.i(TAG, "init");
        // This guard stops repeated calls from attaching a second listener.
        // unregisterSocketListener resets the field to null, so registering again works.
        if (websocketListener == null) {
            websocketListener = new HeartBeatListener() {
                @Override
                public void onSuccess() {
                    Logger2.i(TAG, "收到socket链接消息，停止轮询 叫号任务");
                    CallNumberPullManager.this.stopPolling();
                    socketConnected.compareAndSet(false, true);
                }

                @Override
                public void onFailure() {
                    Logger2.i(TAG, "收到socket断开消息，开始轮询 叫号任务");
                    CallNumberPullManager.this.startPolling();
                    socketConnected.compareAndSet(true, false);
                }
            };
            WebSocketManager.getInstance().getClient()
                    .addStateListener(websocketListener);
        }
    }

    public void startPolling() {
        PollingManager.getInstance().register(pullingTask);
    }

    public void stopPolling() {
        PollingManager.getInstance().unregister(pullingTask);
    }

    public void pullImmediately() {
        // socket建联，则不轮询
        if (socketConnected.get()) {
            Logger2.i(TAG, "pullJobImmediately：isSocketConnected：" + socketConnected);
            return;
        }

        // Hands the one-off pull to Schedulers.io() instead of running it inline. runOnce receives
        // TAG, which is the same value the task's getTag returns.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                Logger2.i(TAG, "开始拉取任务");
                PollingManager.getInstance().runOnce(TAG);
            }
        });
    }

    public void setLoadFullOrder(boolean isLoadFullOrder) {
        pullingTask.setLoadFullOrder(isLoadFullOrder);
    }

    public void unregisterSocketListener() {
        WebSocketManager.getInstance().getClient().removeStateListener(websocketListener);
        stopPolling();
        websocketListener = null;
    }
}
