/*
 * Shows texts as toasts one at a time, with DISPLAY_DELAY_MS between them. speak schedules a
 * SpeakTask that enqueues into the shared INSTANCE. processQueue shows the head text, sets
 * speaking and schedules a PlayNextTask. That task clears speaking after the delay and shows the
 * next text. The pending deque and the speaking flag are shared by these tasks.
 */
package com.sankuai.ng.business.shoppingcart.utils;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.ToastUtils;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

/**
 * 依次展示消息的队列，每条之间间隔一段时间，防止集中推送造成的叠加问题。
 */
public final class SpeechQueue {

    /**
     * 展示间隔，单位毫秒.
     */
    public static final long DISPLAY_DELAY_MS = 2500L;

    /**
     * 单实例.
     */
    static final SpeechQueue INSTANCE = new SpeechQueue();

    private final Deque<String> pending;

    /**
     * True from the moment a toast is shown until its PlayNextTask runs; while it is set, enqueue
     * only stores text.
     */
    boolean speaking;

    /**
     * 私有构造.
     */
    private SpeechQueue() {
        this.pending = new ArrayDeque<>();
    }

    /**
     * 外部调用，将文案加入展示队列.
     *
     * @param speech 要展示的文案
     */
    public static void speak(String speech) {
        if (StringUtils2.isEmpty((CharSequence) speech)) {
            return;
        }

        // Empty text is dropped here, so only non-empty text reaches the deque.
        Schedulers.defaultScheduler().scheduleDirect(SpeakTask.create(speech));
    }

    /**
     * 入队并处理队列.
     */
    final void enqueue(String speech) {
        pending.offer(speech);
        processQueue();
    }

    final void processQueue() {
        // Returning leaves the text queued for the pending PlayNextTask. Three texts spoken
        // together therefore appear at 0, 2500 and 5000 ms.
        if (speaking) {
            return;
        }

        String speech = pending.poll();
        // When the polled text counts as empty, the chain ends with speaking cleared, so the next
        // enqueue shows its text at once.
        if (StringUtils2.isEmpty((CharSequence) speech)) {
            speaking = false;
            return;
        }

        speaking = true;

        ToastUtils.show(speech);

        Schedulers.defaultScheduler().scheduleDirect(PlayNextTask.create(this),
                DISPLAY_DELAY_MS, TimeUnit.MILLISECONDS);
    }
}
