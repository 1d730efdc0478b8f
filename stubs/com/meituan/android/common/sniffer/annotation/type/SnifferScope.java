package com.meituan.android.common.sniffer.annotation.type;

/**
 * Stand-in for the sniffer SDK's annotation scope (not in the tree): only the default the
 * annotations name.
 */
public enum SnifferScope {
    UNSPECIFIED
}
