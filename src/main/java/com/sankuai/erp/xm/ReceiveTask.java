/*
 * Receives one sliced transfer from a single sender. onSliceInfo allocates the slots once and
 * reads the channel; onSliceData stores each slice by sequence number and acknowledges it, and
 * completion joins the slots in order. start, stop, both slice handlers and the timeout callback
 * all lock the task. The listener must be set before the first slice info, since onBegin is called
 * on it directly.
 */
package com.sankuai.erp.xm;

import com.sankuai.erp.xm.proto.SliceDataAck;
import com.sankuai.erp.xm.proto.SliceDataMessage;
import com.sankuai.erp.xm.proto.SliceInfoAck;
import com.sankuai.erp.xm.proto.SliceInfoMessage;
import com.sankuai.erp.xm.proto.SliceRequest;
import com.sankuai.erp.xm.proto.SliceSession;
import com.sankuai.erp.xm.utils.SessionConverter;
import com.sankuai.erp.xm.utils.TaskExecutor;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

/**
 * 大消息接收任务：按分片信息备好各分片的位置并回信息应答（请发送方发数据），每收一片回数据应答并报进度，
 * 收齐后按序号拼出原数据交给接收监听；超时未收齐报错。
 */
class ReceiveTask {

    private final String taskUuid;
    private final SliceSession sender;
    private final UserInfo senderInfo;
    private LargeDataController.RecvListener listener;
    private short channel;
    private int size;
    /**
     * One slot per slice, null until that slice arrives; the array itself stays null until the
     * first slice info, and data arriving earlier is dropped.
     */
    private byte[][] parts;
    private int received;
    private boolean stopped;
    private ScheduledFuture<?> timeout;

    ReceiveTask(SliceRequest request) {
        this.taskUuid = request.getTaskUuid();
        this.sender = SessionConverter.toSession(request);
        this.senderInfo = SessionConverter.toUserInfoDirect(request);
    }

    String getTaskUuid() {
        return taskUuid;
    }

    void setReceiveListener(LargeDataController.RecvListener listener) {
        this.listener = listener;
    }

    synchronized void start() {
        // The timer is armed before any info arrives, so a sender that never sends slice info
        // still produces a timeout error.
        scheduleTimeout();
    }

    synchronized void stop() {
        stopped = true;
        if (timeout != null) {
            timeout.cancel(false);
        }
    }

    /**
     * 分片信息：首次到达时开始接收，每次都回信息应答
     */
    synchronized void onSliceInfo(SliceInfoMessage info) {
        if (stopped) {
            return;
        }
        // Only the first info allocates; a resent info from a sender retrying on timeout just gets
        // a fresh ack.
        if (parts == null) {
            size = info.getSize();
            parts = new byte[info.getSlices()][];
            byte[] extra = info.getData();
            // Reads the first two bytes big-endian, which is ByteBuffer's default and matches how
            // SendTask writes the channel. Data shorter than two bytes falls back to the default
            // channel.
            channel = extra != null && extra.length >= 2 ? ByteBuffer.wrap(extra).getShort() : (short) LargeDataConstants.DEFAULT_CHANNEL;
            listener.onBegin(taskUuid, senderInfo, channel, size);
        }
        replyInfoAck(taskUuid, new SliceSession[]{sender}, false);
    }

    /**
     * 分片数据：记下并应答，收齐后拼出原数据
     */
    synchronized void onSliceData(SliceDataMessage message) {
        short seq = message.getSliceSeq();
        // Negative or too-large sequence numbers are ignored, so a bad packet cannot index outside
        // parts.
        if (stopped || parts == null || seq < 0 || seq >= parts.length) {
            return;
        }
        // A duplicate keeps the first copy and is not counted again, but it is still acknowledged
        // below so the sender can stop resending it.
        if (parts[seq] == null) {
            parts[seq] = message.getData() == null ? new byte[0] : message.getData();
            received++;
        }
        Set<Short> seqs = new HashSet<>();
        seqs.add(seq);
        replyDataAck(taskUuid, new SliceSession[]{sender}, seqs);
        if (received < parts.length) {
            // Progress is an integer percent of slices, not bytes; e.g. 3 of 8 slices gives 300 /
            // 8 = 37.
            listener.onProgress(taskUuid, senderInfo, channel, received * 100 / parts.length);
            // Each data packet before completion restarts the timer, so the limit applies to the
            // gaps between packets rather than to the whole transfer.
            scheduleTimeout();
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(size);
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        listener.onEnd(taskUuid, senderInfo, channel, out.toByteArray());
    }

    private void scheduleTimeout() {
        if (timeout != null) {
            timeout.cancel(false);
        }
        timeout = TaskExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                synchronized (ReceiveTask.this) {
                    // cancel(false) does not stop a timer that is already running, so this check
                    // keeps a stopped task from reporting an error.
                    if (!stopped) {
                        listener.onError(taskUuid, senderInfo, channel, SendTask.ERROR_TIMEOUT);
                    }
                }
            }
        }, LargeDataConstants.TIMEOUT_MS);
    }

    /**
     * 回信息应答；success 表示此任务已收完，发送方不必再发
     */
    static void replyInfoAck(String taskUuid, SliceSession[] to, boolean success) {
        SliceInfoAck ack = new SliceInfoAck();
        ack.setCreateTime(System.currentTimeMillis());
        ack.setSuccess(success);
        SendTask.sendPacket(taskUuid, to, ack);
    }

    /**
     * 回数据应答：已收到的分片序号
     */
    static void replyDataAck(String taskUuid, SliceSession[] to, Set<Short> seqs) {
        SliceDataAck ack = new SliceDataAck();
        ack.setCreateTime(System.currentTimeMillis());
        ack.setSeqIds(seqs);
        SendTask.sendPacket(taskUuid, to, ack);
    }
}
