/*
 * Runs a background polling loop. Each cycle trims old stored messages (until one trim succeeds),
 * then, if polling is enabled, acknowledges pending ids and pulls instructions since the stored
 * cursor, and then sleeps. The PollingService reports back through this object's AckCallback and
 * PollingCallback methods. Acks delete ids from ActionMessageService, and pull results are
 * dispatched through MsgDispatcher, where the server's interval may reset the sleep. stopPolling
 * sets a flag and interrupts the sleep to end the thread.
 */
package com.sankuai.ng.common.push.pull;

import com.sankuai.ng.common.push.PushLog;
import com.sankuai.ng.common.push.bean.PollingPullMsg;
import com.sankuai.ng.common.push.bean.PollingResult;
import com.sankuai.ng.common.push.PushManager;
import com.sankuai.ng.common.push.config.PollingService;
import com.sankuai.ng.common.push.db.ActionMessageService;
import com.sankuai.ng.common.push.handler.MsgDispatcher;
import com.sankuai.ng.common.push.utils.PendingMessages;
import com.sankuai.ng.common.push.utils.XPushStatisticsUtils;

import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 轮询处理
 */
public class InstructionsPollingProcessor extends Thread implements AckCallback, PollingCallback {

    private static final String LOG_TAG = "xpush::InstructionsPollingProcessor";

    /**
     * Sleep between cycles: 10 s until a pull response sets it, and never below 3000 ms after
     * that.
     */
    private int pollIntervalMs = 10000;
    /**
     * Two days in milliseconds: 2*24*60*60*1000 = 172,800,000, which still fits in an int.
     */
    private static final int RETENTION_MS = 2 * 24 * 60 * 60 * 1000;

    /**
     * Stays true until the first deleteBefore succeeds, so a cleanup that throws is retried on the
     * next cycle.
     */
    private boolean needsCleanup = true;

    private com.sankuai.ng.common.push.db.ActionMessageService actionMessageService;

    private PollingService pollingHandler;

    private AtomicBoolean stopped;

    public InstructionsPollingProcessor(ActionMessageService actionMessageService,
                                        PollingService pollingHandler) {

        // Rejects null collaborators up front because run() uses both without checks.
        if (null == actionMessageService || null == pollingHandler) {
            throw new IllegalArgumentException("actionMessageService or pollingHandler is null");
        }

        this.actionMessageService = actionMessageService;
        this.pollingHandler = pollingHandler;
        stopped = new AtomicBoolean(false);
    }

    @Override
    public void run() {
        while (!stopped.get()) {
            try {
                // 删除过早消息
                if (needsCleanup) {
                    actionMessageService.deleteBefore(System.currentTimeMillis() - RETENTION_MS);
                    needsCleanup = false;
                }

                // 轮询功能打开的情况下才执行拉取逻辑
                if (PushManager.getInstance().getPushConfig().isPollingEnabled()) {
                    // As the casts show, first holds the time cursor for the pull and second the
                    // ids awaiting acknowledgement. Acks are sent before the pull in each cycle.
                    PendingMessages allRecords = actionMessageService.getPendingMessages();
                    ackMessages((List<String>) allRecords.second);
                    pullMessages((Long) allRecords.first);
                }

                sleep(pollIntervalMs);
            } catch (InterruptedException e) {
                if (stopped.get()) {
                    return;
                }
            } catch (Exception e) {
                // Any other exception is logged and followed by a full sleep, so a persistent
                // failure does not spin the loop.
                PushLog.error(LOG_TAG, "[InstructionsPollingProcessor]轮询action列表异常", e);
                try {
                    sleep(pollIntervalMs);
                } catch (InterruptedException e1) {
                    if (stopped.get()) {
                        return;
                    }
                }
            }
        }
    }

    private void dispatchResult(PollingResult pullResponse) {
        if (pullResponse == null) {
            PushLog.wtf(LOG_TAG, "dispatchResult apiResponse  fail");
            return;
        }
        // Only unhandled results, the ones from the regular pull, set the interval. A server value
        // of 1000 becomes 3000, while 5000 stays 5000.
        if (!pullResponse.isHandle()) {
            final int intervalMs = pullResponse.getInterval();
            pollIntervalMs = intervalMs < 3000 ? 3000 : intervalMs;
        }
        List<PollingPullMsg> pollingPullMsgs = pullResponse.getInstructions();
        if (pollingPullMsgs == null || pollingPullMsgs.isEmpty()) {
            PushLog.wtf(LOG_TAG, "pollingPullMsgs is empty");
            return;
        }
        PushLog.info(LOG_TAG, "轮训消息：" + pollingPullMsgs.size() + ", 消息体::" + pullResponse);
        for (PollingPullMsg pullMsg : pollingPullMsgs) {
            MsgDispatcher.getInstance().dispatch(pullMsg.convert(pullResponse.isHandle()));
            // 统计
            XPushStatisticsUtils.recordGet(pullMsg.getUniqueId(),pullMsg.getData().toString(),pullMsg.getBusinessType());
        }
    }

    /**
     * 停止
     */
    public void stopPolling() {
        // The flag is set before the interrupt so that the InterruptedException handlers in run()
        // see it and return.
        stopped.compareAndSet(false, true);
        // 打断休眠的线程
        interrupt();
    }

    private void ackMessages(List<String> messageIds) {
        if (messageIds == null || messageIds.isEmpty()) {
            return;
        }

        pollingHandler.ackMessages(messageIds, this);
    }

    private void pullMessages(Long lastTime) {
        pollingHandler.pullMessages(lastTime, this);
    }

    public PollingResult pullByBusinessType(int businessType) {
        return pollingHandler.pollResult(businessType);
    }

    @Override
    public void onAck(List<String> ids, boolean isSucc) {
        if (isSucc) {
            // Removes acknowledged ids from the store, then records one ack statistic per id.
            actionMessageService.deleteByIds(ids);
            for (String id:ids){
                XPushStatisticsUtils.recordAck(id);
            }
            PushLog.wtf(LOG_TAG, MessageFormat.format("ack messages succeed:{0}", ids));
        } else {
            PushLog.wtf(LOG_TAG, MessageFormat.format("ack messages failed: {0}", ids));
        }
    }

    @Override
    public void onPollingResult(PollingResult result) {
        dispatchResult(result);
    }
}
