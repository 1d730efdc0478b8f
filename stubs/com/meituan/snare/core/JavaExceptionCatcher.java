package com.meituan.snare.core;

/**
 * 替身（stand-in for the snare crash SDK's Java crash catcher）：装为进程的默认未捕获异常处理器，
 * 先通知监听者，再交给之前装着的处理器。
 */
public class JavaExceptionCatcher {

    public void register(final ExceptionListener listener) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    listener.onException(0, throwable.getMessage(), thread, throwable);
                } catch (Throwable ignore) {
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
