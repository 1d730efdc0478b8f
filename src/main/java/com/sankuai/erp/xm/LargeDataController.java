/*
 * Queues large byte payloads for delivery to receivers and fans receive and task events out to
 * listeners and callbacks. sendLargeData runs checkMsg and appends a SendTask to a FIFO pending
 * queue. startNextSend moves one task into sendingTasks while below the configured concurrent
 * limit, and each onTaskFinish calls it again, so the queue drains as slots free. Send-side state
 * changes under sendLock, and the channel listener sets are guarded by the controller's own
 * monitor. Receive events go through ThreadSafeRecvListener and task events through
 * TaskCallbackDispatcher, and each posts one TaskExecutor job per listener or callback.
 */
package com.sankuai.erp.xm;

import com.google.gson.Gson;
import com.sankuai.erp.xm.proto.SliceDataAck;
import com.sankuai.erp.xm.proto.SliceDataMessage;
import com.sankuai.erp.xm.proto.SliceInfoAck;
import com.sankuai.erp.xm.proto.SliceInfoMessage;
import com.sankuai.erp.xm.proto.SliceRequest;
import com.sankuai.erp.xm.utils.TaskExecutor;
import com.sankuai.xm.IMCore;
import com.sankuai.xm.base.util.StringUtils;
import com.sankuai.xm.login.LoginLogger;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LargeDataController {

    private static final int BATCH_SIZE = 2;
    /**
     * Built lazily by getConfig; it is volatile so the unlocked first read there sees a fully
     * published SendConfig once another thread has stored it.
     */
    private volatile SendConfig config;
    /**
     * Maps a channel id to its listeners. The inner HashSets are not thread-safe, so they are read
     * and changed only under this controller's monitor. Channel -1 holds listeners that get events
     * for every channel.
     */
    private final Map<Short, Set<RecvListener>> channelListeners = new ConcurrentHashMap<>();
    /**
     * Defaults to 1 and is read only through getChannel; sendLargeData uses its own channel
     * argument instead.
     */
    private short channel = 1;
    /**
     * FIFO of accepted tasks waiting for a free sending slot; startNextSend polls from its head.
     */
    private final Queue<SendTask> pendingTasks = new ConcurrentLinkedQueue<>();
    /**
     * Caller callbacks keyed by task uuid. sendLargeData adds an entry only when a callback is
     * given, and onTaskFinish removes it.
     */
    private final Map<String, TaskCallback> taskCallbacks = new ConcurrentHashMap<>();
    private final TaskCallbackDispatcher callbackDispatcher = new TaskCallbackDispatcher();
    /**
     * Guards pendingTasks, sendingTasks and the callback removal in onTaskFinish. startNextSend
     * polls a task and adds it to sendingTasks inside one block, so the size sum in checkMsg,
     * taken under the same lock, never sees a task mid-move.
     */
    final Object sendLock = new Object();
    /**
     * Tasks already started, keyed by uuid; its size is compared with getMaxSendingCount to cap
     * how many run at once.
     */
    final Map<String, SendTask> sendingTasks = new ConcurrentHashMap<>();
    /**
     * Active receive tasks keyed by uuid; an entry is removed and stopped on end, on error or by
     * cancelAllRecvTasks.
     */
    final Map<String, ReceiveTask> recvTasks = new ConcurrentHashMap<>();
    /**
     * Uuids whose receive ended. onEnd also removes the uuid from failedTasks, so a success after
     * an earlier error leaves it only here.
     */
    final Set<String> finishedTasks = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    final Set<String> failedTasks = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * Lock taken by cancelAllRecvTasks around the snapshot and clear of recvTasks.
     */
    final Object queueLock = new Object();
    final ThreadSafeRecvListener recvListener;

    {
        recvListener = new ThreadSafeRecvListener();
    }

    short getChannel() {
        return channel;
    }

    /**
     * 设置通道ID
     */
    public void setChannel(short channelId) {
        this.channel = channelId;
    }

    /**
     * 添加接收监听器
     *
     * @param channelId 通道ID
     * @param listener  listener
     */
    public synchronized void addRecvListener(short channelId, final RecvListener listener) {
        if (listener == null) {
            return;
        }

        // The method is synchronized on the controller, the same monitor getListeners uses, so a
        // set is never copied while it is being changed.
        Set<RecvListener> listeners = channelListeners.get(channelId);
        if (listeners == null) {
            listeners = new HashSet<>();
            channelListeners.put(channelId, listeners);
        }
        // HashSet ignores a second add of an equal listener, so registering one listener twice on
        // a channel gives one call per event.
        listeners.add(listener);
    }

    /**
     * 移除监听器
     *
     * @param channelId 通道ID
     * @param listener  listener
     */
    public synchronized void removeRecvListener(short channelId, RecvListener listener) {
        Set<RecvListener> listeners = channelListeners.get(channelId);
        if (listeners != null && listeners.size() > 0) {
            listeners.remove(listener);
        }

        // The channel entry is dropped once its set is empty, whether the last listener was just
        // removed or there was no entry at all.
        if (listeners == null || listeners.size() <= 0) {
            channelListeners.remove(channelId);
        }
    }

    /**
     * 发送大量数据
     *
     * @param data      要发送的数据 byte[] 不能为空
     * @param taskUuid  任务关联的唯一ID, 接收方可根据此ID判别是否属于同一个任务  <br>
     *                  <p>UUID的格式: 8-4-4-4-12</p>
     * @param channel   App区分通道
     * @param receivers 接收方uid集合
     * @param callback  任务回调, 可为空
     * @return 0 表示成功, 否则为错误码
     */
    public int sendLargeData(byte[] data, String taskUuid, short channel, List<UserInfo> receivers, TaskCallback callback) {
        // Validation and enqueue share one sendLock block, so two concurrent senders cannot both
        // pass the queue-size check before either task is counted.
        synchronized (sendLock) {
            int checkCode = checkMsg(data, taskUuid, receivers);
            if (checkCode != 0) {
                return checkCode;
            }

            // The task reports to callbackDispatcher rather than to the callback directly; the
            // dispatcher finds the caller's callback by uuid.
            SendTask sendTask = new SendTask(data, taskUuid, channel, receivers, callbackDispatcher);
            // The callback is stored before the task is queued, so it is in place before the task
            // can start. put replaces any callback already held under the same uuid.
            if (callback != null) {
                taskCallbacks.put(sendTask.getTaskUuid(), callback);
            }
            pendingTasks.add(sendTask);
        }
        // Called outside sendLock, and it starts at most one task, so a return of 0 means the task
        // was accepted, not that it has started.
        startNextSend();
        return 0;
    }

    /**
     * 取消所有正在发送的任务
     */
    public void cancelAllSendTasks() {
        LoginLogger.info("cancelAllSendTask");
        Set<SendTask> allSendingTasks;
        synchronized (sendLock) {
            // The list is copied and cleared under the lock, and each task is stopped outside it,
            // so the lock is held only briefly. pendingTasks are left alone and stay queued until
            // the next sendLargeData or onTaskFinish calls startNextSend.
            allSendingTasks = new HashSet<>(sendingTasks.values());
            sendingTasks.clear();
        }
        for (SendTask task : allSendingTasks) {
            task.stop();
        }
    }

    /**
     * 取消所有接收任务
     */
    public void cancelAllRecvTasks() {
        Set<ReceiveTask> allRecvTasks;
        synchronized (queueLock) {
            // Same snapshot-then-stop order as cancelAllSendTasks, under queueLock.
            allRecvTasks = new HashSet<>(recvTasks.values());
            recvTasks.clear();
        }
        for (ReceiveTask task : allRecvTasks) {
            task.stop();
        }
    }

    /**
     * Checks run in a fixed order, and the code of the first failure is returned. A uid of 0 gives
     * 10007, a bad uuid 12007, empty data 12001 and data over getMaxDataSize 12002. Too many
     * receivers gives 12005, no receivers 12006 and a queue total over getMaxQueueSize 12003. A
     * return of 0 means every check passed.
     */
    private int checkMsg(byte[] data, String taskUuid, List<UserInfo> receivers) {
        if (IMCore.getInstance().getUid() == 0) {
            LoginLogger.warn("LargeDataController::checkMsg:: not login");
            return 10007;
        }

        // The uuid must split on '-' into exactly five parts. "a-b-c-d-e" passes and "a-b-c-d"
        // yields 4 and fails. String.split drops trailing empty parts, so "a-b-c-d-" also yields
        // 4.
        if (StringUtils.isEmpty(taskUuid) || taskUuid.split("-").length != 5) {
            LoginLogger.warn("LargeDataController::checkMsg:: task: %s, invalid task uuid", taskUuid);
            return 12007;
        }

        if (data == null || data.length == 0) {
            LoginLogger.warn("LargeDataController::checkMsg:: task: %s, data is empty", taskUuid);
            return 12001;
        } else if (data.length > getConfig().getMaxDataSize()) {
            LoginLogger.warn("LargeDataController::checkMsg:: task: %s, data is oversize %s", taskUuid, data.length);
            return 12002;
        }

        // A null list counts as zero receivers, so it fails the empty check below with 12006
        // instead of throwing.
        int receiverSize = receivers == null ? 0 : receivers.size();

        if (receiverSize > getConfig().getMaxReceiverCount()) {
            LoginLogger.warn("LargeDataController::checkMsg:: task: %s, receivers is oversize %s", taskUuid, receiverSize);
            return 12005;
        }

        if (receiverSize <= 0) {
            LoginLogger.warn("LargeDataController::checkMsg:: task: %s, receivers is empty", taskUuid);
            return 12006;
        }

        // Sums the new payload with every sending and pending task. For example, a 4 MB payload
        // with 3 MB sending and 4 MB pending gives 11 MB, which fails against a 10 MB
        // getMaxQueueSize. The nested sendLock is reentrant when reached from sendLargeData.
        int oversize = data.length;
        synchronized (sendLock) {
            for (SendTask task : sendingTasks.values()) {
                oversize += task.getDataSize();
            }
            for (SendTask task : pendingTasks) {
                oversize += task.getDataSize();
            }
        }

        LoginLogger.info("checkMsg mSendingMap size = " + sendingTasks.size());

        if (oversize > getConfig().getMaxQueueSize()) {
            LoginLogger.warn("LargeDataController::checkMsg:: task: %s, task queue is oversize %s", taskUuid, oversize);
            return 12003;
        }
        return 0;
    }


    /**
     * Starts at most one pending task per call, and only while fewer than getMaxSendingCount tasks
     * are sending. With a limit of 5 and five tasks sending, a sixth queued task waits until
     * onTaskFinish frees a slot and calls this again.
     */
    private void startNextSend() {
        final int maxSize = getConfig().getMaxSendingCount();
        SendTask willSendTask = null;

        synchronized (sendLock) {
            LoginLogger.info("LargeDataController::startNextSend sending size:%s, maxCount: %s", sendingTasks.size(), maxSize);
            if (sendingTasks.size() >= maxSize) {
                return;
            }

            if (pendingTasks.isEmpty()) {
                return;
            }

            willSendTask = pendingTasks.poll();
            if (willSendTask != null) {
                // The task is registered in sendingTasks inside the lock, before it starts, so the
                // next caller's size check already counts it.
                sendingTasks.put(willSendTask.getTaskUuid(), willSendTask);
            }
        }

        if (willSendTask != null) {
            // start runs outside sendLock, so the lock is not held during task startup.
            willSendTask.start();
        }
    }

    /**
     * Double-checked lazy initialization on the volatile field under this controller's monitor:
     * the first caller builds the config and later callers return it without locking. If nothing
     * was parsed, or parsing threw and was logged, a SendConfig built from null is stored, so the
     * result is never null.
     */
    SendConfig getConfig() {
        if (config != null) {
            return config;
        }
        synchronized (this) {
            if (config != null) {
                return config;
            }
            try {
                String configStr = null;
                if (!StringUtils.isEmpty(configStr)) {
                    Gson gson = new Gson();
                    SendConfigBean cfgBean = gson.fromJson(configStr, SendConfigBean.class);
                    config = new SendConfig(cfgBean);
                }
            } catch (Exception e) {
                LoginLogger.logException(e);
            }

            if (config == null) {
                config = new SendConfig(null);
            }
        }

        return config;
    }

    public static LargeDataController getInstance() {
        return Instances.instance;
    }

    public static LargeDataController getBaseInstance() {
        return Instances.baseInstance;
    }

    /**
     * Holder class whose static fields are created together when either getter first touches it;
     * JVM class initialization runs that creation once, even under concurrent first calls.
     */
    private static final class Instances {
        /**
         * The field type requires LargeDataHandler to be a LargeDataController subtype;
         * getInstance returns it, while getBaseInstance returns a plain controller.
         */
        final static LargeDataController instance = new LargeDataHandler();
        final static LargeDataController baseInstance = new LargeDataController();
    }

    /**
     * These four hooks are empty in this class; being protected, they take effect only through a
     * subclass override.
     */
    protected void onFinishReceived(final SliceRequest msg, final SliceInfoAck rsp) {
    }

    protected void onDataReceived(final SliceRequest msg, final SliceDataAck rsp) {
    }

    protected void onStatusReceived(final SliceRequest msg, SliceInfoMessage response) {
    }

    protected void onAckReceived(final SliceRequest msg, final SliceDataMessage rsp) {
    }

    /**
     * 任务回调
     */
    public interface TaskCallback {

        /**
         * 任务成功
         *
         * @param taskUuid taskUuid
         */
        void onTaskSuccess(final String taskUuid);

        /**
         * 接收方接收失败
         *
         * @param taskUuid  taskUuid
         * @param receiver  receiver
         * @param errorCode errorCode
         */
        void onReceiverError(String taskUuid, UserInfo receiver, int errorCode);

        /**
         * 任务完成
         *
         * @param taskUuid    taskUuid
         * @param sendSuccess 发送成功的接收方
         * @param sendFailed  发送失败的接收方
         */
        void onTaskFinish(String taskUuid, List<UserInfo> sendSuccess, List<UserInfo> sendFailed);

        /**
         * 接收方接收成功
         *
         * @param taskUuid     taskUuid
         * @param uitserInfo   接收方
         * @param hasSendCount 发送至接收方消息包个数
         */
        void onReceiverSuccess(String taskUuid, UserInfo uitserInfo, int hasSendCount);
    }

    /**
     * 接收监听器
     */
    public interface RecvListener {
        /**
         * 接收开始
         *
         * @param taskUuid     taskUuid
         * @param sendUserInfo 发送者信息
         * @param channelId    数据来源通道 ID
         * @param totalLength  数据大小
         */
        void onBegin(final String taskUuid, UserInfo sendUserInfo, short channelId, int totalLength);

        /**
         * 接收进度
         *
         * @param taskUuid     taskUuid
         * @param sendUserInfo 发送者信息
         * @param channelId    数据来源通道 ID
         * @param percent      接收进度百分比
         */
        void onProgress(final String taskUuid, UserInfo sendUserInfo, short channelId, int percent);

        /**
         * 接收结束
         *
         * @param taskUuid     taskUuid
         * @param sendUserInfo 发送者信息
         * @param channelId    数据来源通道 ID
         * @param receiveData  接收到的数据
         */
        void onEnd(final String taskUuid, UserInfo sendUserInfo, short channelId, byte[] receiveData);

        /**
         * 接收错误
         *
         * @param taskUuid     taskUuid
         * @param sendUserInfo 发送者信息
         * @param channelId    数据来源通道 ID
         * @param errorCode    错误码
         */
        void onError(final String taskUuid, UserInfo sendUserInfo, short channelId, int errorCode);
    }

    /**
     * 将接收事件分发给对应通道的监听器
     */
    private final class ThreadSafeRecvListener implements RecvListener {
        @Override
        public void onBegin(final String taskUuid,
                            final UserInfo userInfo, final short channelId, final int length) {
            LoginLogger.debug("ThreadSafeRecvListener::onBegin taskUuid = " + taskUuid + " , channel = " + channelId + " length = " + length);
            // getListeners returns a copy, so listeners can be added or removed while these jobs
            // are posted; each listener gets its own TaskExecutor job.
            for (final RecvListener listener : getListeners(channelId)) {
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onBegin(taskUuid, userInfo, channelId, length);
                    }
                });
            }
        }

        @Override
        public void onEnd(final String taskUuid,
                          final UserInfo userInfo, final short channelId, final byte[] data) {
            // The uuid is recorded as finished even when no ReceiveTask is found, and it is
            // dropped from failedTasks so a success after an error counts only as finished.
            finishedTasks.add(taskUuid);
            failedTasks.remove(taskUuid);
            final ReceiveTask task = recvTasks.remove(taskUuid);
            // With no matching task, as after cancelAllRecvTasks or a repeated onEnd, listeners
            // are not told. The first onEnd removes the task, so a repeat for the same task is not
            // passed on.
            if (task == null) {
                return;
            }
            task.stop();
            LoginLogger.debug("ThreadSafeRecvListener::onEnd taskUuid = " + taskUuid + " , channel = " + channelId);
            for (final RecvListener listener : getListeners(channelId)) {
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onEnd(taskUuid, userInfo, channelId, data);
                    }
                });
            }
        }

        @Override
        public void onProgress(final String taskUuid,
                               final UserInfo userInfo, final short channelId, final int percent) {
            LoginLogger.debug("ThreadSafeRecvListener::onProgress taskUuid = " + taskUuid + " , channel = " + channelId + " , percent = " + percent);
            for (final RecvListener listener : getListeners(channelId)) {
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(taskUuid, userInfo, channelId, percent);
                    }
                });
            }
        }

        @Override
        public void onError(final String taskUuid,
                            final UserInfo userInfo, final short channelId, final int errorCode) {
            // Unlike onEnd, this notifies listeners even when no ReceiveTask is registered, and it
            // does not remove the uuid from finishedTasks.
            failedTasks.add(taskUuid);
            final ReceiveTask task = recvTasks.remove(taskUuid);
            if (task != null) {
                task.stop();
            }

            LoginLogger.debug("ThreadSafeRecvListener::onError taskUuid = " + taskUuid + " , channel = " + channelId + " , errorCode = " + errorCode);
            for (final RecvListener listener : getListeners(channelId)) {
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(taskUuid, userInfo, channelId, errorCode);
                    }
                });
            }
        }

        /**
         * Copies, under the controller monitor, the channel's own listeners plus those on wildcard
         * channel -1. Channel 3 gets both sets, while channel -1 gets only its own. A listener
         * registered on both appears once in the HashSet, so it is called once.
         */
        private Set<RecvListener> getListeners(short channelId) {
            Set<RecvListener> listeners = new HashSet<>();
            synchronized (LargeDataController.this) {
                Set<RecvListener> temp = channelListeners.get(channelId);
                if (temp != null && temp.size() > 0) {
                    listeners.addAll(temp);
                }
                // add for all msg
                if (channelId != -1) {
                    temp = channelListeners.get((short) -1);
                    if (temp != null && temp.size() > 0) {
                        listeners.addAll(temp);
                    }
                }
                return listeners;
            }
        }
    }

    /**
     * 将任务事件分发给注册的任务回调
     */
    private final class TaskCallbackDispatcher implements TaskCallback {

        @Override
        public void onTaskSuccess(final String taskUuid) {
            // Uses get rather than remove, so the entry stays for receiver events and
            // onTaskFinish; only onTaskFinish removes it.
            final TaskCallback callback = taskCallbacks.get(taskUuid);

            if (callback == null) {
                return;
            }

            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onTaskSuccess(taskUuid);
                }
            });
        }

        @Override
        public void onTaskFinish(final String taskUuid, final List<UserInfo> sendSuccess, final List<UserInfo> sendFailed) {
            LoginLogger.info("before remove task, taskUuid : " + taskUuid + " , size = " + sendingTasks.size());
            SendTask task;
            // The task and its callback are removed together under sendLock, so the caller's
            // onTaskFinish is posted at most once per stored callback, even if finish is reported
            // twice.
            synchronized (sendLock) {
                task = sendingTasks.remove(taskUuid);
                final TaskCallback callback = taskCallbacks.remove(taskUuid);
                if (callback != null) {
                    TaskExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onTaskFinish(taskUuid, sendSuccess, sendFailed);
                        }
                    });
                }
            }
            // stop runs outside the lock. startNextSend then fills the freed slot from
            // pendingTasks, which is what drains the queue past the concurrent limit.
            if (task != null) {
                task.stop();
            }
            LoginLogger.info("after remove task, taskUuid : " + taskUuid + " , size = " + sendingTasks.size());
            startNextSend();
        }

        @Override
        public void onReceiverSuccess(final String taskUuid, final UserInfo uitserInfo, final int hasSendCount) {
            // As in onTaskSuccess, a task sent without a callback produces no job.
            final TaskCallback callback = taskCallbacks.get(taskUuid);

            if (callback == null) {
                return;
            }

            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onReceiverSuccess(taskUuid, uitserInfo, hasSendCount);
                }
            });
        }

        @Override
        public void onReceiverError(final String taskUuid, final UserInfo receiver, final int errorCode) {
            final TaskCallback callback = taskCallbacks.get(taskUuid);
            if (callback == null) {
                return;
            }

            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onReceiverError(taskUuid, receiver, errorCode);
                }
            });
        }
    }
}
