/*
 * Writes log records to the Android console through android.util.Log. log substitutes a default
 * tag, sends records that carry a throwable straight to Log.e, and passes the rest to logChunked.
 * logChunked picks error or info by level and splits long messages so each console call stays
 * bounded.
 */
package com.sankuai.erp.waiter.init.loganlog;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LogHandler;

public class LoganLogAdapter implements LogHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void log(int level, String tag, String msg, Throwable throwable) {
        Object[] args = {new Integer(level), tag, msg, throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "45fb1d0b2a5bddb2fcca18e34905d540", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "45fb1d0b2a5bddb2fcca18e34905d540");
            return;
        }
        // After this replacement, logChunked's empty-tag check never fails for calls from here;
        // only an empty message is dropped.
        if (TextUtils.isEmpty(tag)) {
            tag = "ConsoleLog";
        }
        if (throwable != null) {
            // A throwable always logs at error level, whatever the level argument, and a null
            // message is printed as empty.
            Log.e(tag, msg == null ? "" : msg, throwable);
        } else {
            logChunked(tag, msg, level);
        }
    }

    // Messages longer than 3072 chars are printed in 3000-char chunks
    private void logChunked(String tag, String msg, int level) {
        Object[] args = {tag, msg, new Integer(level)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "40aa73a886089279db87a503943cf8e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "40aa73a886089279db87a503943cf8e3");
        } else if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg)) {
            if (msg.length() <= 3072) {
                // Levels 6 and above go to Log.e, matching Log.ERROR; everything lower, warnings
                // included, is printed as info.
                if (level >= 6) {
                    Log.e(tag, msg);
                } else {
                    Log.i(tag, msg);
                }
            } else {
                int start = 0;
                // Example: a 7000-char message prints chars 0-2999, then 3000-5999, then the
                // 1000-char tail; a 3050-char message stays whole because it is under the 3072
                // threshold.
                while (start < msg.length()) {
                    int end = start + 3000;
                    if (end < msg.length()) {
                        String chunk = msg.substring(start, end);
                        if (level >= 6) {
                            Log.e(tag, chunk);
                        } else {
                            Log.i(tag, chunk);
                        }
                    } else if (level >= 6) {
                        Log.e(tag, msg.substring(start));
                    } else {
                        Log.i(tag, msg.substring(start));
                    }
                    // On the last pass end may run past the length, which ends the loop.
                    start = end;
                }
            }
        }
    }
}
