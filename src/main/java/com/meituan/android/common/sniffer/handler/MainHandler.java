/*
 * Singleton that forwards post, postDelayed and removeCallbacks to one Handler on the main Looper,
 * so Runnables passed from any thread run on the UI thread.
 */
package com.meituan.android.common.sniffer.handler;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    Handler mainHandler;

    private MainHandler() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static MainHandler getInstance() {
        return InstanceHolder.instance;
    }

    public void postDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that happen only once.
     */
    private static class InstanceHolder {
        public static MainHandler instance = new MainHandler();
    }

}
