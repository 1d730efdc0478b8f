/*
 * 提示的出口：由应用启动时（ToastInit）设入真正显示提示的监听，未设置时提示被忽略。
 */
package com.sankuai.ng.commonutils;

public final class ToastHelper {

    public interface ToastListener {
        void show(String tips);
    }

    /**
     * Volatile, so a listener set at startup is seen on every calling thread; null disables tips.
     */
    private static volatile ToastListener toastListener;

    private ToastHelper() {
    }

    public static void setToastListener(ToastListener listener) {
        toastListener = listener;
    }

    public static void show(String tips) {
        // Copied to a local so a concurrent setToastListener(null) cannot clear it between the
        // check and the call. The listener runs on the caller's thread.
        ToastListener listener = toastListener;
        if (listener != null) {
            listener.show(tips);
        }
    }
}
