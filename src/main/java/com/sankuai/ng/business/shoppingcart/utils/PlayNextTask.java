/*
 * Runnable that SpeechQueue.processQueue schedules after each toast. When the delay ends, it
 * clears the queue's speaking flag and calls processQueue so the next text is shown.
 */
package com.sankuai.ng.business.shoppingcart.utils;

/**
 * 间隔结束后处理下一条.
 */
final class PlayNextTask implements Runnable {

    private final SpeechQueue queue;

    private PlayNextTask(SpeechQueue queue) {
        this.queue = queue;
    }

    public static Runnable create(SpeechQueue queue) {
        return new PlayNextTask(queue);
    }

    @Override
    public void run() {
        // speaking must be cleared first, or processQueue would return without showing anything
        // and the queue would stall.
        queue.speaking = false;
        queue.processQueue();
    }
}
