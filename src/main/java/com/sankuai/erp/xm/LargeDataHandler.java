/*
 * Routes incoming slice-protocol packets, by the task UUID in their SliceRequest, to per-task
 * objects kept in maps inherited from LargeDataController. Info and data acks go to the SendTask
 * in sendingTasks, looked up under sendLock. Info and data messages go to the ReceiveTask in
 * recvTasks, looked up under queueLock. Each lookup happens under its lock, and the task's handler
 * is then handed to TaskExecutor outside the lock. Only an info message can create a receive task;
 * a UUID already in finishedTasks is answered at once with an ack and no task.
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
import com.sankuai.xm.login.LoginLog;

import java.util.HashSet;
import java.util.Set;

/**
 * 大消息分片收发处理
 */
public class LargeDataHandler extends LargeDataController {

    /**
     * Handles a SliceInfoAck for a transfer this side is sending, matched to a SendTask by the
     * request's task UUID.
     */
    @Override
    public void onFinishReceived(final SliceRequest sendSliceReq, final SliceInfoAck infoAck) {
        String taskUuid = sendSliceReq.getTaskUuid();
        SendTask sendTask = null;
        // Reads sendingTasks under sendLock, the same lock that guards the other sendingTasks
        // lookups in this class.
        synchronized (sendLock) {
            sendTask = sendingTasks.get(taskUuid);
        }
        LoginLog.info("onSliceInfoAck : taskUuid = " + (sendTask == null ? " null " : sendTask.getTaskUuid())
                + " , current taskUuid : " + taskUuid + " , mSendingMap.size() = " + sendingTasks.size() + " , sendSliceReq = " +
                sendSliceReq.toString() + " , infoAck = " + infoAck.toString());

        // An ack whose UUID has no sending task is only logged above and then ignored.
        if (sendTask == null) {
            return;
        }
        // sendTask is assigned twice, so it is not effectively final and the Runnable cannot
        // capture it directly.
        final SendTask tmpTask = sendTask;
        // The handler is submitted only after sendLock is released, so SendTask.onSliceInfoAck
        // never runs inside this lock block.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                tmpTask.onSliceInfoAck(sendSliceReq, infoAck);
            }
        });
    }

    /**
     * Same flow as onFinishReceived, but the packet is a SliceDataAck and it goes to
     * SendTask.onSliceDataAck.
     */
    @Override
    public void onDataReceived(final SliceRequest sendSliceReq, final SliceDataAck dataAck) {
        String taskUuid = sendSliceReq.getTaskUuid();

        SendTask sendTask = null;
        synchronized (sendLock) {
            sendTask = sendingTasks.get(taskUuid);
        }

        LoginLog.info("onSliceDataAck : taskUuid = " + (sendTask == null ? " null " : sendTask.getTaskUuid())
                + " , current taskUuid : " + taskUuid + " , mSendingMap.size() = " + sendingTasks.size() + " , sendSliceReq = " +
                sendSliceReq.toString() + " , dataAck = " + dataAck.toString());

        if (sendTask == null) {
            return;
        }

        final SendTask tmpTask = sendTask;
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                tmpTask.onSliceDataAck(sendSliceReq, dataAck);
            }
        });
    }

    /**
     * Handles a SliceInfoMessage, the packet that may create the ReceiveTask for its UUID.
     */
    @Override
    public void onStatusReceived(final SliceRequest sendSliceReq, final SliceInfoMessage info) {
        String taskUuid = sendSliceReq.getTaskUuid();
        LoginLog.info("LargeDataController::onSliceInfo:: taskId: %s, retry: %s , mReceivedSet.contains(taskUuid) = %s", taskUuid, info.getRetries(), finishedTasks.contains(taskUuid));

        ReceiveTask receiveTask = null;
        boolean isNewTask = false;

        // The finished check, the recvTasks read and the insert share one queueLock hold, so two
        // info packets with the same UUID cannot both create a task.
        synchronized (queueLock) {
            if (finishedTasks.contains(taskUuid)) {
                // A repeat info for a finished UUID gets a success info ack addressed to the
                // sender, built by SessionConverter.toSession, and no task is created.
                ReceiveTask.replyInfoAck(taskUuid, new SliceSession[]{SessionConverter.toSession(sendSliceReq)}, true);
                return;
            }

            // A UUID in failedTasks is only logged; it then proceeds like any other, reusing an
            // existing recvTasks entry or creating one.
            if (failedTasks.contains(taskUuid)) {
                LoginLog.info("LargeDataController::onSliceInfo:: receive a resend task, taskId: %s, retry: %s", taskUuid, info.getRetries());
            }

            receiveTask = recvTasks.get(taskUuid);

            // Only the first info for a UUID builds a task; isNewTask lets start() be called once,
            // after the lock is released.
            if (receiveTask == null) {
                receiveTask = new ReceiveTask(sendSliceReq);
                receiveTask.setReceiveListener(recvListener);

                recvTasks.put(taskUuid, receiveTask);
                isNewTask = true;
            }
        }

        LoginLog.info("onSliceInfo : taskUuid = " + receiveTask.getTaskUuid() + " , current taskUuid : " + taskUuid + " , mReceivingMap.size() = " + recvTasks.size() + " , sendSliceReq = " +
                sendSliceReq.toString() + " , info = " + info.toString());

        // start() returns on this thread before onSliceInfo is submitted, so a new task is started
        // before it is given the info.
        if (isNewTask) {
            receiveTask.start();
        }

        final ReceiveTask tmpReceiveTask = receiveTask;
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                tmpReceiveTask.onSliceInfo(info);
            }
        });
    }

    /**
     * Handles a SliceDataMessage, one slice of an incoming transfer, and forwards it to the
     * ReceiveTask for its UUID.
     */
    @Override
    public void onAckReceived(final SliceRequest sendSliceReq, final SliceDataMessage info) {
        String taskUuid = sendSliceReq.getTaskUuid();
        LoginLog.info("onSliceData : current taskUuid : " + taskUuid + " , mReceivingMap.size() = " + recvTasks.size() + " , sendSliceReq = " +
                sendSliceReq.toString() + " , info = " + info.toString());

        ReceiveTask receiveTask = null;
        synchronized (queueLock) {
            // For a finished UUID the slice is acked again with only its own sequence, for example
            // seq 3 gives the set {3}, without any task.
            if (finishedTasks.contains(taskUuid)) {
                Set<Short> seqs = new HashSet<Short>();
                seqs.add(info.getSliceSeq());
                ReceiveTask.replyDataAck(taskUuid, new SliceSession[]{SessionConverter.toSession(sendSliceReq)}, seqs);
                return;
            }

            receiveTask = recvTasks.get(taskUuid);
        }

        // Data for a UUID with no receive task is dropped; unlike info, data never creates a task.
        if (receiveTask == null) {
            return;
        }

        final ReceiveTask tmpReceiveTask = receiveTask;
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                tmpReceiveTask.onSliceData(info);
            }
        });
    }
}
