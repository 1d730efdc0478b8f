/*
 * Sends one transfer to many receivers. Every state change runs while holding the task's lock,
 * including the timeout callback, so acks and retries never overlap. The retry memo is the central
 * state: start fills it with every slice for every receiver, and acks remove entries. infoAcked
 * decides whether a retry resends slices or the slice info. Outcomes go to the callback per
 * receiver, then as a task-level finish.
 */
package com.sankuai.erp.xm;

import com.sankuai.erp.xm.proto.SliceDataAck;
import com.sankuai.erp.xm.proto.SliceDataMessage;
import com.sankuai.erp.xm.proto.SliceInfoAck;
import com.sankuai.erp.xm.proto.SliceInfoMessage;
import com.sankuai.erp.xm.proto.SliceRequest;
import com.sankuai.erp.xm.proto.SliceSession;
import com.sankuai.erp.xm.utils.RetryMemo;
import com.sankuai.erp.xm.utils.SessionConverter;
import com.sankuai.erp.xm.utils.TaskExecutor;
import com.sankuai.xm.IMCore;
import com.sankuai.xm.base.proto.protobase.ProtoPacket;
import com.sankuai.xm.login.LoginLogger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

/**
 * 大消息发送任务：数据按分片发给每个接收方会话。先发分片信息（带通道号），接收方回信息应答后发出它缺的分片，
 * 按数据应答记下各方已收的分片；收齐的接收方算成功，超时未收齐的重发，重试用尽后算失败，全部有了结果任务结束。
 */
class SendTask {

    /*! 超时（重试用尽）的错误码 */
    static final int ERROR_TIMEOUT = 12004;

    private final byte[] data;
    private final String taskUuid;
    private final short channel;
    private final LargeDataController.TaskCallback callback;
    /**
     * Keyed by the single session each user converts to; two users mapping to the same session
     * collapse into one entry, and the later user wins.
     */
    private final Map<SliceSession, UserInfo> receivers = new HashMap<>();
    private final short slices;
    /*! 分片序号 -> 还没收到它的会话 */
    private final RetryMemo memo = new RetryMemo();
    /*! 已回信息应答的会话 */
    private final Set<SliceSession> infoAcked = new HashSet<>();
    private final List<UserInfo> succeeded = new ArrayList<>();
    private final List<UserInfo> failed = new ArrayList<>();
    /**
     * Number of retry rounds so far; it is also stamped on every info and data packet sent.
     */
    private byte retries;
    private boolean finished;
    private ScheduledFuture<?> timeout;

    SendTask(byte[] data, String taskUuid, short channel, List<UserInfo> receivers, LargeDataController.TaskCallback callback) {
        this.data = data;
        this.taskUuid = taskUuid;
        this.channel = channel;
        this.callback = callback;
        for (UserInfo user : receivers) {
            Set<SliceSession> one = SessionConverter.toSessionSet(Arrays.asList(user));
            this.receivers.put(one.iterator().next(), user);
        }
        // Ceiling division: with 1,024-byte chunks, 2,500 bytes gives (2500 + 1023) / 1024 = 3
        // slices, and empty data gives 0. The result is cast to short.
        this.slices = (short) ((data.length + LargeDataConstants.PACKET_CHUNK_SIZE - 1) / LargeDataConstants.PACKET_CHUNK_SIZE);
    }

    String getTaskUuid() {
        return taskUuid;
    }

    int getDataSize() {
        return data.length;
    }

    synchronized void start() {
        for (short seq = 0; seq < slices; seq++) {
            // Each slice gets its own copy of the receiver set, so removing a session from one
            // slice leaves the other slices untouched.
            memo.putSeqIdAndSession(seq, new HashSet<>(receivers.keySet()));
        }
        sendInfo(receivers.keySet());
        scheduleTimeout();
    }

    synchronized void stop() {
        finished = true;
        if (timeout != null) {
            timeout.cancel(false);
        }
    }

    /**
     * 接收方的信息应答：已收过此任务的（success）直接算成功，否则发出它缺的分片
     */
    synchronized void onSliceInfoAck(SliceRequest request, SliceInfoAck ack) {
        SliceSession session = SessionConverter.toSession(request);
        if (finished || !receivers.containsKey(session)) {
            return;
        }
        if (ack.isSuccess()) {
            // Passes null as the sequence set while removing this session, then counts the
            // receiver as succeeded without waiting for data acks.
            memo.removeSessions(null, setOf(session));
            onReceiverDone(session);
            return;
        }
        // Only the first non-success info ack sends slices; repeats are ignored, and later resends
        // come from onTimeout.
        if (infoAcked.add(session)) {
            sendSlices(session);
        }
    }

