/*
 * 把播报的开始、结束、失败通知给所有登记的 TTSListener。
 */
package com.sankuai.ng.common.tts;

import com.sankuai.ng.common.tts.listener.TTSListener;

import java.util.concurrent.CopyOnWriteArrayList;

public final class TTSNotifier {
    /**
     * Copy-on-write list, so listeners can be added while a notification loop runs; each loop sees
     * the list as it was when the loop began.
     */
    private static final CopyOnWriteArrayList<TTSListener> LISTENERS = new CopyOnWriteArrayList<>();

    private TTSNotifier() {
    }

    public static void addListener(TTSListener listener) {
        // A null or already-registered listener is ignored.
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void notifyStart(String text) {
        // Listeners run on the calling thread in registration order; an exception from one stops
        // the rest.
        for (TTSListener listener : LISTENERS) {
            listener.onStart(text);
        }
    }

    public static void notifyEnd(String text) {
        for (TTSListener listener : LISTENERS) {
            listener.onEnd(text);
        }
    }

    public static void notifyFailed(String text, int code, String message) {
        for (TTSListener listener : LISTENERS) {
            listener.onFailed(text, code, message);
        }
    }
}
