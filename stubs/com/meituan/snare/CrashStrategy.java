package com.meituan.snare;

import android.support.annotation.NonNull;

/**
 * 替身（stand-in for the snare crash SDK's CrashStrategy）：决定一次崩溃是否交给处理器上报。
 */
public interface CrashStrategy {
    boolean shouldReport(int type, Thread thread, Throwable throwable, @NonNull CrashHandler handler);
}
