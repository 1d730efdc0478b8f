package com.meituan.android.common.sniffer.annotation.type;

/**
 * Stand-in for the sniffer SDK's monitor scope (not in the tree): how long a started check waits
 * for its end (a fixed time, the page, the foreground session or the app's lifetime).
 */
public enum SnifferScope {
    UNSPECIFIED, FIXED_TIME, PAGE, SESSION, LIFETIME
}
