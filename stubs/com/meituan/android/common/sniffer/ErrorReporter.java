package com.meituan.android.common.sniffer;

import android.content.Context;
import android.util.Log;

import com.meituan.android.common.sniffer.bean.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sniffer SDK's report channel (not in the tree; its upload service is not
 * here): realtime messages are written to the log at once, others wait until the next flush
 * (the engine flushes when the app comes to or leaves the foreground). Faults of the SDK itself
 * are logged too.
 */
public final class ErrorReporter {

    private static final String TAG = "Sniffer";
    private static final int MAX_PENDING = 100;

    private static final List<Message> PENDING = new ArrayList<>();
    private static SnifferCallback sCallback;

    private ErrorReporter() {
    }

    public static void init(Context context, SnifferCallback callback) {
        sCallback = callback;
    }

    public static void report(boolean realtime, Message message) {
        if (message == null) {
            return;
        }
        if (realtime) {
            send(message);
            return;
        }
        synchronized (PENDING) {
            if (PENDING.size() >= MAX_PENDING) {
                PENDING.remove(0);
            }
            PENDING.add(message);
        }
    }

    /** Sends the waiting messages, then the given one if any. */
    public static void report(int reason, Message message) {
        List<Message> batch;
        synchronized (PENDING) {
            batch = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        for (Message m : batch) {
            send(m);
        }
        if (message != null) {
            send(message);
        }
    }

    public static void report(Throwable e) {
        reportException(e);
    }

    public static void reportException(Throwable e) {
        Log.w(TAG, "sniffer fault", e);
    }

    /** Detail (trace, device state, call arguments) goes with realtime reports of a named module. */
    public static boolean shouldAttachDetail(String module, String type, String traceId) {
        return module != null && !module.isEmpty();
    }

    private static void send(Message message) {
        String uuid = sCallback == null ? null : sCallback.getUuid();
        Log.i(TAG, "uuid=" + uuid + " " + message.toJson());
    }
}
