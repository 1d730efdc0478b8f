/*
 * Runnable created by SpeechQueue.speak. When the scheduler runs it, it adds its text to the
 * shared SpeechQueue.INSTANCE through enqueue.
 */
package com.sankuai.ng.business.shoppingcart.utils;

/**
 * 将文案加入队列的任务.
 */
final class SpeakTask implements Runnable {

    private final String text;

    /**
     * 私有构造.
     */
    private SpeakTask(String text) {
        this.text = text;
    }

    public static Runnable create(String text) {
        return new SpeakTask(text);
    }

    @Override
    public void run() {
        SpeechQueue.INSTANCE.enqueue(text);
    }
}
