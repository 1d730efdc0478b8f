/*
 * Holds reported messages in a bounded queue of 100 until the ReportEventHandler worker polls
 * them, and wakes that worker after each accepted message.
 */
package com.sankuai.ng.business.common.monitor.reporter.cache;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.common.log.Logger2;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 上报数据消息缓存
 *
 */
public final class MessageManager {

    private static final String TAG = "LeopardReport::MessageManager";
    /**
     * volatile supports the double-checked locking in getInstance, so a single instance is
     * published to all threads.
     */
    private static volatile MessageManager instance;

    /**
     * Counts rejected messages for the life of the process; it is never reset.
     */
    private final AtomicLong counter;

    private final BoundedQueue<CommonBusinessInfo> queue;

    private MessageManager() {
        counter = new AtomicLong(0);
        queue = new BoundedQueue<>(100);
    }

    public static MessageManager getInstance() {
        if (instance == null) {
            synchronized (MessageManager.class) {
                if (instance == null) {
                    instance = new MessageManager();
                }
            }
        }
        return instance;
    }

    /**
     * 提交该事件
     */
    public boolean commitEvent(CommonBusinessInfo businessInfo) {
        // A false result means the message was not queued and is lost; the flag is returned to the
        // caller.
        boolean result = queue.offer(businessInfo);
        if (!result) {
            // 队列容量不足，丢弃数据，并print error
            Logger2.error(TAG, "commitEvent error, 累计 : " + counter.incrementAndGet());

        } else {
            //提交任务之后，发射消息给worker
            ReportEventHandler.getInstance().notifyWorker();
        }
        return result;
    }

    public CommonBusinessInfo poll() {
        return queue.poll();
    }

    public int size() {
        return queue.size();
    }
}
