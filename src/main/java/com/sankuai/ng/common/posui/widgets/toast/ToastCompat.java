/*
 * Toast 兼容处理：Android 7.1 上 toast 的窗口 token 已失效时，显示会抛 BadTokenException 使应用崩溃；
 * 这里给 toast 内部 TN 的 Handler 包一层，吞掉这个异常。其他版本不动。
 */
package com.sankuai.ng.common.posui.widgets.toast;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

public final class ToastCompat {

    private ToastCompat() {
    }

    public static void apply(Toast toast) {
        // Only one SDK level is patched; for a null toast or any other level nothing changes.
        if (toast == null || Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
            return;
        }
        try {
            // Reads the private mTN field by reflection; if a field is missing or access fails,
            // the catch below leaves the toast as it was.
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler origin = (Handler) handlerField.get(tn);
            // The replacement handler uses the Looper of the thread calling apply; if that thread
            // has none, the Handler constructor throws and the catch keeps the original handler.
            handlerField.set(tn, new SafeHandler(origin));
        } catch (Exception ignored) {
            // 系统实现不同（字段不存在）时保持原样
        }
    }

    /**
     * Runs each message through the original handler's logic while catching BadTokenException
     * raised during dispatch.
     */
    private static final class SafeHandler extends Handler {
        private final Handler origin;

        SafeHandler(Handler origin) {
            this.origin = origin;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Super's dispatch either runs a message's callback or calls handleMessage below,
                // so the catch covers both paths.
                super.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException ignored) {
                // 窗口已不在，这次 toast 不显示
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Delegates to the original handler, so toast behavior stays the same apart from the
            // swallowed exception.
            origin.handleMessage(msg);
        }
    }
}
