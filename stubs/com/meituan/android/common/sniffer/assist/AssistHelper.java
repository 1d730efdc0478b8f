package com.meituan.android.common.sniffer.assist;

import android.os.Build;

import com.meituan.android.common.holmes.db.TraceDBManager;
import com.meituan.android.common.sniffer.SnifferFacade;
import com.meituan.android.common.sniffer.util.InfoUtils;

import java.util.Arrays;

/**
 * Stand-in for the sniffer SDK's report helpers (not in the tree): copies call arguments and
 * gathers the detail attached to a realtime report (method trace, device and network state).
 */
public final class AssistHelper {

    private AssistHelper() {
    }

    /** Shallow copy, so later changes to the caller's array do not reach the report. */
    public static Object[] cloneObjects(Object[] objects) {
        return objects == null ? null : Arrays.copyOf(objects, objects.length);
    }

    public static String queryTraceByKey(String key) {
        if (key == null || key.isEmpty()) {
            return "";
        }
        String trace = TraceDBManager.getInstance().queryTrace(key, 200, 2);
        return trace == null ? "" : trace;
    }

    /** The trace store here keeps no time index, so there is no trace by time. */
    public static String queryTraceByTime(long time) {
        return "";
    }

    public static String getDeviceInfo() {
        boolean connected = InfoUtils.isNetworkConnected(SnifferFacade.getAppContext());
        return Build.MODEL + ";Android " + Build.VERSION.RELEASE + ";network=" + (connected ? "connected" : "none");
    }

    /** No responses are cached per command here. */
    public static String getCommandNetworkJson(String module) {
        return "";
    }

    public static String buildTrace(Object[] args) {
        return args == null ? "" : Arrays.deepToString(args);
    }
}
