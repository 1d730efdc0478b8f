/*
 * Swaps the callback of the main-thread Handler mH, read by reflection from the current
 * ActivityThread, for a wrapper. Handler.dispatchMessage calls the callback first and skips the
 * Handler's own handleMessage when it returns true. The wrapper uses that to run messages the
 * listener flags inside a try block, report what they throw, and consume them. Every other message
 * goes to the callback that was there before, or back to mH when there was none.
 */
package com.sankuai.erp.waiter.init.crash;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class SystemCrashHelper {

    public static final String TAG = "FixSystemCrashHelper";

    public static final SystemCrashHelper INSTANCE = new SystemCrashHelper();

    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    public void install(@NonNull CrashListener listener) {

        // @NonNull is not enforced at runtime, so a null listener makes install return without
        // hooking anything.
        if (listener == null) {
            return;
        }

        Log.d(TAG, "init FixSystemCrash START");
        try {
            Class<?> mActivityThreadClass = Class.forName("android.app.ActivityThread");
            Method mCurrentActivityThreadMethod = mActivityThreadClass.getDeclaredMethod("currentActivityThread");
            mCurrentActivityThreadMethod.setAccessible(true);
            // currentActivityThread is static, hence the null receiver.
            Object mActivityThreadObj = mCurrentActivityThreadMethod.invoke(null);
            Field mhField = mActivityThreadClass.getDeclaredField("mH");
            mhField.setAccessible(true);
            Handler mHObj = (Handler) mhField.get(mActivityThreadObj);

            if (mHObj == null) {
                Log.d(TAG, "mH is null");
                return;
            }

            Log.d(TAG, "mH is not null, mH canonicalName：" + mHObj.getClass().getCanonicalName());
            Field mhCallbackField = Handler.class.getDeclaredField("mCallback");
            mhCallbackField.setAccessible(true);

            // Read before replacing so a callback installed by other code keeps handling the
            // messages the wrapper passes on; it may be null.
            Handler.Callback callback = (Handler.Callback) mhCallbackField.get(mHObj);

            if (callback != null) {
                Log.d(TAG, "已经有其他库 hook 过，mCallback canonicalName：" + callback.getClass().getCanonicalName());
            }

            // From here every message sent to mH reaches the wrapper before mH itself.
            mhCallbackField.set(mHObj, new HandlerCallbackWrapper(mHObj, callback, listener));

            Log.d(TAG, "init FixSystemCrash SUCCESS");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "init FixSystemCrash FAIL", e);
        }

    }

    public interface CrashListener {

        /**
         * 是否忽略此崩溃信息
         */
        boolean shouldIgnoreCrash(int what, @NonNull String crashMessage);

        /**
         * 发生系统级崩溃
         *
         * @param what          消息的 what 值
         * @param stackTrace    错误堆栈
         */
        void onCrashReported(int what, String stackTrace);
    }

    private static class HandlerCallbackWrapper implements Handler.Callback {

        public Handler wrappedHandler;

        public Handler.Callback wrappedCallback;

        public CrashListener listener;

        public HandlerCallbackWrapper(@NonNull Handler wrappedHandler, @NonNull Handler.Callback wrappedCallback, @NonNull CrashListener listener) {
            this.wrappedHandler = wrappedHandler;
            this.wrappedCallback = wrappedCallback;
            this.listener = listener;
        }

        @Override
        public boolean handleMessage(Message message) {

            // 可忽略的消息直接交由 mH 处理，并捕获其抛出的异常
            if (isCrashMessage(message)) {
                try {
                    // Calling mH directly and returning true keeps dispatchMessage from handling
                    // the same message a second time; a Throwable is reported with its stack trace
                    // instead of propagating.
                    wrappedHandler.handleMessage(message);
                } catch (Throwable throwable) {
                    listener.onCrashReported(message.what, Log.getStackTraceString(throwable));
                }
                return true;
            }

            // 其余消息仍由原 mCallback.handleMessage 处理
            return delegateToOriginal(message);
        }

        private boolean isCrashMessage(Message message) {
            // Only messages whose obj is a String are offered to the listener, which therefore
            // never sees a null message text.
            if (message != null && message.obj instanceof String) {
                String crashMessage = (String) message.obj;
                return listener.shouldIgnoreCrash(message.what, crashMessage);
            }
            return false;
        }

        /**
         * 代理调用原始 Callback
         */
        private boolean delegateToOriginal(Message message) {
            if (wrappedCallback != null) {
                return wrappedCallback.handleMessage(message);
            } else {
                // False lets dispatchMessage go on to mH.handleMessage.
                return false;
            }
        }

    }

}
