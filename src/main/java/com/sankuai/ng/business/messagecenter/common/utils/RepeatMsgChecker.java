/*
 * Polling task that periodically asks MessageCenterCore to handle repeat messages. start()
 * registers it with PollingTaskManager, while enable() and disable() flip the flag reported by
 * isPolling(), which starts false. It runs every ten seconds and reports that it needs no network.
 */
package com.sankuai.ng.business.messagecenter.common.utils;

import com.sankuai.ng.business.messagecenter.common.MessageCenterCore;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.polling.BasePollingTask;
import com.sankuai.ng.common.polling.PollingTaskManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * description: 重复消息管理器
 */
public class RepeatMsgChecker extends BasePollingTask {
    private static final String POLLING_TAG = "MessageCenter" + "-RepeatMsgChecker";
    /**
     * Ten seconds, in milliseconds.
     */
    private long interval = 10 * 1000;

    private static final String LOG_TAG = "RepeatMsgChecker";

    /**
     * Atomic so a change made by enable() or disable() on one thread is seen by whichever thread
     * reads isPolling().
     */
    private AtomicBoolean polling = new AtomicBoolean(false);


    public void start() {
        PollingTaskManager.getInstance().addTask(this);
    }

    /**
     * 轮询重复消息
     */
    public void enable() {
        // 启动定时轮询
        setPolling(true);
    }


    /**
     * 关闭轮询
     */
    public void disable() {
        setPolling(false);
    }

    @Override
    public boolean isPolling() {
        return polling.get();
    }

    @Override
    public long getInterval() {
        return interval;
    }

    @Override
    public void doAction() {
        // Exceptions are logged and swallowed so one failed pass does not escape into the polling
        // machinery.
        try {
            MessageCenterCore.getInstance().handleRepeatMessage();
        } catch (Exception e) {
            Logger2.logException(LOG_TAG, e);
        }
    }

    public void setPolling(boolean isPolling) {
        Logger2.verbose(LOG_TAG, "[setPolling] isPolling : " + isPolling);
        this.polling.set(isPolling);
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean isNeedNetWork() {
        return false;
    }

    @Override
    public String getTag() {
        return POLLING_TAG;
    }
}