    /**
     * 接收方的数据应答：记下它已收的分片，收齐即算成功
     */
    synchronized void onSliceDataAck(SliceRequest request, SliceDataAck ack) {
        SliceSession session = SessionConverter.toSession(request);
        if (finished || !receivers.containsKey(session) || ack.getSeqIds() == null) {
            return;
        }
        memo.removeSessions(ack.getSeqIds(), setOf(session));
        if (!memo.containsSession(session)) {
            onReceiverDone(session);
        }
    }

    private void onReceiverDone(SliceSession session) {
        UserInfo user = receivers.get(session);
        // Keeps the same user from being reported twice, e.g. when a success info ack arrives
        // after the last data ack.
        if (succeeded.contains(user)) {
            return;
        }
        succeeded.add(user);
        callback.onReceiverSuccess(taskUuid, user, slices);
        if (memo.isEmpty()) {
            finish();
        }
    }

    private void onTimeout() {
        if (finished) {
            return;
        }
        Set<SliceSession> pending = memo.getAllSessions();
        // Each timeout below MAX_RETRY starts another resend round; the first timeout after the
        // limit fails every receiver still pending.
        if (retries < LargeDataConstants.MAX_RETRY) {
            retries++;
            LoginLogger.info("SendTask::onTimeout:: task: %s, retry: %s", taskUuid, retries);
            Set<SliceSession> noInfo = new HashSet<>();
            for (SliceSession session : pending) {
                // A session that answered the info gets its missing slices again; one that never
                // answered has the info resent instead, batched into one send.
                if (infoAcked.contains(session)) {
                    sendSlices(session);
                } else {
                    noInfo.add(session);
                }
            }
            if (!noInfo.isEmpty()) {
                sendInfo(noInfo);
            }
            scheduleTimeout();
            return;
        }
        for (SliceSession session : pending) {
            UserInfo user = receivers.get(session);
            failed.add(user);
            callback.onReceiverError(taskUuid, user, ERROR_TIMEOUT);
        }
        memo.clear();
        finish();
    }

    private void finish() {
        // stop sets finished and cancels the timer before the callbacks run, so acks that arrive
        // afterwards are ignored.
        stop();
        // onTaskSuccess fires only when no receiver failed; onTaskFinish always follows, with
        // copies of both lists.
        if (failed.isEmpty()) {
            callback.onTaskSuccess(taskUuid);
        }
        callback.onTaskFinish(taskUuid, new ArrayList<>(succeeded), new ArrayList<>(failed));
    }

    private void sendInfo(Set<SliceSession> sessions) {
        SliceInfoMessage info = new SliceInfoMessage();
        info.setSize(data.length);
        info.setSlices(slices);
        info.setCreateTime(System.currentTimeMillis());
        info.setRetries(retries);
        // 通道号随分片信息发给接收方
        info.setData(ByteBuffer.allocate(2).putShort(channel).array());
        sendPacket(taskUuid, sessions.toArray(new SliceSession[0]), info);
    }

    private void sendSlices(SliceSession session) {
        SliceSession[] to = new SliceSession[]{session};
        for (Short seq : memo.getSeqIdsBySession(session)) {
            // Byte range of this slice; e.g. with 1,024-byte chunks, slice 2 of a 2,500-byte array
            // covers bytes 2048 to 2499, and the last slice is shorter.
            int from = seq * LargeDataConstants.PACKET_CHUNK_SIZE;
            SliceDataMessage message = new SliceDataMessage();
            message.setSliceSeq(seq);
            message.setCreateTime(System.currentTimeMillis());
            message.setRetries(retries);
            message.setData(Arrays.copyOfRange(data, from, Math.min(data.length, from + LargeDataConstants.PACKET_CHUNK_SIZE)));
            sendPacket(taskUuid, to, message);
        }
    }

    private void scheduleTimeout() {
        // Replaces the stored future without cancelling it; it is only called from start and from
        // inside the timeout callback, after the previous timer has already fired.
        timeout = TaskExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                synchronized (SendTask.this) {
                    onTimeout();
                }
            }
        }, LargeDataConstants.TIMEOUT_MS);
    }

    private static Set<SliceSession> setOf(SliceSession session) {
        Set<SliceSession> set = new HashSet<>();
        set.add(session);
        return set;
    }

    /**
     * 把一条分片消息装进分片请求包，经 IM 通道发给这些会话
     */
    static void sendPacket(String taskUuid, SliceSession[] to, ProtoPacket message) {
        SliceRequest request = new SliceRequest();
        request.setDeviceType(IMCore.getInstance().getDeviceType());
        request.setTaskUuid(taskUuid);
        request.setFromUid(IMCore.getInstance().getUid());
        request.setToSessions(to);
        request.setData(message.marshall());
        // A failed send is only logged, not retried here.
        if (!IMCore.getInstance().send(request.marshall())) {
            LoginLogger.warn("SendTask::sendPacket:: task: %s, send failed", taskUuid);
        }
    }
}
