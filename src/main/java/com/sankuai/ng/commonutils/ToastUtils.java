/*
 * Shows a short Toast with the application Context. On the main thread it shows at once; from any
 * other thread it posts to a Handler bound to the main Looper. Empty messages, and calls made
 * while no Context is available, are dropped.
 */
package com.sankuai.ng.commonutils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sankuai.ng.common.utils.AppContext;

/**
 * 以应用 Context 弹出短 Toast；非主线程调用时切到主线程
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(final CharSequence message) {
        if (StringUtils2.isEmpty(message) || AppContext.getContext() == null) {
            return;
        }
        // Compares Looper identity, so a background thread that has its own Looper still takes the
        // posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    // The Context is read again when the posted task runs, not captured at post
                    // time.
                    Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showToast(CharSequence message) {
        show(message);
    }
}
