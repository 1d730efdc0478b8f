package com.sankuai.ng.common.push.handler;

import com.sankuai.ng.common.push.PushLog;
import com.sankuai.ng.common.push.bean.PushExtraMessage;
import com.sankuai.ng.common.threadpool.ThreadPools;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 消息分发处理队列
 * <p>
 * 消息处理分为两个阶段：<br>
 * 1.由{@link MessageProcessor}将消息分类第一次处理，并放入队列{@link MsgHandleQueue}中；
 * 2.由{@link MsgDispatcher}从队列中获取消息再次处理，分发给各个{@link MsgHandler}，并ack给服务器。<p>
 */
public class MsgHandleQueue implements Runnable {

    private BlockingQueue<PushExtraMessage> queue;

    private ScheduledExecutorService executor;

    private AtomicBoolean stopped = new AtomicBoolean(false);

    private final AtomicBoolean running = new AtomicBoolean(false);

    public MsgHandleQueue() {
        queue = new LinkedBlockingDeque<>();
    }

    /**
     * Messages offered while stopped, and null messages, are dropped silently.
     */
    public void enqueue(PushExtraMessage message) {
        if (stopped.get()) {
            return;
        }
        if (message == null) {
            return;
        }
        queue.offer(message);
    }

    /**
     * The executor is created only once; later calls clear the stopped flag and resubmit the
     * consumer loop if it has exited.
     */
    public void start() {
        stopped.compareAndSet(true, false);
        if (executor == null) {
            executor = ThreadPools.newScheduledExecutor("xpush");
        }
        if (running.compareAndSet(false, true)) {
            executor.execute(this);
        }
    }

    @Override
    public void run() {
        // An interrupt is logged and the loop keeps waiting.
        do {
            while (!stopped.get()) {
                try {
                    PushExtraMessage msg = queue.take();
                    // 调用队列分发消息给各个handler处理
                    MsgDispatcher.getInstance().handleMessage(msg);
                } catch (InterruptedException e) {
                    PushLog.error("MsgHandleQueue", "get msg exception", e);
                }
            }
            running.set(false);
            // A start that came after the loop saw the stopped flag but before running was
            // cleared found the loop still running, so the loop goes on itself.
        } while (!stopped.get() && running.compareAndSet(false, true));
    }

    /**
     * Only sets the flag. A thread blocked in take() leaves the loop after the next message
     * arrives, and that message is still handled.
     */
    public void shutdown() {
        stopped.compareAndSet(false, true);
    }
}
