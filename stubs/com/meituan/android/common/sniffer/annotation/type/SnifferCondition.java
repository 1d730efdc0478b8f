package com.meituan.android.common.sniffer.annotation.type;

/**
 * Stand-in for the sniffer SDK's report condition (not in the tree): the states a monitor checks
 * before it reports; ANY accepts at once.
 */
public enum SnifferCondition {
    NETWORK_CONNECTED, NETWORK_DISCONNECTED, APP_FOREGROUND, APP_BACKGROUND, ANY
}
