/*
 * Swaps the Handler.Callback of the handler that reflection finds in android.app.ActivityThread
 * (field mH) for a hook that reports chosen messages to a MessageListener before they are handled.
 * install reads that handler and its current callback, and createHook picks a subclass by SDK
 * level. The hook keeps both, so handleMessage first notifies the listener, then lets the
 * interceptor claim the message, and otherwise passes it to the original callback. A false result
 * lets Handler fall through to its own handleMessage, so normal processing still happens.
 */
package com.meituan.android.aurora;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Hook android.os.Handler的callback来监听主线程 message回调事件
abstract class MessageHandlerHook implements Handler.Callback {

    /**
     * State handed over by install: the hooked handler and the callback it had before, both passed
     * to the interceptor, with the callback also used for chaining.
     */
    Handler handler;
    Callback callback;
    MessageListener listener;
    MessageInterceptor interceptor;

    /**
     * Does nothing without a listener. Any reflection failure is caught and install returns
     * without changing anything, because the callback is only written in the final step.
     */
    public static void install(MessageListener listener, MessageInterceptor interceptor) {
        if (listener == null) {
            return;
        }
        try {
            Class<?> activityThreadClazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = activityThreadClazz.getDeclaredMethod("currentActivityThread");
            currentActivityThreadMethod.setAccessible(true);
            Object activityThreadInstance = currentActivityThreadMethod.invoke(null);

            Field handlerField = activityThreadClazz.getDeclaredField("mH");
            handlerField.setAccessible(true);

            Field callbackField = Handler.class.getDeclaredField("mCallback");
            callbackField.setAccessible(true);

            Handler handler = (Handler) handlerField.get(activityThreadInstance);
            // The previous callback, which may be null, is read before it is replaced so that the
            // hook can chain to it.
            callbackField.set(handler, createHook(handler, (Callback) callbackField.get(handler), listener, interceptor));
        } catch (Throwable e) {

        }
    }

    private static MessageHandlerHook createHook(Handler originHandler, Callback originCallback, MessageListener listener, MessageInterceptor interceptor) {
        // From SDK 28 on, Sdk28Hook also maps what 159 to key 0 and then falls back to
        // LegacyHook's table for other values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new Sdk28Hook(originHandler, originCallback, listener, interceptor);
        } else {
            return new LegacyHook(originHandler, originCallback, listener, interceptor);
        }
    }

    private MessageHandlerHook(Handler originHandler, Callback originCallback, MessageListener listener, MessageInterceptor interceptor) {
        this.handler = originHandler;
        this.callback = originCallback;
        this.listener = listener;
        this.interceptor = interceptor;
    }

    @Override
    public boolean handleMessage(Message msg) {
        dispatchMessage(msg);
        return (interceptor != null && interceptor.intercept(handler, callback, msg)) ||
                (callback != null && callback.handleMessage(msg));
    }

    abstract void dispatchMessage(Message msg);

    private static class Sdk28Hook extends LegacyHook {

        Sdk28Hook(Handler originHandler, Callback originCallback, MessageListener listener, MessageInterceptor interceptor) {
            super(originHandler, originCallback, listener, interceptor);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // A what of 159 reports key 0. Every other value goes through LegacyHook's table
            // below.
            switch (msg.what) {
                case 159:
                    listener.onMessage(0, msg.obj);
                    break;
                default:
                    super.dispatchMessage(msg);
                    break;
            }
        }
    }

    private static class LegacyHook extends MessageHandlerHook {

        LegacyHook(Handler originHandler, Callback originCallback, MessageListener listener, MessageInterceptor interceptor) {
            super(originHandler, originCallback, listener, interceptor);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Maps what to a listener key: 100 gives 0, 114 gives 1, 113 gives 2 and 132 gives 3.
            // Other values are not reported.
            switch (msg.what) {
                case 100:
                    listener.onMessage(0, msg.obj);
                    break;
                case 113:
                    listener.onMessage(2, msg.obj);
                    break;
                case 114:
                    listener.onMessage(1, msg.obj);
                    break;
                case 132:
                    listener.onMessage(3, msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    interface MessageListener {
        /**
         * @param key     由 Message.what 映射出的消息类型
         * @param msgData message.obj
         */
        void onMessage(int key, Object msgData);
    }

}
