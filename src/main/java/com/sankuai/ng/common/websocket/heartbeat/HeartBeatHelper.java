/*
 * Runs a websocket heartbeat on one scheduled thread. start() sends a beat at once and then every
 * interval. Each beat stores a fresh message with a random UUID id and arms a timeout that calls
 * onHeartBeatTimeout. As a MessageHandler, the class cancels that timeout when a reply carries the
 * same msgId as the latest beat. stop() ends both tasks and shuts the executor down, and a later
 * start() builds a new one.
 */
package com.sankuai.ng.common.websocket.heartbeat;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HeartBeatHelper implements MessageHandler {

    private static final String TAG = "HeartBeatHelper";

    private HeartBeatCallback callback;
    private HeartBeatConfig config;
    private HeartBeatMessage lastMessage;
    private Future heartBeatTask;
    private Future timeoutTask;
    private ScheduledExecutorService scheduler;

    public HeartBeatHelper(HeartBeatCallback callback, HeartBeatConfig config) {
        this.callback = callback;
        this.config = config;
    }

    private HeartBeatMessage createHeartBeatMessage() {
        return new HeartBeatMessage(config.getAppCode(), config.getNetworkType(), config.getDeviceId(), UUID.randomUUID().toString());
    }

    public void start() {
        if (this.config == null) {
            return;
        }

        // Cancelling the earlier repeating task makes a second start() restart the schedule
        // instead of adding a parallel one, and a disabled config then also stops a running beat.
        if (heartBeatTask != null) {
            heartBeatTask.cancel(true);
        }

        if (!this.config.isEnabled()) {
            return;
        }

        heartBeatTask = getScheduler().scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                sendHeartBeat();
            }
        }, 0, config.getIntervalSeconds(), TimeUnit.SECONDS);
    }

    private void sendHeartBeat() {
        HeartBeatMessage message;
        synchronized (this) {
            // Only the newest beat keeps a live timeout; an unanswered older one is dropped when
            // the next beat goes out.
            if (timeoutTask != null) {
                timeoutTask.cancel(true);
            }

            lastMessage = createHeartBeatMessage();
            message = lastMessage;
            // With the defaults of 10 and 5 seconds, a beat sent at 0 s times out at 5 s unless its
            // reply cancels this task first.
            timeoutTask = getScheduler().schedule(new Runnable() {
                @Override
                public void run() {
                    Logger2.info(TAG, "receive heartbeat timeout, lastMsg ", lastMessage);
                    callback.onHeartBeatTimeout();
                }
            }, config.getTimeoutSeconds(), TimeUnit.SECONDS);
        }
        // The timeout is armed before sending, so a fast reply already finds a task to cancel.
        callback.send(message.toJSONObject().toString());
    }

    public synchronized void stop() {
        lastMessage = null;
        if (heartBeatTask != null) {
            heartBeatTask.cancel(true);
        }
        if (timeoutTask != null) {
            timeoutTask.cancel(true);
        }
        // getScheduler() sees isShutdown() and creates a fresh executor on the next start().
        if (scheduler != null) {
            scheduler.shutdown();
        }
    }

    private ScheduledExecutorService getScheduler() {
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        return scheduler;
    }

    @Override
    public synchronized void handleMessage(Message message) {
        message.setAutoAck(false);

        // With no beat outstanding, before start() or after stop(), any reply counts as success.
        if (lastMessage == null) {
            if (callback != null) {
                callback.onHeartBeatSuccess();
            }
            return;
        }
        // A reply whose msgId differs from the latest beat, such as one answering an earlier beat,
        // is only logged and leaves the timeout running.
        if (!StringUtils2.isEqual(message.msgId, lastMessage.msgId)) {
            Logger2.info(TAG, "receive heartbeat msg but not equal, lastMsg ", lastMessage, " new msg ", message);
            return;
        }
        if (timeoutTask != null) {
            timeoutTask.cancel(true);
        }
        if (callback != null) {
            callback.onHeartBeatSuccess();
        }
    }

}
