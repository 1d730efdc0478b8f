package com.meituan.android.common.holmes.db;

/**
 * Stand-in for the holmes SDK's trace database entry (not in the tree): no method traces are
 * recorded in this build, so a query finds none.
 */
public final class TraceDBManager {

    private static final TraceDBManager INSTANCE = new TraceDBManager();

    private TraceDBManager() {
    }

    public static TraceDBManager getInstance() {
        return INSTANCE;
    }

    /** The recorded calls of the method as text; null when none are recorded. */
    public String queryTrace(String methodNumber, int limit, int mode) {
        return null;
    }
}
